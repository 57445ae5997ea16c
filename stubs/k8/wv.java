/* Stand-in for Google Mobile Ads' native ad implementation: a test ad with a headline only (no body,
   icon, price, store, rating, advertiser or video). */
package k8;

import android.graphics.drawable.Drawable;

public class wv extends o7.b_2 {
    /** Icon; none. */
    public Image c;
    final Media media = new Media();

    /** Destroys the ad; a test ad holds nothing to release. */
    @Override
    public void a() {
    }

    /** Headline. */
    public CharSequence c() {
        return "Test ad";
    }

    /** Body. */
    public CharSequence b() {
        return null;
    }

    /** Call to action. */
    public CharSequence g() {
        return null;
    }

    /** Price. */
    public CharSequence i() {
        return null;
    }

    /** Store. */
    public CharSequence k() {
        return null;
    }

    /** Star rating. */
    public Double j() {
        return null;
    }

    /** Advertiser. */
    public CharSequence f() {
        return null;
    }

    /** Media content. */
    public Media h() {
        return media;
    }

    /** An image asset: b is its drawable. */
    public static class Image {
        public Drawable b;
    }

    /** Media content: a() gives its video controller. */
    public static class Media {
        final a7.q controller = new a7.q();

        public a7.q a() {
            return controller;
        }
    }
}
