package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenBrightness {
    private ScreenBrightness() {
    }

    /**
     * Sets the screen brightness of the activity behind context: level (0..1) when on, else the
     * system's own brightness again. Does nothing when context is not an activity's.
     */
    public static void set(Context context, float level, boolean on) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = on ? level : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(attributes);
    }
}
