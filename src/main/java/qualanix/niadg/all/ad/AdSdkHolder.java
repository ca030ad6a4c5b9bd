/*
 * Gives the rest of the app one place to get the ad SDK's manager, returned exactly as TTAdSdk
 * provides it.
 */
package qualanix.niadg.all.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands AdManager the ad SDK's manager.
 */
public class AdSdkHolder {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
