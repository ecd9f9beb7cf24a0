/*
 * Draws one tab with a leading icon per tab item, marking as selected the index held in
 * tabRowState. A tap reports the new index through onTabSelect and scrolls the pager to the
 * matching page.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.LeadingIconTab
import androidx.compose.runtime.Composable
import app.state.Callback
import app.compose.ChipLabelContent
import dual.lqkek.flight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabsContent(
	private val tabItems: List<TabItem>,
	private val tabRowState: HomeUiState,
	private val onTabSelect: Callback,
	private val scope: CoroutineScope,
	private val pagerState: PagerState,
	private val context: Context
) {
	@Composable
	operator fun invoke() {
		tabItems.forEachIndexed { index, tab ->
			LeadingIconTab(
				selected = index == tabRowState.selectedTabIndex,
				onClick = {
					onTabSelect(UpdateTab(index))
					scope.launch { pagerState.animateScrollToPage(index) }
				},
				text = { ChipLabelContent(tab)() },
				icon = {
					Icon(
						imageVector = if (index == tabRowState.selectedTabIndex) tab.selectedIcon else tab.unselectedIcon,
						contentDescription = context.getString(R.string.tab),
					)
				}
			)
		}
	}
}
