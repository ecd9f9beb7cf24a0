/*
 * Composable wrapper that renders ComposableHelpers.SettingContent with the setting state,
 * callback and action fixed at construction.
 */
package app.pager

import androidx.compose.runtime.Composable
import app.settings.ComposableHelpers
import app.settings.SettingUiState
import app.state.Action
import app.state.Callback

class TabIconContent(
	private val settingUiState: SettingUiState,
	private val onEvent: Callback,
	private val action: Action
) {
	@Composable
	operator fun invoke() {
		ComposableHelpers.SettingContent(settingUiState, onEvent, action)
	}
}
