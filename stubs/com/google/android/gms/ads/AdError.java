// Stand-in for the ad SDK's show error (AdError).
package com.google.android.gms.ads;

public class AdError {
}
