// Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback).
package ads;

public class FullScreenCallback {
    public void onAdDismissedFullScreenContent() { }
    public void onAdFailedToShowFullScreenContent(ShowError error) { }
}
