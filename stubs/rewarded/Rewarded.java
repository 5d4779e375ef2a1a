// Stand-in for the ad SDK's rewarded ad (RewardedAd): always filled; show grants one reward, then dismisses.
package rewarded;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import ads.Request;
import ads.RewardListener;

public class Rewarded extends FullScreenAd {
    public static void load(Context context, String unitId, Request request, RewardedLoadCallback callback) {
        fill(() -> callback.onAdLoaded(new Rewarded()));
    }

    public void show(Activity activity, RewardListener listener) { present(listener); }
}
