/*
 * Shows an image full screen in a popup with pinch zoom and a close button, over a blurred,
 * downscaled copy of the same image. The constructor inflates the popup_photo_full layout and
 * wires the close control to dismiss. It then uses the supplied bitmap directly, or, when that
 * bitmap is null, loads the url through Glide and fills in the image and background once the
 * bitmap arrives. onPalette can later recolor the layout two levels above the image from a
 * Palette.
 */
package malayalam.video.status.developerps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import malayalam.video.status.developerps.R;

public class PhotoFullPopupWindow extends PopupWindow {


    ViewGroup parent;

    private static PhotoFullPopupWindow instance;

    View view;
    Context mContext;
    PhotoView photoView;


    public PhotoFullPopupWindow(final Context mContext, int resource, final View view, String url, Bitmap imageBitmap) {
        // The content is inflated with no parent and sized to match the parent in both directions,
        // so it covers the whole window.
        super(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo_full, null),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        setElevation(5.0f);
        this.mContext = mContext;
        this.view = getContentView();

        RelativeLayout ib_close = this.view.findViewById(R.id.ib_close);
        setOutsideTouchable(true);
        // Focusable lets the popup receive key events, so back dismisses it.
        setFocusable(true);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        photoView = this.view.findViewById(R.id.image);
        // Allows zooming up to six times the fitted size.
        photoView.setMaximumScale(6);
        // The image's direct parent receives the blurred background in both branches below.
        parent = (ViewGroup) photoView.getParent();
        if (imageBitmap != null) {
            // The bitmap is scaled to 50x50 before blurring, so the blur works on only 2,500
            // pixels, and the background drawable stretches the result back to the parent's size.
            parent.setBackground(new BitmapDrawable(mContext.getResources(),
                    Constants.fastblur(
                            Bitmap.createScaledBitmap(imageBitmap, 50, 50, true))));
            photoView.setImageBitmap(imageBitmap);
        } else {
            // Disk cache ALL keeps both the source and the decoded image; if loading fails, the
            // launcher icon is shown instead.
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_launcher))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error image.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            parent.setBackground(new BitmapDrawable(mContext.getResources(),
                                    Constants.fastblur(
                                            Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
                            photoView.setImageBitmap(bitmap);
                            // Returning false lets Glide also deliver the bitmap into photoView as
                            // usual.
                            return false;
                        }
                    }).into(photoView);
            // In this branch the popup is shown at once, filling the window that the given view
            // belongs to, while the image is still loading.
            showAtLocation(view, Gravity.FILL, 0, 0);
        }

    }

    public void onPalette(Palette palette) {
        // A null palette leaves the background unchanged; otherwise the dark vibrant swatch is
        // used, or gray if the palette has none.
        if (null != palette) {
            ((ViewGroup) photoView.getParent().getParent()).setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
        }
    }
}
