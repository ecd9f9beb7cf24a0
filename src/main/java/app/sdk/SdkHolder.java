/*
 * Creates one shared ad SDK instance when this class is first initialized.
 */
package app.sdk;

import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

public abstract class SdkHolder {

    public final static KwaiAdSDKImpl sdk = new KwaiAdSDKImpl();
}
