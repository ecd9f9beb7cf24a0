package J1

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class MainSurfaceLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  constructor(arity: Int) : super(arity)

  companion object {
    @JvmField
    val instance = MainSurfaceLambda(2)
  }

  override fun invoke(composer: Composer, changed: Int) {
     SurfaceKt.Surface_T9BRK9s(
          Modifier.fillMaxSize(),
          /* shape = */ null,
          /* color = */ MaterialTheme.colorScheme.
            background,
          /* contentColor = */ 0L,
          /* tonalElevation = */ 0f,
          /* shadowElevation = */ 0f,
          /* border = */ null,
          /* content = */ MainActivitySingletons.screenContent,
          /* $composer = */ composer,
          /* $changed = */ 12582918,
          /* $default = */ 122
        )
  }
}
