/*
 * Holds fixed composable lambdas as single shared instances: two empty content slots, a version
 * and credits text, and a home screen preview built from default states and no-op callbacks. The
 * version text reads the installed package's versionName only in release builds. Every other build
 * type shows a fixed debug message.
 */
package app.pager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import dual.lqkek.flight.app.config.AppConfig
import dual.lqkek.flight.app.config.BuildType
import app.quickaction.QuickActionUiState

internal object ComposableSingletons {
  @JvmField
  val emptyComponentContent: @Composable () -> Unit = {}

  @JvmField
  val emptyScreenContent: @Composable () -> Unit = {}

  @JvmField
  val versionText: @Composable () -> Unit = {
    val context = LocalContext.current
    val versionName = if (AppConfig.buildType == BuildType.RELEASE) {
      // Flags of 0 fetch the basic package info. A null versionName falls back to the "Unable to
      // show" text.
      context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unable to show"
    } else {
      "Running Debug Mode"
    }
    Text("Version: " + versionName + "\nDeveloped by Example Studio\nLicensed under GPL-3.0")
  }

  @JvmField
  val homeScreenPreview: @Composable () -> Unit = {
    HomeScreen(
        navController = rememberNavController(),
        homeUiState = HomeUiState(),
        homeOnEvent = {},
        quickActionUiState = QuickActionUiState(),
        quickActionUiEvent = {}
    )
  }
}
