/*
 * Defines shared composable lambdas: kind 0 renders the flash tile preview content and any other
 * kind renders the main screen. The two companion instances fix those two kinds.
 */
package J1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposeSingletonLambda : Lambda<Unit>, @Composable () -> Unit {
  val kind:Int
  constructor(arity:Int, kind:Int) : super(arity) {
      this.kind = kind
  }
  companion object {
    @JvmField
    val mainLambda = ComposeSingletonLambda(2, 1)
    @JvmField
    val flashTileLambda = ComposeSingletonLambda(2, 0)}

  @Composable
  override fun invoke() {
    when (kind) {
      0 -> p2.FlashTilePreview.Content()
      else -> K1.MainScreen()
    }
  }
}
