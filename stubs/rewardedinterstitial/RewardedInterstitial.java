// Stand-in for the ad SDK's rewarded interstitial (RewardedInterstitialAd): always filled; show grants one
// reward, then dismisses.
package rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import ads.Request;
import ads.RewardListener;

public class RewardedInterstitial extends FullScreenAd {
    public static void load(Context context, String unitId, Request request, RewardedInterstitialLoadCallback callback) {
        fill(() -> callback.onAdLoaded(new RewardedInterstitial()));
    }

    public void show(Activity activity, RewardListener listener) { present(listener); }
}
