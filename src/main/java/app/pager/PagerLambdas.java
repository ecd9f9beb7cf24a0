/*
 * Builds two static ComposableLambda singletons at class initialization, one wrapping the star
 * rate icon content and one wrapping the empty screen content.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PagerLambdas {
    /**
     * The integer is the key that composableLambdaInstance takes, and false creates the lambda
     * untracked.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1068095970, false, StarRateIconLambda.INSTANCE.getStarRateIcon());
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-1483453145, false, ComposableSingletons.emptyScreenContent);
}
