/*
 * Static helpers that forward directly to two input-method APIs: one accepts stylus handwriting
 * delegation for a view, the other adds visible line bounds to a cursor anchor builder.
 */
package app.serialization.core;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class ImeCompat {
    public static void acceptStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        // The four floats pass through in order as the line's left, top, right and bottom.
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
