/*
 * Lazily created singleton that wraps the ad SDK's loader and shows full-screen video,
 * interstitial and banner ads for the activity most recently passed to withActivity. Callers chain
 * getInstance().withActivity(a) before each show call, since callbacks read the activity field
 * when they fire. Results reach screens through EventBus: AdCloseEvent lets the waiting screen
 * continue, and AdDialogCloseEvent reports a skipped interstitial. In the reward flow the prompt's
 * accept button shows a cached video if one is held, or else loads one and shows it on arrival,
 * and each close preloads the next video into the cache.
 */
package qualanix.niadg.all.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import qualanix.niadg.all.App;
import qualanix.niadg.all.R;

public class AdManager {

    private static final String TAG = "\u5e7f\u544aTAG";

    private static AdManager instance;
    /**
     * Created from AdSdkHolder in the constructor and created again by getInstance whenever it is
     * null.
     */
    private TTAdNative adLoader;
    /**
     * Overwritten by every withActivity call; load callbacks read it when they fire, so a later
     * call changes where a still-pending ad appears.
     */
    private Activity activity;
    /**
     * Preloaded video waiting for the next prompt; set only by loadFullVideo(false) and cleared
     * when a shown cached video closes.
     */
    private TTFullScreenVideoAd fullVideoAd;

    private AdManager() {
        adLoader = AdSdkHolder.getAdManager().createAdNative(App.getContext());
    }

    /**
     * Creates the instance on the first call and retries creating the loader on every call while
     * it is still null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adLoader == null) {
            instance.adLoader = AdSdkHolder.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogClose() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * With showItem true the ad is shown as soon as it loads, and a load error still posts
     * AdCloseEvent so the waiting screen continues; with false the loaded ad is only stored in
     * fullVideoAd.
     */
    public void loadFullVideo(final boolean showItem) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullVideoSlotId())
                .build();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "全屏视频广告，" + code + " : " + message);
                if (showItem) {
                    postAdClose();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showItem) {
                    fullVideoAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            // Posting first lets the waiting screen continue right away; the
                            // following load with false refills the cache.
                            postAdClose();
                            loadFullVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                        }

                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }
        });
    }

    /**
     * Uses the cached video when one is held; otherwise loads with showItem true so the user still
     * sees a video after accepting.
     */
    private void showCachedFullVideo() {
        if (fullVideoAd == null) {
            loadFullVideo(true);
        } else {
            fullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d(TAG, "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "Callback --> FullVideoAd close");
                    // Cleared before posting so the spent ad is not shown again;
                    // loadFullVideo(false) then stores a new one.
                    fullVideoAd = null;
                    postAdClose();
                    loadFullVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "Callback --> FullVideoAd skipped");
                }

            });
            fullVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public void showInterstitial() {
        // When the gates fail, AdDialogCloseEvent is posted instead; once a load is requested,
        // neither an error nor a shown ad posts any event.
        if (adLoader == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdDialogClose();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialSlotId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setOrientation(1)
                .build();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public void loadBanner(final ViewGroup container) {
        // Returns without posting any event when ads are off or removed, leaving the container as
        // it was.
        if (!AdConfig.adsEnabled || AdConfig.adsRemoved) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600.0F, 90.0F)
                .build();
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list, or a null first entry, ends here; otherwise only the first
                // returned ad is rendered.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The interval is in milliseconds: 3000 is three seconds.
                ad.setSlideIntervalTime(3000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container's children are replaced only once rendering succeeds, so a
                        // failed render leaves the previous banner in place.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The dislike dialog is attached only when the SDK supplies at least one filter
                // word; picking a word empties the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnDislikeItemClickListener(new DislikeDialog.OnDislikeItemClickListener() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setOnPromptClickListener(new DislikeDialog.OnPromptClickListener() {
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                // Rendering is started last, after the listener that places the rendered view has
                // been attached.
                ad.render();
            }
        });
    }

    /**
     * Returns this so calls chain; the activity stays set until the next call.
     */
    public AdManager withActivity(Activity act) {
        activity = act;
        return this;
    }

    public void showWatchAdDialog() {
        // When any gate fails, AdCloseEvent is posted at once so the waiting screen continues
        // without a prompt.
        if (adLoader == null || !AdConfig.adsEnabled || AdConfig.adsRemoved || !AdActivity.adPromptEnabled) {
            postAdClose();
        } else {
            // The dialog is not cancelable, so back presses and outside taps do not close it; only
            // its two buttons do.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cleared before the video starts, so later calls skip the prompt and
                            // post AdCloseEvent directly unless the flag is set true again.
                            AdActivity.adPromptEnabled = false;
                            showCachedFullVideo();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling posts no event, so pendingAdClass keeps its value and the
                            // caller's continuation does not run.
                            dialog.cancel();
                        }
                    }).create().show();
        }
    }

}
