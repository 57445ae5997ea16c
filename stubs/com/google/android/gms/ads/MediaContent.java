/* Stand-in for Google Mobile Ads' MediaContent: getVideoController() gives the ad's video controller. */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
