package app.game;

/**
 * This is passed into MainGame's constructor; the menu calls setBannerVisible, shareGame and
 * getStoreUrl on it.
 */
public interface AdService {

    void showRewardedInterstitial();
    void setBannerVisible(boolean visible);
    void showRewarded();

    void showInterstitial();
    boolean isRewardEarned();

    void shareGame();
    boolean isRewardedInterstitialLoaded();

    boolean isRewardedLoaded();
    void setRewardEarned(boolean earned);

    boolean isInterstitialDismissed();

    boolean isInterstitialLoaded();

    // store listing URL for the given app name (used by the review button)
    String getStoreUrl(String packageName);
}
