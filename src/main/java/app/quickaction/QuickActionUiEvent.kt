package app.quickaction

/**
 * An event of the quick-actions page, handled by [QuickActionViewModel.onEvent]. The home screen
 * names it [QuickActionUiEvent].
 */
interface ItemCallback

typealias QuickActionUiEvent = ItemCallback

/** Sent when a mode is started: the start button shows the running state and the segments lock. */
object ResetFlashRequest : ItemCallback

/** Sent when the running mode is stopped: the start button and the segments are released. */
object DismissFlashEvent : ItemCallback
