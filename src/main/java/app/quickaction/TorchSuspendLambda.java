package app.quickaction;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import app.continuation.Continuation;
import app.core.Failures;
import app.core.Unit;
import app.functions.ComposeFunction2;
import app.scope.CoroutineScope;
import app.suspend.ContinuationImpl;

/**
 * Switches the torch of one camera. Arity 2 matches invoke(scope, continuation).
 */
public final class TorchSuspendLambda extends ContinuationImpl implements ComposeFunction2 {
    public final String cameraId;
    public final CameraManager manager;
    public final boolean torchOn;

    public TorchSuspendLambda(CameraManager cameraManager, String str, boolean z10, Continuation continuation) {
        super(2, continuation);
        this.manager = cameraManager;
        this.cameraId = str;
        this.torchOn = z10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is unused. Each copy keeps the same camera and state but takes the
        // new continuation.
        return new TorchSuspendLambda(this.manager, this.cameraId, this.torchOn, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TorchSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwIfFailure(obj);
        CameraManager cameraManager = this.manager;
        // CameraAccessException is printed and swallowed, so Unit is returned either way. Other
        // exceptions, such as IllegalArgumentException for an unknown camera id, propagate.
        try {
            cameraManager.setTorchMode(this.cameraId, this.torchOn);
        } catch (CameraAccessException e10) {
            e10.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
