// Stand-in helper for the ad SDK's full-screen formats: loads report filled LOAD_MS later and shows report
// their outcome, each posted on the main looper. No network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * A load takes this long, as a network fill would: a launcher that reloads on dismissal then keeps its
     * dismissed flag for some frames, long enough for the game's per-frame poll to see it.
     */
    public static final long LOAD_MS = 500;

    protected static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    protected static void fill(Runnable r) { new Handler(Looper.getMainLooper()).postDelayed(r, LOAD_MS); }

    /** Grants one reward when there is a listener, then reports dismissed to the callback set at that moment. */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
                public int getAmount() { return 1; }
                public String getType() { return "coins"; }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
