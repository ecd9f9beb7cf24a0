package J1

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposeSingletonLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  val kind:Int
  constructor(arity:Int, kind:Int) : super(arity) {
      this.kind = kind
  }
  companion object {
    @JvmField
    val mainLambda = ComposeSingletonLambda(2, 1)
    @JvmField
    val flashTileLambda = ComposeSingletonLambda(2, 0)}

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> p2.a.b(composer, 0)
      else -> K1.MainScreenKt.MainScreen(null, null, null, null, null, null, composer, 0, 63)
    }
  }
}
