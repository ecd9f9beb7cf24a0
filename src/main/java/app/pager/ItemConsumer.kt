/*
 * Casts its argument to a type chosen by kind: kind 0 checks for ScaffoldScope and returns Unit,
 * kind 1 returns the ItemCallback, any other kind returns the Int.
 */
package app.pager

import app.quickaction.ItemCallback

internal class ItemConsumer private constructor(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> { val scope = p1 as ScaffoldScope }
        1 -> { p1 as ItemCallback }
        else -> p1 as Int
    }

    companion object {
        val forScaffoldScope = ItemConsumer(0)
        val forItemCallback = ItemConsumer(1)
        val intIdentity = ItemConsumer(2)
    }
}
