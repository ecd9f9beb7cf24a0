/*
 * Immutable home screen state whose defaults describe an idle screen: first tab selected, no
 * countdown and no dialogs.
 */
package app.pager

data class HomeUiState(
    val showSosButton: Boolean = false,
    val selectedTabIndex: Int = 0,
    val topSOSButtonStatus: PagerTimerState = PagerTimerState.IDLE,
    val quickSOSCountingSeconds: Int? = null,
    val showSosDialog: Boolean = false,
    val showAboutDialog: Boolean = false
)
