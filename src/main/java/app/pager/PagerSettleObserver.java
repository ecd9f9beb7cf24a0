/*
 * Suspend lambda that, each time it runs, checks the pager's scroll state and may pass an
 * UpdateTab for the current page to onEvent. invoke builds a fresh copy through create, keeping
 * the same pagerState and onEvent, and runs its body at once. The first argument to invoke is not
 * used.
 */
package app.pager;

import androidx.compose.foundation.pager.PagerState;

public final class PagerSettleObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final kotlin.jvm.functions.Function1 onEvent;

    public PagerSettleObserver(PagerState pagerState, kotlin.jvm.functions.Function1 onEvent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.onEvent = onEvent;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PagerSettleObserver(this.pagerState, this.onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so calling invokeSuspend directly finishes the work before Unit
        // is returned.
        PagerSettleObserver observer = (PagerSettleObserver) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before the pager is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // Report the current page only once scrolling has stopped.
        if (!pagerState.isScrollInProgress()) {
            // With the pager resting on page 2, onEvent receives UpdateTab(tabIndex=2). During a
            // scroll, this run sends nothing.
            this.onEvent.invoke(new UpdateTab(pagerState.getCurrentPage()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
