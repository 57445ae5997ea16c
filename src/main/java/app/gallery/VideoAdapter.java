/*
 * Binds a list of VideoItem entries to card_row views in a RecyclerView. onCreateViewHolder
 * inflates a row and caches its child views in a VideoViewHolder. onBindViewHolder sets the title,
 * shows the play button for .mp4 uris, and builds a Glide Drawable request for the thumbnail by
 * hand, picking a signature for android.resource uris and a transformation from the ImageView's
 * scale type. It then attaches fresh thumbnail, delete and share listeners. The items list is
 * shared with DeleteClickListener, which removes entries and notifies this adapter.
 */
package app.gallery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.jalrarel.tamilwhatsappstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide.with and also cast by DeleteClickListener to Activity and AppCompatActivity,
     * so it must be an AppCompatActivity for the delete dialog to show.
     */
    public Context context;
    /**
     * Holds the constructor's list itself, not a copy; DeleteClickListener removes entries from
     * it, and getItemCount reads its current size.
     */
    public ArrayList<VideoItem> items;

    /**
     * Inflate a card row and return a new ViewHolder for it.
     *
     * @param  parent      the parent view
     * @return             ViewHolder instance
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout attributes on the card's root element are not turned into
        // layout params; RecyclerView supplies params when it adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, null, false);
        return new VideoViewHolder(view);
    }

    /**
     * The view holder for a video.
     * When it is scrolled off screen, it goes into a pool to be recycled.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;
        public ImageView playButtonView;
        public ImageView deleteButtonView;
        public ImageView shareButtonView;

        // video thumbnail view loaded with glide

        /**
         * Constructor.
         *
         * @param  view  the layout
         */
        public VideoViewHolder(View view) {
            super(view);
            // findViewById returns null if card_row lacks the id, and binding would then fail with
            // a NullPointerException.
            this.titleView = (TextView) view.findViewById(R.id.profileUserName);
            this.thumbnailView = (ImageView) view.findViewById(R.id.mainImageView);
            this.playButtonView = (ImageView) view.findViewById(R.id.playButtonImage);
            this.shareButtonView = (ImageView) view.findViewById(R.id.shareID);
            this.deleteButtonView = (ImageView) view.findViewById(R.id.deleteID);
        }
    }

    /**
     * Resolve the data at an index location and fill the view holder with it.
     *
     * @param  holder    the viewholder that will be used to display data
     * @param  position  index of ArrayList to retrieve data from
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoViewHolder mHolder = (VideoViewHolder) holder;
        VideoItem mItem = items.get(position);

        // Only the uri's path component is used, so a uri whose path is /videos/a.mp4 yields that
        // file, which is handed to the thumbnail and share listeners.
        Uri uriPath = Uri.parse(mItem.uri.toString());
        final File file = new File(uriPath.getPath());

        // display stored title
        mHolder.titleView.setText(mItem.title);

        // The suffix test is case-sensitive and runs on the whole uri string, so a.MP4 hides the
        // button; INVISIBLE keeps the button's space in the row.
        if (mItem.uri.toString().endsWith(".mp4")) {
            // show the buttonplay button
            mHolder.playButtonView.setVisibility(View.VISIBLE);
        } else {
            // hide the buttonplay button
            mHolder.playButtonView.setVisibility(View.INVISIBLE);
        }

        // load the thumbnail with glide
        RequestManager requestManager = Glide.with(this.context);
        Uri uri = mItem.uri;
        // Drawable as the transcode class decides which target type is chosen further down.
        RequestBuilder builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder request = builder.load(uri);
        PackageInfo info = null;
        // Only android.resource uris get the theme and signature below; file and content uris keep
        // the plain loaded request.
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            // resource images are keyed by app version and night mode
            BaseRequestOptions themed = request.theme(builder.context.getTheme());
            Context appContext = builder.context;
            String packageName = appContext.getPackageName();
            // Version keys are cached per package in a static map, so the package manager is
            // queried only until a key is stored.
            Key signature = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
            if (signature == null) {
                try {
                    info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            new StringBuilder("Cannot resolve info for").append(appContext.getPackageName())
                            .toString(), e);
                }
                // The versionCode becomes the key, e.g. 12 gives "12"; without package info, a
                // random UUID still yields a key, which the map then keeps.
                String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                signature = new ObjectKey(version);
                // If another thread stored a key first, putIfAbsent returns it and that key wins,
                // so every caller shares one key.
                Key existing = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, signature);
                if (existing != null) {
                    signature = existing;
                }
            }
            // Keeps only the bits under 0x30, e.g. uiMode 0x21 gives 0x20, so switching night mode
            // changes the signature and resource images are cached separately per mode.
            int nightMode = appContext.getResources().getConfiguration().uiMode & 0x30;
            request = (RequestBuilder) themed.signature(new AndroidResourceSignature(nightMode, signature));
        }
        ImageView view = mHolder.thumbnailView;
        Util.assertMainThread();
        Preconditions.checkNotNull(view);
        // pick a transformation matching the view's scale type
        BaseRequestOptions options;
        // A transformation is picked only when none is set and transformations are allowed;
        // CENTER, MATRIX and other types fall to default and keep the request. clone() leaves the
        // original request's options unchanged.
        if (!BaseRequestOptions.isSet(request.fields, BaseRequestOptions.TRANSFORMATION) && request.isTransformationAllowed && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    options = request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.transcodeClass;
        ImageViewTarget target;
        // Here the transcode class is Drawable, so the Drawable target is used; a Bitmap request
        // would get a BitmapImageViewTarget, and any other type throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(view);
        }
        request.into(target, options);

        // New listeners are made on every bind because a recycled holder may now show a different
        // item.
        mHolder.thumbnailView.setOnClickListener(new ThumbnailClickListener(mItem, this, file));
        // The delete listener keeps this bind's position; after a removal, notifyItemRangeChanged
        // rebinds the following rows, e.g. deleting row 2 of 5 rebinds from 2 onward with their
        // new indexes.
        mHolder.deleteButtonView.setOnClickListener(new DeleteClickListener(this,position));
        mHolder.shareButtonView.setOnClickListener(new ShareClickListener(mItem, this, file));
    }

    /**
     * Return the number of videos in this rendition
     *
     * @return number of videos in this rendition
     */
    @Override
    public int getItemCount() {
        // Read live from items, so it drops by one after each delete.
        return items.size();
    }

    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }
}
