// Stand-in for the ad SDK's banner size (AdSize).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() { }
}
