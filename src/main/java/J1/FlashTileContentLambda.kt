package J1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class FlashTileContentLambda : Lambda<Unit>, Function3<PaddingValues, Composer, Int, Unit> {
  constructor(arity: Int) : super(arity)

  companion object {
    @JvmField
    val instance = FlashTileContentLambda(3)
  }

  // Bottom-aligned white column holding the exit button
  override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
    val modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp).background(Color.White)
    val measurePolicy = columnMeasurePolicy(Arrangement.Bottom, Alignment.CenterHorizontally, composer, 54)
    val compositeKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materializeModifier(modifier)
    val constructor = ComposeUiNode.Constructor
    if (composer.applier !is Applier<*>) {
        invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.useNode()
    }
    val setCompositeKeyHash = androidx.collection.a.u(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        androidx.collection.a.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
    R1.ActionButtonKt.ActionButton("Exit", ExitClickLambda.instance, 0L, composer, 54, 4)
    composer.endNode()
  }
}
