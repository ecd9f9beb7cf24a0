/*
 * The home screen is assembled from one object that holds its state, callbacks and controllers, so
 * the composable body can read them without passing parameters. invoke creates the pager state
 * from the page list, shows the SOS or about dialog when uiState asks for it, and runs Effects
 * before it lays out the tab row above the pager. Effects ties SOS to navigation in two ways: an
 * ACTIVE top-button status turns on the SOS controller's flashlight state and opens the SOS
 * screen, and any change of the controller's isOn flag to true opens that screen as well. Each
 * page change and each start or stop of scrolling is also passed to PagerSettleObserver.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.compose.FlashlightViewModel
import app.quickaction.QuickActionUiState
import app.screenflash.AlertState
import sos.SosViewModel
import app.tasks.TabState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class HomeScreenContent(private val uiState: HomeUiState, private val onAction: (Any?) -> Unit, private val sosController: SosViewModel, private val context: Context, private val navController: NavController, private val pages: List<TabState>, private val coroutineScope: CoroutineScope, private val quickActionUiState: QuickActionUiState, private val onPageSelected: (Any?) -> Unit, private val snackbarHostState: SnackbarHostState, private val alertState: AlertState, private val flashlightViewModel: FlashlightViewModel) {
    /**
     * The part of this content that HomeScreen runs on its own pager: the SOS activation when the
     * countdown ends and the page report.
     */
    @Composable
    fun Effects(pagerState: PagerState) {
        // An active SOS switches the flashlight on and opens the SOS screen
        if (uiState.topSOSButtonStatus == PagerTimerState.ACTIVE) {
            // The effect runs these steps once each time the status turns ACTIVE, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                // StopEvent goes to onAction first, and only then does the SOS controller take
                // over the flashlight.
                onAction(StopEvent)
                // Setting isOn to true here also changes the key of the isOn effect below, so that
                // effect restarts.
                sosController.uiStateFlow.update { it.copy(isOn = true) }
                sosController.startBlinking(context, true)
                navController.navigate("sos_screen")
            }
        }
        // A quick SOS or the SOS timer's end (SosViewModel.triggerSos) opens the SOS screen too.
        val sosUiState by sosController.uiStateFlow.collectAsState()
        // Keyed on isOn, so the effect runs only when the flag changes; a change to false does
        // nothing.
        LaunchedEffect(sosUiState.isOn) {
            if (sosUiState.isOn) navController.navigateSingleTopTo("sos_screen")
        }
        // Restarts whenever the current page changes or scrolling starts or stops, which cancels
        // any observer run that is still going.
        LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
            PagerSettleObserver(pagerState, onAction, null).invokeSuspend(Unit)
        }
    }

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The page count is read through a lambda, so the pager uses the current size of pages.
        val pagerState = rememberPagerState(pageCount = { pages.size })
        // Its dismiss request does nothing, so this dialog stays open until uiState.showSosDialog
        // turns false.
        if (uiState.showSosDialog) {
            AlertDialog(
                confirmButton = {},
                dismissButton = {},
                onDismissRequest = {},
                icon = {},
                title = {},
                text = {}
            )
        }
        if (uiState.showAboutDialog) {
            // Keyed on onAction, so the same dismiss lambda is kept across recompositions.
            val aboutDialogOnDismiss = remember(onAction) {
                { onAction(AllTasksEvent.DismissAboutDialog) }
            }
            AlertDialog(
                confirmButton = {},
                dismissButton = null,
                onDismissRequest = aboutDialogOnDismiss,
                title = {},
                text = {}
            )
        }

        // Effects receives the pager state that the HorizontalPager below also uses, so both react
        // to the same paging.
        Effects(pagerState)

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selected tab comes from uiState, not from the pager state.
            HomeTabRow(
                selectedTabIndex = uiState.selectedTabIndex,
                indicator = {},
                tabs = {}
            )
            // The weight lets the pager fill all of the column height that the tab row leaves.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page: Int ->
            }
        }
    }
}
