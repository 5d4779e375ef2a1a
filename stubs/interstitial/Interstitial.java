// Stand-in for the ad SDK's interstitial (InterstitialAd): always filled; show reports dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import ads.Request;

public class Interstitial extends FullScreenAd {
    public static void load(Context context, String unitId, Request request, InterstitialLoadCallback callback) {
        fill(() -> callback.onAdLoaded(new Interstitial()));
    }

    public void show(Activity activity) { present(null); }
}
