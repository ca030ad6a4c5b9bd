/*
 * Stand-in for the LAN scanner library, which is not served here: a small working replacement
 * of the members the app calls.
 */
package g.f.a.h;

/** One host that answered: a its ip, b its name, c its MAC (empty when unknown). */
public class a {
    public String a;
    public String b;
    public String c;
}
