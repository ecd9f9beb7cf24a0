package app.pager

/**
 * The private constructor makes NoOp the only instance of this do-nothing callback.
 */
internal class NoOpAction private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        val NoOp = NoOpAction()
    }
}
