// Stand-in for the ad SDK's interstitial load callback (InterstitialAdLoadCallback).
package interstitial;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Interstitial ad) { }
    public void onAdFailedToLoad(ads.LoadError error) { }
}
