// Stand-in for the ad SDK's banner size (AdSize).
package ads;

public class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize();

    private BannerSize() { }
}
