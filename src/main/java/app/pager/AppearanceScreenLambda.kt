/*
 * Two unrelated Compose pieces share this class, chosen by which secondary constructor builds it:
 * a measure function for the pager's tab indicator, and the app mode row in the settings list.
 * Both constructors store their arguments in the same three untyped fields. Each invoke overload
 * casts those fields back to the types its own constructor stored, so an instance must only be
 * invoked through the overload that matches the constructor that built it. The tab path reads the
 * pager state during measurement, and the settings path reads the current appearance during
 * composition.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp
import app.settings.AppearanceMode
import app.settings.SettingItem
import app.settings.SettingUiState
import dual.lqkek.flight.R

/**
 * Typed as Any so that both constructors can share one set of fields; the first field holds tab
 * positions or a Context, and the third holds a PagerState or the settings state.
 */
class AppearanceScreenLambda private constructor(
    private val tabsOrContext: Any,
    private val onSelected: (Any?) -> Any?,
    private val pagerStateOrSettings: Any
) {

    // App mode setting item constructor
    @Suppress("UNCHECKED_CAST")
    constructor(settings: SettingUiState, context: Context, onSelected: (Boolean) -> Unit) :
            this(context, onSelected as (Any?) -> Any?, settings)

    // Tab indicator constructor
    @Suppress("UNCHECKED_CAST")
    constructor(tabPositions: List<TabPosition>, onSelected: (Int) -> Int, pagerState: PagerState) :
            this(tabPositions, onSelected as (Any?) -> Any?, pagerState)

    // Measures the tab indicator so that it follows the pager's scroll offset
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // These casts only hold for an instance built with the tab indicator constructor.
        val tabPositions = tabsOrContext as List<TabPosition>
        val pagerState = pagerStateOrSettings as PagerState
        return with(measureScope) {
            if (tabPositions.isEmpty()) {
                // With no tabs, the layout takes the full width and zero height, and it places
                // nothing.
                measureScope.layout(constraints.maxWidth, 0, placementBlock = EmptyLayoutBlock)
            } else {
                // onSelected maps the current page to a tab index, and minOf keeps that index
                // within the tab list: with 5 pages and 3 tabs, page 4 gives index 2.
                val currentTabIndex = minOf((tabPositions.lastIndex), (onSelected(pagerState.currentPage) as Int))
                val currentTabPosition = tabPositions[currentTabIndex]
                // getOrNull returns null past either end, so the first and last tabs never
                // interpolate toward a neighbour that does not exist.
                val tabPositionBefore = tabPositions.getOrNull(currentTabIndex - 1)
                val tabPositionAfter = tabPositions.getOrNull(currentTabIndex + 1)
                // The sign of the fraction gives the direction of the scroll: a positive value
                // moves toward the next tab and a negative one toward the previous tab.
                val offsetFraction = pagerState.currentPageOffsetFraction
                // Width moves toward the neighbour's width: 100dp and 140dp at a fraction of 0.25 give 110dp.
                val width = if (offsetFraction > 0f && tabPositionAfter != null) {
                    lerp(
                        currentTabPosition.width,
                        tabPositionAfter.width,
                        offsetFraction
                    ).roundToPx()
                } else if (offsetFraction < 0f && tabPositionBefore != null) {
                    lerp(
                        currentTabPosition.width,
                        tabPositionBefore.width,
                        -offsetFraction
                    ).roundToPx()
                } else {
                    currentTabPosition.width.roundToPx()
                }
                // The left edge is interpolated in the same way as the width: lefts of 0dp and
                // 100dp at a fraction of 0.25 give 25dp.
                val xOffset = if (offsetFraction > 0f && tabPositionAfter != null) {
                    lerp(
                        currentTabPosition.left,
                        tabPositionAfter.left,
                        offsetFraction
                    ).roundToPx()
                } else if (offsetFraction < 0f && tabPositionBefore != null) {
                    lerp(
                        currentTabPosition.left,
                        tabPositionBefore.left,
                        -offsetFraction
                    ).roundToPx()
                } else {
                    currentTabPosition.left.roundToPx()
                }
                // The minimum and maximum widths are equal, which forces the indicator to the
                // computed width; its height may range from 0 up to the parent's maximum.
                val indicatorConstraints = Constraints(
                    width, width, 0, constraints.maxHeight
                )
                val indicatorPlaceable = measurable.measure(indicatorConstraints)
                // The height is at least the parent's minimum height, and PlaceTabIndicator
                // bottom-aligns the indicator within that minimum.
                measureScope.layout(
                    constraints.maxWidth, maxOf(
                        indicatorPlaceable.height, constraints.minHeight
                    ),
                    placementBlock = PlaceTabIndicator(indicatorPlaceable, xOffset, constraints)
                )
            }
        }
    }

    // App mode setting item
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // These casts only hold for an instance built with the app mode constructor.
        val context = tabsOrContext as Context
        val appMode = context.getString(R.string.app_mode)
        val settings = pagerStateOrSettings as SettingUiState
        // The title comes from a string resource, but these mode labels are fixed literals.
        val modeName = when (settings.appearance) {
            AppearanceMode.DEFAULT -> "Follow System"
            AppearanceMode.LIGHT -> "Light"
            AppearanceMode.DARK -> "Dark"
        }
        val moonIcon = when (settings.appearance) {
            AppearanceMode.DEFAULT -> {
                // Follow System shows the icon for the theme the system is using now, so the icon
                // changes when the system theme changes.
                if (isSystemInDarkTheme()) Icons.Outlined.DarkMode else Icons.Outlined.LightMode
            }

            AppearanceMode.LIGHT -> Icons.Outlined.LightMode
            AppearanceMode.DARK -> Icons.Outlined.DarkMode
        }
        // Keyed on onSelected, so the click lambda stays the same across recompositions until the
        // callback changes; a click always passes true.
        val onClick: () -> Unit = remember(onSelected) {
            { onSelected(true) }
        }
        SettingItem(
            title = appMode,
            value = modeName,
            icon = moonIcon,
            onClick = onClick
        )
    }
}
