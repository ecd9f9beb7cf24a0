package J1

import androidx.compose.runtime.State
import androidx.core.splashscreen.SplashScreen

// Keeps the splash screen visible while the core UI state's loading flag is set
class CoreStateKeepOnScreen : Any, SplashScreen.KeepOnScreenCondition {
  val coreUiState:State<K1.CoreUiState>

  constructor(coreUiState:State<K1.CoreUiState>) : super() {
      this.coreUiState = coreUiState
  }

  override fun shouldKeepOnScreen() = coreUiState
    .value.isLoading
}
