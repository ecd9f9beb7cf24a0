/**
 * Stand-in for the Unity SCAR adapter's obfuscated class com.unity3d.scar.adapter.common.f_2: it holds
 * the ad to show.
 */
package com.unity3d.scar.adapter.common;

public final class f_2 {
    public interface Ad {
        void show();
    }

    public Ad c;
}
