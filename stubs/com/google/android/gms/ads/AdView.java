// Stand-in for the ad SDK's banner (AdView): a plain Android view that keeps its size, unit id and state; shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize size;
    private String unitId;
    private boolean loaded, paused, destroyed;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) { this.size = size; }
    public void setAdUnitId(String unitId) { this.unitId = unitId; }
    public void loadAd(AdRequest request) { loaded = true; }
    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void destroy() { destroyed = true; }
}
