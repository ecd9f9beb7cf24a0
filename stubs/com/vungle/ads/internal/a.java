/**
 * Stand-in for the Vungle SDK's obfuscated callback type com.vungle.ads.internal.a; only call().
 */
package com.vungle.ads.internal;

public interface a {
    Object call() throws Exception;
}
