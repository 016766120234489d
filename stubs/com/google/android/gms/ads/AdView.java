// Stand-in for the AdMob banner view: no ad service; it keeps the request it is given and the
// lifecycle state that the activities pass on, so the app can run without Play Services.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest adRequest;
    private boolean paused, destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only keeps the request; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * pause, resume and destroy only set flags here.
     */
    public void destroy() {
        destroyed = true;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
