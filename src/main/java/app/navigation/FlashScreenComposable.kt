/*
 * Builds the flash screen by collecting the repository's flash color as Compose state and showing
 * FlashContent with it. It hands FlashContent an ActionLambda of kind 0, so stopping the flash
 * dismisses it, turns the light off and navigates up.
 */
package app.navigation

import screenflash.FlashRepository
import app.quickaction.QuickActionViewModel
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import flashui.FlashContent

class FlashScreenComposable(
    private val navController: NavHostController,
    private val flashRepository: FlashRepository,
    private val quickActionViewModel: QuickActionViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // collectAsState recomposes this screen on each new color the flow emits.
        val flashColor by flashRepository.flashColor.collectAsState()
        FlashContent(
            navController = navController,
            uiState = flashColor,
            stopFlashing = ActionLambda(
                kind = 0,
                id = quickActionViewModel,
                context = context,
                navController = navController
            )
        )
    }
}
