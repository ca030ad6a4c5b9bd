/*
 * Stores the personalized-ads switch in the private ad_settings preferences under the key
 * personalized. Reading returns true when nothing has been saved.
 */
package qualanix.niadg.all.ad;

import android.content.Context;
import android.content.SharedPreferences;

import qualanix.niadg.all.App;

/**
 * The 个性化推荐 switch, kept in SharedPreferences; on by default.
 */
public class AdSettings {

    private static SharedPreferences preferences() {
        // Needs App.onCreate to have run, since the context comes from App.getContext.
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        return preferences().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        preferences().edit().putBoolean("personalized", personalized).apply();
    }
}
