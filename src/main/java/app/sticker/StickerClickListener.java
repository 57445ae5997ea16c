/*
 * Toggles the enlarged sticker preview owned by a StickerAdapter when a grid cell is tapped. If
 * the preview is open, it is closed. Otherwise the cell becomes the anchor, the preview is centred
 * on it and pushed back inside the grid, it gets a fresh Fresco controller for the sticker, it is
 * shown, and the grid is dimmed. All shared state lives on the adapter, and each listener carries
 * only its cell's position and holder.
 */
package app.sticker;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class StickerClickListener implements  View.OnClickListener{
    public final StickerAdapter adapter;
    public final int position;
    public final PreviewViewHolder holder;

    public StickerClickListener(StickerAdapter adapter , int position, PreviewViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter adapter = this.adapter;
        int position = this.position;
        PreviewViewHolder holder = this.holder;

        // A tap on any cell closes an open preview, including a tap on the cell it came from.
        boolean isVisible = adapter.previewView != null && adapter.previewView.getVisibility() == View.VISIBLE;
        if (isVisible) {
            adapter.hidePreview();
        } else {
            // remember the tapped sticker as the anchor of the preview
            View stickerView = holder.previewImage;
            adapter.anchorView = stickerView;

            if (adapter.previewView != null) {
                // Casts the RecyclerView's layout params to margin params. The left margin shifts
                // the anchor into the parent's coordinates, and the right margin widens the
                // allowed area on that side.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) adapter.recyclerView.getLayoutParams();
                final int marginLeft = marginParams.leftMargin;
                final int marginRight = marginParams.rightMargin;
                final int recyclerWidth = adapter.recyclerView.getWidth();
                final int recyclerHeight = adapter.recyclerView.getHeight();

                // The holder is looked up again by position; if none is laid out for it,
                // hidePreview is called and the preview keeps its last position.
                PreviewViewHolder viewHolder = (PreviewViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder == null) {
                    adapter.hidePreview();
                } else {
                    adapter.anchorView = viewHolder.itemView;
                    final float anchorCenterX = adapter.anchorView.getX() + marginLeft + ((float) adapter.anchorView.getWidth() / 2f);
                    final float anchorCenterY = adapter.anchorView.getY() + ((float) adapter.anchorView.getHeight() / 2f);
                    // Centres the preview on the anchor. For example, an anchor at x 20 with width
                    // 80 and left margin 16 gives anchorCenterX 76, and a 300-wide preview gets
                    // popupX -74, which the next step clamps to 0.
                    adapter.popupX = anchorCenterX - ((float) adapter.previewView.getWidth() / 2f);
                    adapter.popupY = anchorCenterY - ((float) adapter.previewView.getHeight() / 2f);

                    // ensure left corners isn't out of bounds
                    adapter.popupX = Math.max(adapter.popupX, (float) 0);
                    adapter.popupY = Math.max(adapter.popupY, (float) 0);

                    // ensure right and bottom corners aren't out of bounds
                    final float popupViewRightBoundsOverflow = Math.max(adapter.popupX + adapter.previewView.getWidth() - recyclerWidth - marginRight, (float) 0);
                    final float popupViewBottomBoundsOverflow = Math.max(adapter.popupY + adapter.previewView.getHeight() - recyclerHeight, (float) 0);
                    adapter.popupX -= popupViewRightBoundsOverflow;
                    adapter.popupY -= popupViewBottomBoundsOverflow;

                    adapter.previewView.setX(adapter.popupX);
                    adapter.previewView.setY(adapter.popupY);
                }

                final StickerPack packInfo = adapter.packInfo;
                // Uses the same URI that onBindViewHolder gave the cell.
                Uri uri = StickerImageUtil.getStickerUri(packInfo.identifier, packInfo.stickers.get(position).imageFileName);
                PipelineDraweeControllerBuilderSupplier builderSupplier = Fresco.sDraweeControllerBuilderSupplier;
                // Builds a Fresco controller from the global supplier's fields with no caller
                // context; a null URI leaves the image request null.
                PipelineDraweeControllerBuilder controllerBuilder = new PipelineDraweeControllerBuilder(builderSupplier.mContext, builderSupplier.mPipelineDraweeControllerFactory, builderSupplier.mImagePipeline, null, null);
                ImageRequest imageRequest = null;
                controllerBuilder.mCallerContext = null;
                if (uri != null) {
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder();
                    requestBuilder.mSourceUri = uri;
                    requestBuilder.mRotationOptions = RotationOptions.autoRotate();
                    imageRequest = requestBuilder.build();
                }
                controllerBuilder.mImageRequest = imageRequest;
                // play animated stickers automatically
                controllerBuilder.mAutoPlayAnimations = true;
                final AbstractDraweeController previewController = controllerBuilder.build();
                adapter.previewView.setImageResource(adapter.placeholderRes);
                adapter.previewView.setController(previewController);
                adapter.previewView.setVisibility(View.VISIBLE);
                // Dims the grid to 20 percent opacity behind the preview; hidePreview restores
                // full opacity.
                adapter.recyclerView.setAlpha(0.2f);

                // Taps on the preview itself go to an ActionClickListener built with 2 and this
                // adapter.
                adapter.previewView.setOnClickListener(new ActionClickListener(2, adapter));
            }
        }
    }
}
