/*
 * Fills a small native ad layout with a freshly loaded ad and swaps it into the details activity's
 * placeholder frame. An ad that arrives while the activity is finishing, destroyed or being
 * recreated is destroyed at once. Otherwise it replaces and destroys the ad held in
 * activity.nativeAd, which therefore owns the current ad. Each asset view is registered on the
 * NativeAdView before its text and visibility are set, and setNativeAd runs only after the views
 * are filled.
 */
package app.sticker;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.StickerPackDetailsActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final StickerPackDetailsActivity activity;

    public NativeAdLoadedListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Show the ad.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // Destroying here releases an ad that no screen will show, since the method returns
            // before storing it.
            nativeAd.destroy();
            return;
        }

        // The held ad is destroyed before the field is overwritten, so the activity keeps one
        // ad at a time.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        // Storing the ad before the view is built lets a later load destroy it through this field.
        activity.nativeAd = nativeAd;
        final FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // Inflating with a null parent gives a detached view, which is added to the frame at the
        // end.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);

        final MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Media view setup is wrapped so that a missing resource is printed and the rest of the ad
        // is still filled.
        try {
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are checked before being laid out.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout, unlike GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // The call-to-action and store views follow the same rule as the body: missing text hides
        // the view but keeps its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        adView.getIconView().setVisibility(View.GONE);

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a boxed Double, so the null check comes before floatValue.
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        adView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);

        // Register the populated view with the ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        final VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Only attach lifecycle callbacks when the ad has video content.
        boolean hasVideoContent;
        // videoController.b is read while holding videoController.a.
        synchronized (videoController.a) {
            hasVideoContent = videoController.b != null;
        }

        // Lifecycle callbacks are attached only when video is present, and NoOpAdCallback ignores
        // the video end event.
        if (hasVideoContent) {
            videoController.setVideoLifecycleCallbacks(new NoOpAdCallback());
        }

        // Clearing the frame first leaves only the new ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
