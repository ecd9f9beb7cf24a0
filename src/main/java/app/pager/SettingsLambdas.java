/*
 * Builds four static ComposableLambda singletons once at class initialization. Each wraps one
 * content block: empty component content, the SOS icon, version text or the home screen preview.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * Each integer is the key that composableLambdaInstance takes, and false creates every one of
     * these lambdas untracked.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1715299269, false, ComposableSingletons.emptyComponentContent);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-568447976, false, SosIconLambda.instance);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(-1133205682, false, ComposableSingletons.versionText);
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-1447325077, false, ComposableSingletons.homeScreenPreview);
}
