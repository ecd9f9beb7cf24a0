package J1

/** The exit button's action where no screen is there to leave: it does nothing. */
class ExitClickLambda : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = ExitClickLambda()
    }
}
