// Stand-in for the AdMob ad request: it carries nothing, since the AdView stand-in loads no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder has no setters, unlike the real one with addKeyword and others.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
