package J1

import K1.CoreViewModel
import P1.ThemeMode
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dual.lqkek.flight.activity.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  val activity:MainActivity
  constructor(activity:MainActivity) : super(2) {
    this.activity = activity
  }

  override fun invoke(composer: Composer, changed: Int) {
     val current = LocalViewModelStoreOwner
      .current.let {
          it?:let{
              throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
              )
          }
      }
    val extras = if (current is HasDefaultViewModelProviderFactory)
        current.defaultViewModelCreationExtras
    else
        CreationExtras.Empty
    val coreViewModel:CoreViewModel = viewModel(
      /* modelClass = */ CoreViewModel::class,
      /* viewModelStoreOwner = */ current,
      /* key = */ null,
      /* factory = */ null,
      /* extras = */ extras,
      /* $composer = */ composer,
      /* $changed = */ 0,
      /* $default = */ 0
    )
    val mainActivity = activity
    mainActivity.javaClass
    val coreUiState = coreViewModel.uiState.collectAsState(
      /* context = */ null,
      /* $composer = */ composer,
      /* $changed = */ 8,
      /* $default = */ 1
    )
    val splash = mainActivity.splashScreen
    // Condition is remembered and recreated only when the state object changes
    val stateChanged = composer.changed(coreUiState)
    var condition = composer.rememberedValue()
    if (stateChanged || condition === Composer.Empty) {
        condition = CoreStateKeepOnScreen(coreUiState)
        composer.updateRememberedValue(condition)
    }
    splash.setKeepOnScreenCondition(condition as SplashScreen.KeepOnScreenCondition)
    V1.ThemeKt.
      AppTheme(when (coreUiState.value.themeMode) {
        ThemeMode.DEFAULT -> {
              isSystemInDarkTheme(
                /* $composer = */ composer,
                /* $changed = */ 0
              )
            }
        ThemeMode.LIGHT -> {
            false
        }
        ThemeMode.DARK -> {
            true
        }
      }, coreUiState.value.themeVariant,
        coreUiState.value.dynamicColor, MainActivitySingletons.surfaceContent,
        /* $composer = */ composer,
        /* $changed = */ 3072,
        /* $default = */ 0
      )
  }
}
