/*
 * Holds the PopupWatcher passed to its constructor in a final field.
 */
package input;

public final class EditView {
    public final PopupWatcher textWatcher;

    public EditView(PopupWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
