/*
 * Builds a read-only report chosen by the type extra and shows it in the tool screen's result
 * view, with the input form hidden. info reads the active network's link properties, the Wi-Fi
 * connection info, or the device model and interface addresses. line formats every entry the same
 * way. The report is built once, when the screen opens, and is never refreshed.
 */
package qualanix.niadg.all.activty;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;

/**
 * "label：value" lines about the network (type 0), the Wi-Fi (type 1) or this device (type 2).
 */
public class NetUtilActivity extends BaseActivity {
    private static final String[] TITLES = {"网络信息", "WiFi信息", "本机信息"};

    /**
     * The type extra picks both the title from TITLES and the report; callers pass 0, 1 or 2.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, NetUtilActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 0, the network report.
        int type = getIntent().getIntExtra("type", 0);
        initTopBar(TITLES[type]);
        findViewById(R.id.form).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.result)).setText(info(type));
    }

    private String info(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // With no active network, every type shows only the not-connected message, the device
        // report included.
        Network network = connectivity.getActiveNetwork();
        if (network == null) {
            return "未连接网络";
        }
        StringBuilder text = new StringBuilder();
        if (type == 0) {
            LinkProperties link = connectivity.getLinkProperties(network);
            line(text, "网络类型", connectivity.getActiveNetworkInfo().getTypeName());
            // An interface can carry several addresses, such as one IPv4 and one IPv6 address, and
            // each gets its own IP line.
            for (LinkAddress address : link.getLinkAddresses()) {
                line(text, "IP地址", address.getAddress().getHostAddress());
            }
            for (RouteInfo route : link.getRoutes()) {
                // Only default routes that have a gateway are listed, so routes without a next hop
                // add no line.
                if (route.isDefaultRoute() && route.getGateway() != null) {
                    line(text, "网关", route.getGateway().getHostAddress());
                }
            }
            for (InetAddress dns : link.getDnsServers()) {
                line(text, "DNS", dns.getHostAddress());
            }
        } else if (type == 1) {
            // The WifiManager is taken from the application context. The values are whatever the
            // current connection info reports, with signal strength in dBm and link speed in Mbps.
            WifiInfo wifi = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
            line(text, "SSID", wifi.getSSID());
            line(text, "BSSID", wifi.getBSSID());
            line(text, "信号强度", wifi.getRssi() + "dBm");
            line(text, "连接速度", wifi.getLinkSpeed() + "Mbps");
        } else {
            line(text, "型号", Build.MODEL);
            line(text, "Android版本", Build.VERSION.RELEASE);
            try {
                // Walks every interface and keeps only its non-loopback IPv4 addresses, skipping
                // IPv6. A device on both Wi-Fi and mobile data therefore lists one IP line per
                // interface.
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                            line(text, "IP地址", address.getHostAddress());
                        }
                    }
                }
            } catch (SocketException e) {
                // If the interfaces can't be listed, one line with the unknown value stands in for
                // all addresses.
                line(text, "IP地址", "未知");
            }
        }
        return text.toString();
    }

    /**
     * Each entry is the label, a full-width colon, the value and a newline, so every report ends
     * with a newline.
     */
    private static void line(StringBuilder text, String label, String value) {
        text.append(label).append("：").append(value).append('\n');
    }
}
