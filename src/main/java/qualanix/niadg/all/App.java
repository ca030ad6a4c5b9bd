/*
 * Runs once per process before any activity. It stores itself as the shared context, then starts a
 * background thread that fetches this package's ad config and copies it into AdConfig's static
 * fields. Code that reads AdConfig sees its defaults until that thread has finished.
 */
package qualanix.niadg.all;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

import qualanix.niadg.all.ad.AdConfig;
import qualanix.niadg.all.entity.AdConfigModel;
import qualanix.niadg.all.entity.ApiConfig;

/**
 * Keeps the application context for code without one, and loads the ad config from the app
 * server at start. Any failure leaves AdConfig's defaults.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the thread starts, so App.getContext, which AdSettings uses, is ready before
        // any activity runs.
        context = this;
        new Thread(() -> loadAdConfig()).start();
    }

    private void loadAdConfig() {
        try {
            // The network request runs here, off the main thread, because Android refuses network
            // calls on the main thread.
            AdConfigModel model = ApiConfig.get(ApiConfig.queryConfigByKey + "?key=" + getPackageName(), AdConfigModel.class);
            if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                // Only closeAd == 1 removes ads; any other value keeps them. The fields are
                // written in this order, so a later failure keeps the assignments already made
                // above it. For example, a missing adMode makes parseInt throw after adsRemoved is
                // set.
                AdConfig.adsRemoved = model.getCloseAd() == 1;
                Map<String, String> obj = model.getObj();
                AdConfig.adMode = Integer.parseInt(obj.get("adMode"));
                AdConfig.setBannerSlotId(obj.get("bannerSlotId"));
                AdConfig.setInterstitialSlotId(obj.get("interstitialSlotId"));
                AdConfig.setSplashSlotId(obj.get("splashSlotId"));
                AdConfig.setFullVideoSlotId(obj.get("fullVideoSlotId"));
            }
        } catch (Exception e) {
            Log.i("App", "ad config not loaded: " + e);
        }
    }
}
