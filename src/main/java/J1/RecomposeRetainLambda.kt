package J1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class RecomposeRetainLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kindIndex:Int
    val changedFlags:Int
  constructor(changedFlags:Int,kindIndex:Int) : super(2) {
      this.kindIndex = kindIndex
      this.changedFlags = changedFlags
  }

  override fun invoke(composer: Composer, changed: Int) {
    when (kindIndex) {
      0 -> p2.a.b(composer, updateChangedFlags(changedFlags or 1))
      else -> Y2.l.
        c(composer, updateChangedFlags(changedFlags or 1))
    }
  }
}
