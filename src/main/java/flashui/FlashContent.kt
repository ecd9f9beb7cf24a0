/*
 * Composes the flash screen. Two disposable effects set the keep-on flag and full brightness, and
 * each returns a DisposableEffectHandler that undoes it. An optional coroutine flips a lit flag to
 * blink the background. Back and the exit label both call the given stopFlashing.
 */
package flashui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ExitLabel
import app.screenflash.FlashScreenState
import app.util.ScreenBrightness
import app.window.DisposableEffectHandler
import dual.lqkek.flight.R
import kotlinx.coroutines.delay

/**
 * The flash screen: filled with the chosen colour (blinking with the "Blink" option), kept on and
 * at full brightness while shown; both are restored by [DisposableEffectHandler] when it leaves.
 * Exit and back run [stopFlashing].
 */
@Composable
fun FlashContent(navController: NavHostController, uiState: FlashScreenState, stopFlashing: () -> Any?) {
    val context = LocalContext.current
    // Walks the ContextWrapper layers down to the Activity. Without one, window is null and the
    // flag calls are skipped.
    val window = context.findActivity()?.window
    DisposableEffect(window) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        DisposableEffectHandler(window, 0)
    }
    DisposableEffect(window) {
        // A value of 1f is full brightness. The handler built next gets the context so it can
        // restore it on dispose.
        ScreenBrightness.set(context, 1f, true)
        DisposableEffectHandler(context, 1)
    }
    BackHandler { stopFlashing() }
    var lit by remember { mutableStateOf(true) }
    // Option 1 starts the blink loop. LaunchedEffect(Unit) starts it once and cancels it when this
    // branch leaves composition.
    if (uiState.selectedOption == 1) {
        LaunchedEffect(Unit) {
            while (true) {
                // lit flips every 500 ms, so one full on-off cycle takes one second.
                delay(500)
                lit = !lit
            }
        }
    }
    // When lit is false the background is black, which gives the dark half of each blink.
    Scaffold(containerColor = if (lit) uiState.color else Color.Black) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ExitLabel(context.getString(R.string.exit)) { stopFlashing() }
        }
    }
}

/**
 * The recursion ends at an Activity or at a context that is not a wrapper.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
