/*
 * Pairs an ip string with a mac string, both public fields.
 */
package qualanix.niadg.all.entity;

public class WakeModel {

    public WakeModel(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }

    public String ip;
    public String mac;
}
