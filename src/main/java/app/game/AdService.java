package app.game;

/**
 * This is passed into MainGame's constructor; the menu calls setBannerVisible, showRewarded and
 * getStoreUrl on it.
 */
public interface AdService {

    void loadAds();
    void setBannerVisible(boolean visible);
    void hideBanner();

    void showInterstitial();
    boolean isInterstitialLoaded();

    void showRewarded();
    boolean isRewardedLoaded();

    boolean isSoundEnabled();
    void setSoundEnabled(boolean on);

    boolean isAdsEnabled();

    boolean isOnline();

    // store listing URL for the given app name (used by the review button)
    String getStoreUrl(String packageName);
}
