package app.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Owner of the state that transitionAtomic changes. transitionAtomic keeps its locals in
 * PagerStateContinuation; it has no state to change and completes at once.
 */
public class StateOwner {
    public static Object transitionAtomic(StateOwner owner, Object arg, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
