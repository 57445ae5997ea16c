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
import com.jalrarel.tamilwhatsappstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Binds VideoItem rows to card views. Its list is shared with DeleteClickListener, which removes
 * from it.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<VideoItem> items;

    /**
     * Inflate a card row and return a new ViewHolder for it.
     *
     * @param  parent      the parent view
     * @return             ViewHolder instance
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the root's layout_ attributes are not applied from the
        // parent.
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
            // Views are looked up once here, so binds only set data.
            super(view);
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
        // Throws if position is out of range. Every row needs a non-null uri.
        VideoItem mItem = items.get(position);

        Uri uriPath = Uri.parse(mItem.uri.toString());
        final File file = new File(uriPath.getPath());

        // display stored title
        mHolder.titleView.setText(mItem.title);

        // Match is case-sensitive, so ".MP4" hides the button. INVISIBLE keeps its layout space.
        if (mItem.uri.toString().endsWith(".mp4")) {
            // show the buttonplay button
            mHolder.playButtonView.setVisibility(View.VISIBLE);
        } else {
            // hide the buttonplay button
            mHolder.playButtonView.setVisibility(View.INVISIBLE);
        }

        // load the thumbnail with glide
        RequestManager requestManager = Glide.d(this.context);
        Uri uri = mItem.uri;
        RequestBuilder builder = new RequestBuilder<>(requestManager.p, requestManager, Drawable.class, requestManager.q);
        RequestBuilder request = builder.y(uri);
        PackageInfo info = null;
        // Only android.resource URIs get the version and night-mode key.
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            // resource images are keyed by app version and night mode
            a4.a_2 themed = (RequestBuilder) request.p(builder.P.getTheme());
            Context appContext = builder.P;
            String packageName = appContext.getPackageName();
            // One signature per package name is kept in a shared map.
            i3.f_2 signature = (i3.f_2) d4.b_2.a.get(packageName);
            if (signature == null) {
                try {
                    info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            android.support.v4.media.e_2.b("Cannot resolve info for").append(appContext.getPackageName())
                            .toString(), e);
                }
                // If the package lookup fails, a random UUID is used. It then stays in the map for
                // this package.
                String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                signature = new d4.d_2(version);
                // If another caller stored one first, that one wins, so all requests share one
                // key.
                i3.f_2 existing = (i3.f_2) d4.b_2.a.putIfAbsent(packageName, signature);
                if (existing != null) {
                    signature = existing;
                }
            }
            // Keeps only the night-mode bits: uiMode 0x21 & 0x30 gives 0x20.
            int nightMode = appContext.getResources().getConfiguration().uiMode & 0x30;
            request = (RequestBuilder) themed.n(new d4.a_2(nightMode, signature));
        }
        ImageView view = mHolder.thumbnailView;
        e4.l_2.a();
        h8.a_2.A(view);
        // pick a transformation matching the view's scale type
        a4.a_2 options;
        // Otherwise, or when the scale type matches no case, the request is used unchanged.
        if (!a4.a_2.f(request.p, 2048) && request.C && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    // Works on a clone so request keeps its own options.
                    options = request.clone().g(r3.k_2.c, new r3.h());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = request.clone().g(r3.k_2.b, new r3.i_2());
                    options.N = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().g(r3.k_2.a, new r3.p_2());
                    options.N = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.transcodeClass;
        b4.e_2 target;
        // Bitmap gets one target type; any Drawable subclass gets the other. Other classes throw.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new b4.b_2(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new b4.d_2(view);
        }
        request.x(target, options);

        // Listeners are recreated on every bind so they hold this row's item, file and position.
        mHolder.thumbnailView.setOnClickListener(new ThumbnailClickListener(mItem, this, file));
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
        // items must be non-null.
        return items.size();
    }

    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so removals show up in the caller's list.
        this.items = items;
    }
}
