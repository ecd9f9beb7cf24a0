/*
 * Sets up the main activity's Compose content. It gets the core view model from the nearest view
 * model store owner and collects its UI state. It keeps the splash screen up while that state
 * reports loading, then applies the app theme from the state's theme mode, variant and
 * dynamic-colour flag around the shared surface content.
 */
package J1

import K1.CoreViewModel
import app.settings.AppearanceMode
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dual.lqkek.flight.activity.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityContentLambda : Lambda<Unit>, @Composable () -> Unit {
  val activity:MainActivity
  constructor(activity:MainActivity) : super(2) {
    this.activity = activity
  }

  @Composable
  override fun invoke() {
    val composer = currentComposer
     // View models can only be scoped to a store owner, so composing without one fails at once
     // with `IllegalStateException`.
     val current = LocalViewModelStoreOwner
      .current.let {
          it?:let{
              throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
              )
          }
      }
    // Owners that provide default creation extras pass them on, so the default factory can use
    // them, for example a saved state handle; other owners get empty extras.
    val extras = if (current is HasDefaultViewModelProviderFactory)
        current.defaultViewModelCreationExtras
    else
        CreationExtras.Empty
    // With no key and no factory, the same `CoreViewModel` instance comes back from the owner's
    // store on every recomposition.
    val coreViewModel:CoreViewModel = viewModel(
      /* modelClass = */ CoreViewModel::class,
      /* viewModelStoreOwner = */ current,
      /* key = */ null,
      /* factory = */ null,
      /* extras = */ extras,
    )
    // Reading `coreUiState.value` below subscribes this composable, so each new UI state
    // recomposes it.
    val coreUiState = coreViewModel.uiState.collectAsState(
    )
    val splash = activity.splashScreen
    // Condition is remembered and recreated only when the state object changes
    val stateChanged = composer.changed(coreUiState)
    var condition = composer.rememberedValue()
    if (stateChanged || condition === Composer.Empty) {
        condition = CoreStateKeepOnScreen(coreUiState)
        composer.updateRememberedValue(condition)
    }
    // The condition is set again on each composition, and the splash stays visible until
    // `isLoading` becomes false.
    splash.setKeepOnScreenCondition(condition as SplashScreen.KeepOnScreenCondition)
    V1.
      AppTheme(when (coreUiState.value.themeMode) {
        AppearanceMode.DEFAULT -> {
              isSystemInDarkTheme(
              )
            }
        AppearanceMode.LIGHT -> {
            false
        }
        AppearanceMode.DARK -> {
            true
        }
      }, coreUiState.value.themeVariant,
        coreUiState.value.dynamicColor, MainActivitySingletons.surfaceContent,
      )
  }
}
