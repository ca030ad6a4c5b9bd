/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

import android.content.Context;

public class j_2 {

    public static c h(Context context) {
        return new c(context);
    }
}
