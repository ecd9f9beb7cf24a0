package app.screenflash

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.flashmode.FlashModeItem
import app.flashmode.FlashModes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A chip tap on the screen-flash page, handled by [AlertState.onAction]. */
interface Action

data class SelectModeAction(val index: Int, val mode: FlashModeItem) : Action

data class SelectOptionAction(val index: Int, val option: String) : Action

/**
 * The screen-flash choices, each by position: [selectedIndex] in the header's chips,
 * [selectedMode] in FlashModes.items (the colour), [selectedOption] in FlashOptions.options.
 */
data class FlashScreenState(
    val selectedIndex: Int = 0,
    val selectedMode: Int = 0,
    val selectedOption: Int = 0
) {
    /** The chosen colour, parsed from its colorHex. */
    val color: Color
        get() = Color(android.graphics.Color.parseColor(FlashModes.items[selectedMode].colorHex))
}

/**
 * View model of the screen-flash page; the flash screen reads the same state as [flashColor]
 * (it is also named FlashRepository).
 */
class AlertState : ViewModel() {
    private val state = MutableStateFlow(FlashScreenState())
    val flashColor: StateFlow<FlashScreenState> = state

    fun onAction(action: Action?) {
        when (action) {
            is SelectModeAction -> state.update { it.copy(selectedMode = action.index) }
            is SelectOptionAction -> state.update { it.copy(selectedOption = action.index) }
        }
    }

    fun selectTab(index: Int) {
        state.update { it.copy(selectedIndex = index) }
    }
}
