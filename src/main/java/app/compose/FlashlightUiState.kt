package app.compose

/**
 * Immutable data class describing the flashlight feature UI state.
 *
 * ## State Attributes
 * - [flashlightDurationIndex]: Index of the selected duration option.
 * - [flashlightDurationMin]: The selected duration measured in minutes (-1 for no limit).
 * - [flashlightBpmIndex]: Index of the selected blinking speed option.
 * - [flashlightBpmValue]: Blinking rate in beats per minute (0 keeps the torch steady).
 * - [flashlightIntensityIndex]: Index of the selected brightness option.
 * - [flashlightIntensityValue]: String representation key tracking the checked brightness level preset.
 * - [flashlightStatus]: Whether the flashlight is currently running.
 */
data class FlashlightUiState(
    val flashlightDurationIndex: Int,
    val flashlightDurationMin: Int,
    val flashlightBpmIndex: Int,
    val flashlightBpmValue: Int,
    val flashlightIntensityIndex: Int,
    val flashlightIntensityValue: String,
    val flashlightStatus: Boolean
)
