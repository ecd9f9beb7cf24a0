/*
 * Dispose handler for Compose whose mode selects the cleanup. Mode 0 clears a window flag. Any
 * other mode passes a Context to ScreenBrightness.set together with 1.0f and false.
 */
package app.window;

import app.util.ScreenBrightness;

import android.content.Context;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableEffectHandler implements DisposableEffectResult {
    /**
     * Mode decides how dispose casts target: as a Window for mode 0 and as a Context for any other
     * value.
     */
    public final int mode;
    public final Object target;

    public DisposableEffectHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.mode) {
            case 0:
                {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    Window window = (Window) this.target;
                    // A null window is skipped, so in that case dispose does nothing.
                    if (window != null) {
                        window.clearFlags(128);
                    }
                    return;
                }
            default:
                // This cast requires target to be a Context whenever mode is not 0.
                ScreenBrightness.set((Context) this.target, 1.0f, false);
                return;
        }
    }
}
