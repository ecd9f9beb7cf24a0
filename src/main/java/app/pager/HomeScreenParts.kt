package app.pager

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.settings.HomeScreenSection
import app.compose.FlashlightViewModel
import app.quickaction.QuickActionUiEvent
import app.quickaction.QuickActionUiState
import app.screenflash.AlertState
import dual.lqkek.flight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sos.SosViewModel

// The top bar's icons (HomeTopBarContent) and the Scaffold content's parameter (ItemConsumer).
internal typealias FirstButtonIcon = SosIconWithLabel
internal typealias SecondButtonIcon = SettingsIconWithLabel
internal typealias MenuButtonIcon = MoreVertIconWithLabel
internal typealias ScaffoldScope = PaddingValues

/** The app's routes that HomeScreen opens by name. */
sealed class AppScreen(val route: String) {
    /** The SOS settings: the settings screen, whose "show SOS button" setting sets SOS up. */
    object SosSettings : AppScreen("setting_screen")
}

/** Opens route unless it is already on top of the back stack. */
fun NavController.navigateSingleTopTo(route: String) = navigate(route) { launchSingleTop = true }

/** The menu items' labels: 0 the privacy policy, 1 the store page. */
internal class ComposableLambdaHolder(private val context: Context, private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = context.getString(if (index == 0) R.string.privacy_title else R.string.rate_title))
    }
}

internal object ComposableWrappers {
    /**
     * The home top bar: the app's name, the SOS button (while showFirstButton), the settings button
     * and the more menu (HomeTopBarContent).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HomeScreenTopBar(
        showFirstButton: Boolean,
        onFirstButtonClick: () -> Unit,
        onSecondButtonClick: () -> Unit,
        onThirdAction: () -> Unit,
        changedFlags: Int = 0
    ) {
        val context = LocalContext.current
        val menuExpanded = remember { mutableStateOf(false) }
        TopAppBar(
            title = { AppTitleText(context)() },
            actions = { HomeTopBarContent(showFirstButton, onFirstButtonClick, onSecondButtonClick, context, menuExpanded)(this) }
        )
    }

    /** A TabRow whose colours come as Color values. */
    @Composable
    fun CustomTabRow(
        selectedIndex: Int,
        modifier: Modifier,
        containerColor: Long,
        contentColor: Long,
        tabContent: @Composable (List<TabPosition>) -> Unit,
        topContent: @Composable () -> Unit,
        bottomContent: @Composable () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        TabRow(selectedIndex, modifier, Color(containerColor.toULong()), Color(contentColor.toULong()),
            tabContent, topContent, bottomContent)
    }
}

@Composable
fun HomeScreenTopBar(navController: NavController, onEvent: (HomeUiEvent) -> Unit, uiState: HomeUiState) {
    HomeScreenSection(uiState, onEvent, navController)
}

/** The home top bar as HomeScreenSection calls it: the first and third actions are home events. */
@Composable
fun HomeTopBarActions(
    showFirstButton: Boolean,
    onFirstButtonClick: () -> Any,
    onSecondButtonClick: () -> Unit,
    onThirdAction: () -> Any
) {
    ComposableWrappers.HomeScreenTopBar(showFirstButton, { onFirstButtonClick() }, onSecondButtonClick, { onThirdAction() })
}

@Composable
fun HomeTabRow(
    selectedTabIndex: Int,
    indicator: @Composable (List<TabPosition>) -> Unit,
    tabs: @Composable () -> Unit
) {
    TabRow(selectedTabIndex = selectedTabIndex, indicator = indicator, tabs = tabs)
}

/** The home tab row: the tab of uiState.selectedTabIndex is selected, the indicator follows the pager. */
@Composable
fun HomeScreenTabs(
    state: PagerState,
    onEvent: (HomeUiEvent) -> Unit,
    scope: CoroutineScope,
    tabs: List<TabItem>,
    uiState: HomeUiState
) {
    val context = LocalContext.current
    HomeTabRow(
        selectedTabIndex = uiState.selectedTabIndex,
        indicator = { TabIndicatorContent(state)(it) },
        tabs = { TabsContent(tabs, uiState, { onEvent(it as HomeUiEvent) }, scope, state, context)() }
    )
}

/**
 * The quick menu tab: the pages of HomePagerContent (quick actions, screen flash, flashlight) under
 * their own tab row.
 */
@Composable
fun QuickMenuScreen(
    uiState: QuickActionUiState,
    onEvent: (QuickActionUiEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    alertState: AlertState,
    flashlightViewModel: FlashlightViewModel,
    navController: NavController
) {
    val titles = listOf(R.string.quick_actions, R.string.screen_flash, R.string.flashlight_title)
    val pagerState = rememberPagerState { titles.size }
    val content = HomePagerContent(navController, uiState, { onEvent(it as QuickActionUiEvent) },
        snackbarHostState, alertState, flashlightViewModel)
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = pagerState.currentPage, containerColor = MaterialTheme.colorScheme.surfaceContainer) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(stringResource(title)) }
                )
            }
        }
        // Swiping moves the home pager; these pages change by their tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            userScrollEnabled = false
        ) { page ->
            with(content) { invoke(page) }
        }
    }
}

/** The camera tab: an empty page. */
@Composable
fun CameraMenuScreen() {
    Box(modifier = Modifier.fillMaxSize())
}

/** The SOS countdown: shows the seconds left; closing it or its exit button cancels the countdown. */
@Composable
fun CountdownDialog(countdownValue: Int?, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { HomeScreenButtons(context) { onDismiss() }() },
        title = { Text(stringResource(R.string.sos_countdown_title)) },
        text = { Text(text = countdownValue?.toString() ?: "", style = MaterialTheme.typography.displayMedium) }
    )
}

/** The about dialog: the app's name and the version text; its button and dismissing close it. */
@Composable
fun SosAboutDialog(onDismissed: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = { HomeScreenButtons({ onDismissed() }, context, 1)() },
        title = { AppTitleText(context)() },
        text = ComposableSingletons.versionText
    )
}

/** HomeScreen as HomeScreenRecomposeLambda calls it again. */
@Composable
fun HomeScreen(
    navController: NavController,
    uiState: HomeUiState,
    onAction: (Any?) -> Unit,
    quickActionUiState: QuickActionUiState,
    onPageSelected: (Any?) -> Unit,
    alertState: AlertState,
    flashlightViewModel: FlashlightViewModel,
    sosController: SosViewModel,
    changedFlags0: Int,
    changedFlags1: Int
) = HomeScreen(navController, uiState, onAction, quickActionUiState, onPageSelected, alertState, flashlightViewModel,
    sosController)
