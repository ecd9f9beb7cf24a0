/*
 * Renders a composable body chosen by kind: 0 draws nothing, and any other value draws
 * SettingsScreen with a default SettingUiState and no-op callbacks.
 */
package app.settings

import androidx.compose.runtime.Composable

class SettingsPreviewLambda(private val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // Empty
        } else {
            SettingsScreen(
                uiState = SettingUiState(),
                onEvent = { },
                navigateUp = { }
            )
        }
    }

    companion object {
        @JvmField
        val emptyLambda = SettingsPreviewLambda(0)
        @JvmField
        val previewLambda = SettingsPreviewLambda(1)
    }
}
