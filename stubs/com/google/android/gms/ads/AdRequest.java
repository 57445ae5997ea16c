/* Stand-in for Google Mobile Ads' AdRequest; the other request names extend it. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
