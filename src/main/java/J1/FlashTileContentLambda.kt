/*
 * Builds the flash tile screen body as a single shared composable lambda. It receives the
 * scaffold's inner padding and stacks its content at the bottom, centred horizontally.
 */
package J1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class FlashTileContentLambda : Lambda<Unit>, @Composable (PaddingValues) -> Unit {
  constructor(arity: Int) : super(arity)

  companion object {
    @JvmField
    val instance = FlashTileContentLambda(3)
  }

  // Bottom-aligned white column holding the exit button
  @Composable
  override fun invoke(innerPadding: PaddingValues) {
    // Modifier order matters: the inner padding and then 16dp are applied before `background`, so
    // the white fill covers only the inset area and not the padded margin.
    val modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp).background(Color.White)
    Column(modifier, Arrangement.Bottom, Alignment.CenterHorizontally) {
        // The click handler is the shared `ExitClickLambda.instance`, so no new lambda is
        // allocated on recomposition.
        R1.ActionButton("Exit", ExitClickLambda.instance)
    }
  }
}
