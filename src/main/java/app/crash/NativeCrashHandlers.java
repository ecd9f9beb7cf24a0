/*
 * Holds one NativeCrashHandler, built once at class initialization and shared through a static
 * field.
 */
package app.crash;

import com.kwai.network.library.crash.handler.NativeCrashHandler;

public abstract class NativeCrashHandlers {
    public static final NativeCrashHandler nativeCrashHandler = new NativeCrashHandler();
}
