/*
 * Switches a camera's torch on or off inside a coroutine. The manager, camera id and target state
 * are captured at construction; create copies them onto a new continuation and invoke runs that
 * copy at once.
 */
package app.quickaction;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TorchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String cameraId;
    public final CameraManager manager;
    public final boolean torchOn;

    public TorchSuspendLambda(CameraManager cameraManager, String cameraId, boolean torchOn, Continuation continuation) {
        super(2, continuation);
        this.manager = cameraManager;
        this.cameraId = cameraId;
        this.torchOn = torchOn;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        return new TorchSuspendLambda(this.manager, this.cameraId, this.torchOn, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TorchSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Only CameraAccessException is caught and printed, so other exceptions propagate;
            // when access fails the result is still Unit.
            this.manager.setTorchMode(this.cameraId, this.torchOn);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
