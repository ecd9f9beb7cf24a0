/*
 * A composable lambda that renders the flash tile preview content when `kindIndex` is 0 and
 * `Y2.Helpers.Empty()` for any other value.
 */
package J1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RecomposeRetainLambda : Lambda<Unit>, @Composable () -> Unit {
    val kindIndex:Int
    val changedFlags:Int
  constructor(changedFlags:Int,kindIndex:Int) : super(2) {
      this.kindIndex = kindIndex
      this.changedFlags = changedFlags
  }

  @Composable
  override fun invoke() {
    when (kindIndex) {
      0 -> p2.FlashTilePreview.Content()
      else -> Y2.Helpers.
        Empty()
    }
  }
}
