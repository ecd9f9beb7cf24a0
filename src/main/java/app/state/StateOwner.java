package app.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Owner of the state that transitionAtomic changes. The first commit holds only the continuation that
 * transitionAtomic keeps its locals in (PagerStateContinuation), not its body nor any state it
 * changes: with nothing to change, it completes at once.
 */
public class StateOwner {
    public static Object transitionAtomic(StateOwner owner, Object arg, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
