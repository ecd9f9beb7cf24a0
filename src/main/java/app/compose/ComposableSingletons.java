/*
 * Holds one composable lambda, built once at class initialization, that wraps the flashlight
 * preview content.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(632574899, false, FlashlightPreviewLambdaKt.getFlashlightPreviewLambda());
}
