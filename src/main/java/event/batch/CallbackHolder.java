package event.batch;

import I1.ReferrerAndInsetsListener;

/**
 * Holds one listener fixed at construction. The field is final and is not null-checked.
 */
public final class CallbackHolder {
    public final ReferrerAndInsetsListener listener;


    public CallbackHolder(final ReferrerAndInsetsListener listener) {
        this.listener = listener;
    }

    /** The listener under the name the sending tasks use. */
    public ReferrerAndInsetsListener getCore() {
        return listener;
    }
}
