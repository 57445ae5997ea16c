/* Stand-in for Google Mobile Ads' native AdLoader: a load reports "no fill" to the ad listener
   unless MobileAds.setFillForTest(true), then hands a test native ad to the native listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> builder.listener.onNativeAdLoaded(new NativeAd()),
                () -> builder.adListener.onAdFailedToLoad(new LoadAdError()));
    }

    public static class Builder {
        /**
         * The loader's internal delegate, which the code reaches as field b and as field loaderBuilder:
         * the builder itself.
         */
        public final Builder b = this;
        public final Builder loaderBuilder = this;
        NativeAd.OnNativeAdLoadedListener listener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Adds the native ad listener. */
        public void S2(k8.yv stub) throws RemoteException {
            listener = stub.a;
        }

        /** Adds the native ad listener (under a second name). */
        public void addNativeAdListener(internal.NativeAdListenerStub stub) throws RemoteException {
            listener = stub.callback;
        }

        /** Sets the native ad options (defaults serve here). */
        public void Y1(k8.im options) throws RemoteException {
        }

        /** Sets the native ad options (under a second name; defaults serve here). */
        public void setNativeAdOptions(internal.NativeAdOptionsParcel options) throws RemoteException {
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
