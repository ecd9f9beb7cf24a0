package app.serialization.core

import app.compose.FlashlightViewModel
import app.screenflash.AlertState
import kotlinx.coroutines.flow.update

/**
 * A chip's click: kind 1 picks the flashlight duration, kind 2 the blink rate (index and value
 * of the row), any other kind the screen-flash header chip.
 */
class SelectTabAction(
    private val target: Any,
    private val index: Int,
    private val option: Any,
    private val kind: Int = 0
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as FlashlightViewModel).uiState.update {
                it.copy(flashlightDurationIndex = index, flashlightDurationMin = option as Int)
            }
            2 -> (target as FlashlightViewModel).uiState.update {
                it.copy(flashlightBpmIndex = index, flashlightBpmValue = option as Int)
            }
            else -> (target as AlertState).selectTab(index)
        }
    }
}
