/*
 * Continuation used with StateOwner.transitionAtomic. Resuming it stores the incoming result and
 * then calls transitionAtomic again, passing null and itself.
 */
package app.state;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerStateContinuation extends ContinuationImpl {
    public Object L$0;
    public StateOwner L$1;
    public LinkedHashMap L$2;
    public String L$3;
    public Object result;
    public int label;
    /**
     * The owner whose transitionAtomic is re-entered on each resume; the constructor sets it once.
     */
    public final StateOwner this$0;

    public PagerStateContinuation(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry, so it is already set by the time transitionAtomic
        // runs.
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return StateOwner.transitionAtomic(this.this$0, null, this);
    }
}
