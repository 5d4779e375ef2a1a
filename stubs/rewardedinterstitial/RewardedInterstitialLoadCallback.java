// Stand-in for the ad SDK's rewarded interstitial load callback (RewardedInterstitialAdLoadCallback).
package rewardedinterstitial;

public abstract class RewardedInterstitialLoadCallback {
    public void onAdLoaded(RewardedInterstitial ad) { }
    public void onAdFailedToLoad(ads.LoadError error) { }
}
