package J1

import androidx.compose.runtime.Composable

/** The activity's composable content, made once: the themed surface, and the main screen inside it. */
object MainActivitySingletons {
    @JvmField
    val surfaceContent: @Composable () -> Unit = { MainSurfaceLambda.instance() }
    @JvmField
    val screenContent: @Composable () -> Unit = { ComposeSingletonLambda.mainLambda() }
}
