/*
 * An empty composable lambda that emits no UI when invoked.
 */
package app.compose

import androidx.compose.runtime.Composable

val FlashlightPreviewLambda: @Composable () -> Unit = {}
