// Stand-in for the ad SDK's rewarded load callback (RewardedAdLoadCallback).
package rewarded;

public abstract class RewardedLoadCallback {
    public void onAdLoaded(Rewarded ad) { }
    public void onAdFailedToLoad(ads.LoadError error) { }
}
