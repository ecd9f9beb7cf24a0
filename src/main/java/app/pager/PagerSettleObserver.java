package app.pager;

import androidx.compose.foundation.pager.PagerState;

/**
 * A coroutine block holding the pager state and an event callback. It emits at most one UpdateTab
 * per run.
 */
public final class PagerSettleObserver extends g2.i implements n2.e_2 {
    public final PagerState $pagerState;
    public final n2.c_2 $onEvent;

    public PagerSettleObserver(PagerState pagerState, n2.c_2 onEvent, e2.d continuation) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$onEvent = onEvent;
    }

    @Override
    public final e2.d create(Object obj, e2.d continuation) {
        return new PagerSettleObserver(this.$pagerState, this.$onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy, so every run gets its own continuation.
        PagerSettleObserver observer = (PagerSettleObserver) create((y2.D_2) obj, (e2.d) obj2);
        a2.y_2 unit = a2.y_2.a;
        // The return value of invokeSuspend is ignored. This block never suspends and always
        // yields unit.
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a2.a.f(obj);
        PagerState pagerState = this.$pagerState;
        // Report the current page only once scrolling has stopped.
        if (!pagerState.isScrollInProgress()) {
            // No event is sent while scrolling, so a swipe in progress emits nothing.
            UpdateTab updateTab = new UpdateTab(pagerState.getCurrentPage());
            this.$onEvent.invoke(updateTab);
        }
        return a2.y_2.a;
    }
}
