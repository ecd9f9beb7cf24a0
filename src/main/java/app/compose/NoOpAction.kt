/*
 * A singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package app.compose

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
