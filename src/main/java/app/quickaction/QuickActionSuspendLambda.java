/*
 * Turns a selected index and a flag into a fresh quick-action UI state, as a three-argument
 * suspend function that completes without suspending.
 */
package app.quickaction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class QuickActionSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int index;
    public boolean flag;

    public QuickActionSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts require a Number, a non-null Boolean and a Continuation; each call builds its own
        // instance to hold the arguments.
        int index = ((Number) obj).intValue();
        boolean flag = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        QuickActionSuspendLambda quickActionSuspendLambda = new QuickActionSuspendLambda(3, continuation);
        quickActionSuspendLambda.index = index;
        quickActionSuspendLambda.flag = flag;
        return quickActionSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Mask 11 leaves bits 4 and 16 clear, so the index and flag are kept as
        // segmentedButtonSelectedIndex and shouldSaveSegmentedButtonIndex, and all other fields
        // are false.
        return new QuickActionUiState(this.index, this.flag, 11);
    }
}
