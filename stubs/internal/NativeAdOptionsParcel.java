/* Stand-in for Google Mobile Ads' native ad options parcel under a second name; defaults serve here. */
package internal;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, client.NativeAdOptionsAdapter options,
            boolean requestCustomMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
            boolean enableSwipeGesture, int swipeGestureTapsAllowed) {
    }
}
