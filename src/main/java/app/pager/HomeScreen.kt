/*
 * Builds the home screen: a scaffold with a top bar and a snackbar host, a row of three tabs, and
 * a horizontal pager whose pages are the quick menu, the SOS page and the camera menu. Home state
 * comes in through homeUiState and goes out through homeOnEvent, while quick-action state and
 * events are handed to the quick menu page. One pager state is shared by the tab row, the pager
 * and HomeScreenContent's effects. The SOS countdown dialog and the about dialog are drawn over
 * the content whenever their flags in homeUiState are set.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraRear
import androidx.compose.material.icons.filled.DynamicForm
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.outlined.CameraRear
import androidx.compose.material.icons.outlined.DynamicForm
import androidx.compose.material.icons.outlined.Smartphone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import dual.lqkek.flight.R
import app.compose.FlashlightViewModel
import app.quickaction.QuickActionUiEvent
import app.quickaction.QuickActionUiState
import app.screenflash.AlertState
import sos.SosViewModel

/**
 * The three view models default to viewModel(), so they come from the current ViewModelStoreOwner
 * unless a caller passes its own. alertState and flashlightViewModel are the same instances given
 * to both HomeScreenContent and the quick menu page.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    homeUiState: HomeUiState,
    homeOnEvent: (HomeUiEvent) -> Unit,
    quickActionUiState: QuickActionUiState,
    quickActionUiEvent: (QuickActionUiEvent) -> Unit,
    alertState: AlertState = viewModel(),
    flashlightViewModel: FlashlightViewModel = viewModel(),
    sosController: SosViewModel = viewModel()
) {

    val context = LocalContext.current
    // The order of this list must match the pager's when branches: index 0 is the quick menu, 1 is
    // SOS and 2 is the camera. The list is not remembered, so it is rebuilt and its titles re-read
    // from resources on every recomposition.
    val tabs = listOf(
        TabItem(
            title = context.getString(R.string.qm),
            unselectedIcon = Icons.Outlined.DynamicForm,
            selectedIcon = Icons.Filled.DynamicForm
        ),
        TabItem(
            title = context.getString(R.string.sos),
            unselectedIcon = Icons.Outlined.Smartphone,
            selectedIcon = Icons.Filled.PhoneIphone
        ),
        TabItem(
            title = context.getString(R.string.cm),
            unselectedIcon = Icons.Outlined.CameraRear,
            selectedIcon = Icons.Filled.CameraRear
        )
    )
    // Remembered so one host survives recomposition. It is shared with the quick menu page and
    // HomeScreenContent, so their snackbars appear in this scaffold's host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Scope tied to this composable's lifetime. It is passed to the tabs, the quick menu and
    // HomeScreenContent for launching their coroutines.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            HomeScreenTopBar(
                navController, homeOnEvent, homeUiState
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { contentPadding ->
        val state = rememberPagerState {
            // The page count comes from tabs, so adding a tab adds a page. That page needs a
            // matching branch in the when below, or it composes nothing.
            tabs.count()
        }
        // HomeScreenContent's part of this home: the SOS activation when the countdown ends (on
        // any tab) and the page report of this pager.
        HomeScreenContent(homeUiState, { homeOnEvent(it as HomeUiEvent) }, sosController, context, navController, tabs,
            coroutineScope, quickActionUiState, { quickActionUiEvent(it as QuickActionUiEvent) }, snackbarHostState,
            alertState, flashlightViewModel).Effects(state)
        // Stacks the tabs above the pager and applies the scaffold's contentPadding so neither
        // sits under the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            // Gets the same pager state as the pager below, so a tab tap and a swipe both act on
            // one current page.
            HomeScreenTabs(
                state = state,
                onEvent = homeOnEvent,
                scope = coroutineScope,
                uiState = homeUiState,
                tabs = tabs
            )
            // The pager composes pages by index as they are needed, and each index is mapped to
            // its screen below.
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxSize()
            ) { index ->
                when (index) {
                    0 -> {
                        QuickMenuScreen(
                            uiState = quickActionUiState,
                            onEvent = quickActionUiEvent,
                            snackbarHostState = snackbarHostState,
                            scope = coroutineScope,
                            alertState = alertState,
                            navController = navController,
                            flashlightViewModel = flashlightViewModel
                        )
                    }

                    1 -> {
                        // Until SOS is initialized, this page only offers the route to SOS
                        // settings and the emergency dialer. The state-driven views below are
                        // reached only after initialization.
                        if (!sosController.isSosInitialized) {
                            SosNotInitializedScreen(
                                openAlarm = { navController.navigateSingleTopTo(AppScreen.SosSettings.route) },
                                openEmergency = { sosController.openEmergencyDialer() }
                            )
                        } else {
                            // Show the appropriate view based on the current state
                            when (sosController.screenState) {
                                // While sosController is loading, a centered spinner fills the
                                // whole page.
                                SosScreenState.LOADING -> {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator()
                                    }
                                }

                                SosScreenState.QUICK_START -> {
                                    // The offset lifts this view 20 dp upward. Its about action
                                    // sets the same showAboutDialog flag that the about dialog at
                                    // the end of this screen reads.
                                    SosQuickStartView(
                                        isSosTimerEnabled = sosController.isSosTimerEnabled.value,
                                        onQuickSos = { sosController.triggerSos() },
                                        onOpenTimer = { sosController.openSosTimer() },
                                        onShowAbout = { homeOnEvent(UpdateShowAboutDialog(true)) },
                                        onOpenEmergency = { sosController.openEmergencyDialer() },
                                        modifier = Modifier.offset(y = (-20).dp)
                                    )
                                }

                                SosScreenState.TIMER -> {
                                    // All countdown values are read straight from sosController,
                                    // and setting, starting and stopping the timer go back to it.
                                    // The settings action opens the SOS settings route through
                                    // navigateSingleTopTo, the same route the uninitialized screen
                                    // opens.
                                    SosTimerView(
                                        timerState = sosController.timerState,
                                        timerSeconds = sosController.timerRemainingSeconds,
                                        timerEndTimestamp = sosController.timerEndTimestamp,
                                        maxTimerSeconds = sosController.maxTimerSeconds,
                                        onSetTimer = { seconds ->
                                            sosController.setTimer(
                                                seconds
                                            )
                                        },
                                        onStartTimer = { sosController.startTimerCountdown() },
                                        onStopTimer = { sosController.stopTimer() },
                                        onBackToQuickStart = { sosController.switchToQuickStart() },
                                        onSettingsClicked = {
                                            navController.navigateSingleTopTo(
                                                AppScreen.SosSettings.route
                                            )
                                        },
                                        onOpenEmergency = { sosController.openEmergencyDialer() }
                                    )
                                }
                            }
                        }
                    }

                    2 -> {
                        // The camera page takes no state or callbacks from this screen.
                        CameraMenuScreen()
                    }
                }
            }
        }

        // SOS Dialog
        if (homeUiState.showSosDialog) {
            // Shown while showSosDialog is true. countdownValue is null until the first countdown
            // tick. Dismissing sends ResetCountdown rather than clearing the flag directly.
            CountdownDialog(
                countdownValue = homeUiState.quickSOSCountingSeconds,
                onDismiss = {
                    homeOnEvent.invoke(HomeUiEvent.ResetCountdown)
                }
            )
        }

        // About Dialog
        if (homeUiState.showAboutDialog) {
            // Visibility is read from homeUiState, and dismissal clears the same flag.
            SosAboutDialog(
                onDismissed = { homeOnEvent(UpdateShowAboutDialog(false)) }
            )
        }
    }
}
