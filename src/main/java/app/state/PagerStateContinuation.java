package app.state;

import java.util.LinkedHashMap;

/**
 * Saved state for a suspended transitionAtomic call. The L fields keep its locals across
 * suspension.
 */
public final class PagerStateContinuation extends g2.c_2 {
    public a2.b_2 L$0;
    public StateOwner L$1;
    public LinkedHashMap L$2;
    public String L$3;
    public Object result;
    public int label;
    public final StateOwner this$0;

    public PagerStateContinuation(StateOwner stateOwner, e2.d continuation) {
        super(continuation);
        this.this$0 = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters transitionAtomic with this continuation so it resumes from the saved label.
        return StateOwner.transitionAtomic(this.this$0, null, this);
    }
}
