/*
 * One shared Handler that posts work to the app's main looper.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
