/*
 * Abstract base holding a Kotlin ArrayDeque named lock and an int depth, which start empty and at
 * 0.
 */
package app.state;

import kotlin.collections.ArrayDeque;

public abstract class StateHolderBase {
    public final ArrayDeque lock = new ArrayDeque();
    public int depth;
}
