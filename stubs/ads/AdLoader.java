/* Stand-in for Google Mobile Ads' native AdLoader under a second package name: a load reports "no fill"
   to the ad listener unless MobileAds.setFillForTest(true), then hands a test native ad to the callback. */
package ads;

import android.content.Context;
import android.os.RemoteException;

import app.sticker.NativeAdCallback;
import app.sticker.NativeAdLoadListener;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AdLoader {
    final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> builder.callback.onNativeAdLoaded(new NativeAd()),
                () -> builder.adListener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError()));
    }

    public static class Builder {
        /** The loader's delegate, which the code reaches as field loaderBuilder: the builder itself. */
        public final Builder loaderBuilder = this;
        NativeAdCallback callback;
        NativeAdLoadListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public void addNativeAdListener(internal.NativeAdListenerStub stub) throws RemoteException {
            callback = stub.callback;
        }

        /** Sets the native ad options (defaults serve here). */
        public void setNativeAdOptions(internal.NativeAdOptionsParcel options) throws RemoteException {
        }

        public Builder setAdListener(NativeAdLoadListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
