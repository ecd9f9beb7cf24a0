package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class TabIndicatorContent(private val pagerState: PagerState) {
	@Composable
	operator fun invoke(pos: List<TabPosition>) {
		TabRowDefaults.SecondaryIndicator(
			// Places the indicator according to the pager's current position among the tabs
			modifier = Modifier.layout { measurable, constraints ->
				// Width and offset are those of the current page's tab, moved toward the next tab
				// by the scroll fraction (AppearanceScreenLambda's tab-indicator role).
				AppearanceScreenLambda(pos, { page: Int -> page }, pagerState)(this, measurable, constraints)
			},
		)
	}
}
