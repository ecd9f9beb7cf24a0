package input;

import android.widget.Checkable;

/**
 * Dropdown of a text field: its end icon is checked while the popup shows.
 */
public final class DropdownView {
    public final PopupWatcher textWatcher;
    public final Checkable endIcon;
    public boolean popupShowing;

    public DropdownView(PopupWatcher textWatcher, Checkable endIcon) {
        this.textWatcher = textWatcher;
        this.endIcon = endIcon;
        textWatcher.dropdown = this;
    }

    public void onPopupShowingChanged(boolean showing) {
        if (endIcon != null) {
            endIcon.setChecked(showing);
        }
    }
}
