/*
 * Stand-in for the permission helper library, which is not served here: it checks the
 * permissions with the system and asks for none.
 */
package g.d.a;

import java.util.List;

public interface d_2 {
    void a(List<String> permissionsGranted, boolean all);

    void b(List<String> permissionDenied, boolean never);
}
