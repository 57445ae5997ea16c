/* Stand-in for Google Mobile Ads' native ad options parcel; the stand-in serves with defaults. */
package k8;

public class im {
    public im(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, h7.q3_2 videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean enableSwipeGesture, int swipeGestureTapsAllowed) {
    }
}
