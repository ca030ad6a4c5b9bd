/*
 * Holds a status code, a message and a nested object carrying privContent text, all as public
 * fields.
 */
package qualanix.niadg.all.entity;

public class PolicyModel {
    public final static int SUCCESSCODE=200;
    public final static int USEREXISTCODE=1;
    public final static int ERRORCODE=0;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
