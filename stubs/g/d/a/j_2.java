/*
 * Stand-in for the permission helper library, which is not served here: it checks the
 * permissions with the system and asks for none.
 */
package g.d.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class j_2 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Context context) {
        this.context = context;
    }

    public static j_2 h(Context context) {
        return new j_2(context);
    }

    public j_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Calls a with all permissions when every one is granted, else b with the denied ones. */
    public void f(d_2 listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.a(permissions, true);
        } else {
            listener.b(denied, false);
        }
    }
}
