package app.quickaction

/**
 * The named-argument form of [QuickActionUiState]'s copy: each field not given keeps its value.
 */
fun QuickActionUiState.copy(
    startButtonStatus: Boolean = this.startButtonStatus,
    segmentedButtonSelectedIndex: Int = this.segmentedButtonSelectedIndex,
    segmentedButtonDisable: Boolean = this.segmentedButtonDisable
): QuickActionUiState =
    QuickActionUiState.copyWithMask(this, startButtonStatus, segmentedButtonSelectedIndex, segmentedButtonDisable, 0)
