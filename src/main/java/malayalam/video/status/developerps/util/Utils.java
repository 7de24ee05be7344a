/*
 * Static view helpers: a bounce animation on touch, Glide image loading from a URL, a file or a
 * resource id, and a progress dialog. showProgressDialog keeps the dialog it builds in the static
 * dialog field, and hideProgressDialog cancels whatever that field holds. The two calls therefore
 * pair up, and only the most recent dialog can be hidden this way.
 */
package malayalam.video.status.developerps.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import malayalam.video.status.developerps.R;

public class Utils {
    /**
     * Holds the last dialog created by showProgressDialog; a new call replaces the reference
     * without closing the earlier dialog.
     */
    public static Dialog dialog;
    public static boolean isDashboard = true;

    public static void animationPopUp(Context context, View convertView) {
        // Loads the bouncetouch animation and replaces its interpolator with a
        // MyBounceInterpolator before starting it on the view.
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bouncetouch);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.05, 0.2);
        myAnim.setInterpolator(interpolator);
        convertView.startAnimation(myAnim);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {

        // All three loadImage overloads use the same options: automatic disk caching, the accent
        // color as a placeholder while loading, and center cropping so the image fills the view.
        Glide.with(context).load(imageUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.color.colorAccent)
                .centerCrop()
        ).into(imageView);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {

        Glide.with(context).load(file).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.color.colorAccent)
                .centerCrop()
        ).into(imageView);
    }

    public static void loadImage(Context context, int imageId, ImageView imageView) {

        Glide.with(context).load(imageId).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.color.colorAccent)
                .centerCrop()
        ).into(imageView);
    }



    public static Dialog showProgressDialog(Context mContext) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.progress);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The user can dismiss the dialog with back or a touch outside; hideProgressDialog then
        // finds it not showing and does nothing.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // mContext must be an Activity or this cast throws; the indicator name comes from the
        // "indicator" extra of the intent that started it.
        String indicator = ((Activity) mContext).getIntent().getStringExtra("indicator");

        AVLoadingIndicatorView indicatorView = dialog.findViewById(R.id.avi);
        indicatorView.setIndicator(indicator);
        indicatorView.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes and changes only the size so the dialog wraps its
        // content; they are applied after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public static void hideProgressDialog() {
        // Does nothing when no dialog has been shown yet or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
