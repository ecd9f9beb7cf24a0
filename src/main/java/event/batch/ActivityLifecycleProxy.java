/*
 * Turns reflective lifecycle callbacks into work on the session's worker thread: a resume posts a
 * mode-1 ReferrerTask and a pause posts a mode-0 one, each stamped with the wall-clock time of the
 * call. The constructor marks the shared SessionCallback as having a proxy attached, so the
 * session must be non-null when the handler is built.
 */
package event.batch;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import logging.Logger;

public final class ActivityLifecycleProxy implements InvocationHandler {
    public static final int level;
    public final SessionCallback session;

    static {
        level = 0;
        String simpleName = ActivityLifecycleProxy.class.getSimpleName();
        new Logger(simpleName);
    }

    public ActivityLifecycleProxy(final SessionCallback session) {
        this.session = session;
        this.session.lifecycleProxyAttached = true;
    }

    @Override
    public final Object invoke(final Object paramObject, final Method paramMethod, final Object[] paramArrayOfObject) {
        // Only these two method names are handled; any other call through the proxy does nothing
        // and returns null.
        if ("onActivityResumed".equals(paramMethod.getName())) {
            int debugVersion = DebugUtils.level;
            long l = System.currentTimeMillis();
            SessionCallback session = this.session;
            session.getClass();
            SdkConfig2.instance.settings.getClass();
            session.config.worker.getHandler().post(new ReferrerTask(session, l, 1));
        } else if ("onActivityPaused".equals(paramMethod.getName())) {
            SessionState sessionManager = SessionState.instance;
            if (sessionManager != null) {
                // SessionState hears about the pause before the task is queued, and only when its
                // singleton exists.
                sessionManager.onPause();
            }
            int debugVersion = DebugUtils.level;
            long l = System.currentTimeMillis();
            SessionCallback session = this.session;
            session.getClass();
            session.config.worker.getHandler().post(new ReferrerTask(session, l, 0));
        }
        return null;
    }
}
