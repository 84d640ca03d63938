// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// AdRequest and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
