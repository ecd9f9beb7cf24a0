/*
 * Holds one AnrHandler, built once at class initialization and shared through a static field.
 */
package app.crash;

import com.kwai.network.library.crash.handler.AnrHandler;

public abstract class AnrHandlers {
    public static final AnrHandler anrHandler = new AnrHandler();
}
