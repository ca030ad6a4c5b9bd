/*
 * Stand-in for the LAN scanner library, which is not served here: a small working replacement
 * of the members the app calls.
 */
package g.f.a;

import android.app.ActivityThread;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

public class e_2 {
    private static final e_2 instance = new e_2();

    public static e_2 l() {
        return instance;
    }

    /**
     * Sweeps the /24 of the Wi-Fi address off the main thread: each host that answers goes to
     * b as it is found, the whole list to a at the end. With no Wi-Fi address nothing is scanned.
     */
    public void j(b listener) {
        WifiManager wifi = (WifiManager) ActivityThread.currentApplication().getSystemService(Context.WIFI_SERVICE);
        int address = wifi.getConnectionInfo().getIpAddress();
        if (address == 0) {
            return;
        }
        String prefix = (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + ".";
        new Thread(() -> {
            ArrayList<g.f.a.h.a> hosts = new ArrayList<>();
            for (int i = 1; i < 255; i++) {
                try {
                    if (InetAddress.getByName(prefix + i).isReachable(200)) {
                        g.f.a.h.a host = new g.f.a.h.a();
                        host.a = prefix + i;
                        host.b = host.a;
                        host.c = mac(host.a);
                        hosts.add(host);
                        listener.b(host);
                    }
                } catch (IOException e) {
                    // not reachable
                }
            }
            listener.a(hosts);
        }).start();
    }

    /** The MAC of ip in the system's ARP table, or "". */
    private static String mac(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] columns = line.trim().split("\\s+");
                if (columns[0].equals(ip) && columns.length > 3 && !columns[3].equals("00:00:00:00:00:00")) {
                    return columns[3];
                }
            }
        } catch (IOException e) {
            // no ARP table
        }
        return "";
    }

    public interface b {
        void a(ArrayList<g.f.a.h.a> results);

        void b(g.f.a.h.a ipModel);
    }
}
