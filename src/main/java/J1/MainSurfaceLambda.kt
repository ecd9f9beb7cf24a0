/*
 * Fills the whole screen with a Material surface in the theme's background colour and renders the
 * shared main screen content inside it. It is exposed as one reusable composable instance.
 */
package J1

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class MainSurfaceLambda : Lambda<Unit>, @Composable () -> Unit {
  constructor(arity: Int) : super(arity)

  companion object {
    @JvmField
    val instance = MainSurfaceLambda(2)
  }

  @Composable
  override fun invoke() {
     // The colour is read from `MaterialTheme` at composition, so it follows whichever colour
     // scheme the enclosing theme provides.
     Surface(
          Modifier.fillMaxSize(),
          color = MaterialTheme.colorScheme.
            background,
          content = MainActivitySingletons.screenContent,
        )
  }
}
