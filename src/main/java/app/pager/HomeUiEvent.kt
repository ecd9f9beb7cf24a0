package app.pager

/** An event of the home screen, handled by EventDispatcher kind 0. */
interface HomeUiEvent {
    companion object {
        /** Closing the countdown dialog stops and resets the countdown. */
        val ResetCountdown: HomeUiEvent get() = StopEvent
    }
}

/** The top bar's SOS button: starts the SOS countdown. */
object StartCountingEvent : HomeUiEvent

/** Resets the countdown (the countdown dialog's exit button). */
object RetryEvent : HomeUiEvent

/** Resets the countdown (closing the dialog, and once SOS is activated). */
object StopEvent : HomeUiEvent

/** HomeScreenContent's name for the about dialog's dismissal. */
object AllTasksEvent {
    val DismissAboutDialog = UpdateShowAboutDialog(false)
}
