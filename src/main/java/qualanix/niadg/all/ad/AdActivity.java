/*
 * Base activity that adds ad handling to BaseActivity through static, process-wide state shared
 * with AdFragment and AdManager. showBanners throttles interstitial and banner loads to once per
 * adIntervalMs across all subclasses. showAdThenContinue either calls onAdFinished at once or
 * records the caller's class name and waits for an AdCloseEvent, which adClose matches by name.
 * Instances are registered with the default EventBus from onCreate to onDestroy, so only live
 * activities receive the events.
 */
package qualanix.niadg.all.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qualanix.niadg.all.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    public static long adTimestamp;
    /**
     * AdManager clears this when the user accepts the watch-ad prompt; while it is false,
     * showWatchAdDialog posts AdCloseEvent without prompting.
     */
    public static boolean adPromptEnabled = true;
    /**
     * Class name of the screen waiting for an ad to close; shared with AdFragment, and cleared by
     * the first matching subscriber.
     */
    public static String pendingAdClass;
    /**
     * 3600000 ms is one hour.
     */
    public static long adIntervalMs = 3600000L;
    /**
     * Starts at zero, so the first showBanners call in the process passes the interval check.
     */
    public static long lastAdShowTime;
    protected boolean fullScreenPending = false;

    private void loadFullScreenAd() {
        // With adMode 0 no interstitial is requested and fullScreenPending stays false.
        if (AdConfig.adMode == 0) return;
        fullScreenPending = true;
        AdManager.getInstance().withActivity(this).showInterstitial();
    }

    private void loadBanner(ViewGroup bannerView) {
        AdManager.getInstance().withActivity(this).loadBanner(bannerView);
    }

    protected void showAdThenContinue() {
        if (AdConfig.adsRemoved) {
            onAdFinished();
            return;
        }
        pendingAdClass = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager.getInstance().withActivity(this).showWatchAdDialog();
        } else {
            onAdFinished();
        }
    }

    protected void showBanners(ViewGroup bannerView1, ViewGroup bannerView2) {
        if (AdConfig.adsRemoved) return;
        // Example: with the one-hour default, a screen opened 30 minutes after the last load gets
        // no ads at all, banners included, because every load sits inside this check.
        if (System.currentTimeMillis() - lastAdShowTime >= adIntervalMs) {
            lastAdShowTime = System.currentTimeMillis();
            loadFullScreenAd(); // interstitial
            if (AdConfig.adMode != 0) {
                loadBanner(bannerView2);
            }
            loadBanner(bannerView1);
        }
    }

    protected void onAdFinished() {
        // override in subclass to continue after the ad
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered AdActivity receives the event; the name match picks the one that asked,
        // and clearing pendingAdClass first stops another instance of the same class from
        // continuing too.
        if (this.getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            this.onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (this.fullScreenPending) {
            this.fullScreenPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
