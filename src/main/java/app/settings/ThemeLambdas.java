/*
 * Builds two static ComposableLambda singletons at class initialization, wrapping the empty
 * settings content and the preview settings content.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeLambdas {
    /**
     * Each integer is the key that composableLambdaInstance takes, and false leaves the lambda
     * untracked.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-639591123, false, SettingsPreviewLambda.emptyLambda);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(1077782586, false, SettingsPreviewLambda.previewLambda);
}
