/*
 * Static ad settings shared across the ad package: slot IDs with getters and setters, a channel,
 * and three flags. adsEnabled and adsRemoved gate the interstitial, banner and prompt paths in
 * AdManager, and adsRemoved also lets showAdThenContinue continue at once. adMode chooses between
 * the plain and the prompt flows.
 */
package qualanix.niadg.all.ad;

public class AdConfig {

    public static String appId = "YOUR_APP_ID";
    private static String channel = "1";
    private static String splashSlotId = "";
    private static String fullVideoSlotId = "";
    private static String interstitialSlotId = "";
    private static String bannerSlotId = "";

    public static boolean adsEnabled = true;
    public static boolean adsRemoved = false;
    /**
     * With 0, AdActivity skips the interstitial and the second banner; with 2, showAdThenContinue
     * shows the watch-ad prompt; any other value loads both but continues without prompting.
     */
    public static int adMode = 0;

    public static String getChannel() { return channel; }
    public static String getBannerSlotId() { return bannerSlotId; }
    public static String getInterstitialSlotId() { return interstitialSlotId; }
    public static String getSplashSlotId() { return splashSlotId; }
    public static String getFullVideoSlotId() { return fullVideoSlotId; }

    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setAppId(String appId) {
    }

    public static void setInterstitialSlotId(String interstitialSlotId) {
        AdConfig.interstitialSlotId = interstitialSlotId;
    }

    public static void setSplashSlotId(String splashSlotId) {
        AdConfig.splashSlotId = splashSlotId;
    }

    public static void setFullVideoSlotId(String fullVideoSlotId) {
        AdConfig.fullVideoSlotId = fullVideoSlotId;
    }
}
