// Stand-in for the ad SDK's banner (AdView): a plain Android view that keeps its size, unit id and state; shows no ad.
package ads;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    private BannerSize size;
    private String unitId;
    private boolean loaded, paused, destroyed;

    public BannerView(Context context) { super(context); }

    public void setAdSize(BannerSize size) { this.size = size; }
    public void setAdUnitId(String unitId) { this.unitId = unitId; }
    public void loadAd(Request request) { loaded = true; }
    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void destroy() { destroyed = true; }
}
