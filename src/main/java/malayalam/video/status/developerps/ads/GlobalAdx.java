/*
 * Keeps at most one loaded full-screen ad in a static field: loadFullScreen fills it
 * asynchronously, isShow tells whether it is there, and showFullScreenAds uses it once and starts
 * loading the next. Banner and native ads are built per call and placed into the caller's layout,
 * each reading its unit id from SaveData at that moment.
 */
package malayalam.video.status.developerps.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.util.SaveData;

/**
 * Google Mobile Ads with the ad unit ids kept in SaveData: a banner, native ads and one
 * full-screen ad that is shown before a navigation when it has loaded.
 */
public class GlobalAdx {

    /**
     * Shared by every activity; null until a load succeeds, after a failed load, and right after
     * each show.
     */
    private static InterstitialAd interstitialAd;

    public interface onAdWorkCompletedListener {
        void onAdWorkCompleted();
    }

    public static void loadFullScreen(Activity activity) {
        // Initialization runs on every load, including the reload after each show.
        MobileAds.initialize(activity);
        InterstitialAd.load(activity, new SaveData(activity).getFullId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad, so the next showFullScreenAds goes straight
                        // to its listener.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Whether a full-screen ad has loaded and will be shown at the next navigation.
     */
    public static boolean isShow() {
        return interstitialAd != null;
    }

    /**
     * Shows the loaded full-screen ad and calls the listener once it is closed; with no ad loaded
     * the listener is called at once.
     */
    public static void showFullScreenAds(Activity activity, onAdWorkCompletedListener listener) {
        // No ad, whether never loaded, failed or still loading, means the caller's navigation goes
        // on at once.
        if (interstitialAd == null) {
            listener.onAdWorkCompleted();
            return;
        }
        // The callback is set before show so that either closing the ad or failing to show it runs
        // the listener and lets the navigation continue.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdWorkCompleted();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdWorkCompleted();
            }
        });
        interstitialAd.show(activity);
        // Cleared right after show so the same ad is never shown twice; the reload then fills the
        // field for the next navigation.
        interstitialAd = null;
        loadFullScreen(activity);
    }

    public static void loadBanner(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(new SaveData(activity).getBannerId());
        // Emptying the layout first keeps a repeated call from stacking banners.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the container with a native ad in google_native_layout once one loads.
     */
    public static void loadNative(Activity activity, FrameLayout container) {
        new AdLoader.Builder(activity, new SaveData(activity).getNativeId())
                .forNativeAd(ad -> {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_layout, container, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    TextView body = adView.findViewById(R.id.ad_body);
                    TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                    headline.setText(ad.getHeadline());
                    body.setText(ad.getBody());
                    callToAction.setText(ad.getCallToAction());
                    adView.setHeadlineView(headline);
                    adView.setBodyView(body);
                    adView.setCallToActionView(callToAction);
                    adView.setNativeAd(ad);
                    // The old content is removed only once the new ad has arrived, so the
                    // container keeps what it had until then.
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
