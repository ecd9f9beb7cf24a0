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
				val h = constraints.maxWidth
				measurable.measure(constraints).run {
					layout(h, height) {
						// Runs in the placement block, so it repeats on every layout pass with the
						// current tab positions.
						pagerState.ind(pos, h)
						place(0, 0)
					}
				}
			},
		)
	}
}
