package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import sdk.core.MultiTask;

/**
 * After each edit of the field, reports whether its popup shows to the dropdown (MultiTask kind 12).
 */
public final class PopupWatcher implements TextWatcher {
    public final AutoCompleteTextView view;
    public Object dropdown;

    public PopupWatcher(AutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view != null) {
            view.post(new MultiTask(12, this, view));
        }
    }
}
