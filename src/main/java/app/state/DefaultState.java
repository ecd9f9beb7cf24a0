/*
 * One shared StateHolderBase instance that adds no members; it starts with an empty lock deque and
 * a depth of 0.
 */
package app.state;

public final class DefaultState extends StateHolderBase {
    public static final DefaultState shared = new DefaultState();
}
