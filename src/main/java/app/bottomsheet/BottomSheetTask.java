package app.bottomsheet;

import event.batch.ResultCallback2;
import event.batch.SdkConfig2;

/**
 * Scheduled by SdkConfig2.scheduleCallback (kind 1): asks for the config again with one retry fewer.
 */
public final class BottomSheetTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int count;
    public final int kind;

    public BottomSheetTask(Object target, Object payload, int count, int kind) {
        this.target = target;
        this.payload = payload;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SdkConfig2) target).fetchConfig((ResultCallback2) payload, count - 1);
    }
}
