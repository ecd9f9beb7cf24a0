/*
 * Immutable event carrying a tab index and equal by that index; PagerSettleObserver uses it to
 * report the settled page.
 */
package app.pager;

public final class UpdateTab implements HomeUiEvent {
    public final int tabIndex;

    public UpdateTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateTab) && this.tabIndex == ((UpdateTab) obj).tabIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so UpdateTab(3) hashes to 3 and prints as
        // UpdateTab(tabIndex=3).
        return Integer.hashCode(this.tabIndex);
    }

    @Override
    public final String toString() {
        return "UpdateTab(tabIndex=" + this.tabIndex + ")";
    }
}
