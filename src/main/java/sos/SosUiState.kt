package sos

/**
 * isOn: the SOS signal is running. count: SOS signals (... --- ...) blinked so far; stopping keeps
 * it.
 */
data class SosUiState(val isOn: Boolean = false, val count: Int = 0)
