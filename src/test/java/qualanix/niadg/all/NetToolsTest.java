/*
 * Starts each tool screen directly with the type and host extras it reads, fills its fields,
 * clicks its action, and then reads the result view together with any tip dialog. Ping and
 * traceroute report from the app's own threads, so their checks poll with waitFor. The info pages
 * and the calculator answer during setup or inside the click. Device values are planted through
 * Robolectric shadows before each info page starts.
 */
package qualanix.niadg.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

import qualanix.niadg.all.activty.FeedbackActivity;
import qualanix.niadg.all.activty.IpCalculatorActivity;
import qualanix.niadg.all.activty.NetUtilActivity;
import qualanix.niadg.all.activty.TracerouteActivity;

/** Ping and traceroute on loopback, the info pages, the IP calculator and feedback. */
@RunWith(RobolectricTestRunner.class)
public class NetToolsTest {

    private static <T extends Activity> T start(Class<T> screen, int type, String host) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type).putExtra("host", host);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String result(Activity activity, String last) throws InterruptedException {
        TextView result = activity.findViewById(R.id.result);
        // Requires last plus a newline at the very end, so the outcome must be the complete final
        // line, such as 成功 for a ping.
        TestSupport.waitFor(() -> result.getText().toString().endsWith(last + "\n"));
        return result.getText().toString();
    }

    private static String submit(Activity activity, String input, String input2) {
        ((TextView) activity.findViewById(R.id.input)).setText(input);
        ((TextView) activity.findViewById(R.id.input2)).setText(input2);
        activity.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Joins the result text with the latest dialog's texts, so one contains check can match
        // either an answer or a tip. The dialog part may come from an earlier click.
        return ((TextView) activity.findViewById(R.id.result)).getText() + TestSupport.dialogTexts();
    }

    @Test
    public void pingFromHomeShowsRepliesAndTheOutcome() throws Exception {
        // Type 2 with a host pings at once, and the ping's reply lines appear before the outcome
        // line.
        assertTrue(result(start(TracerouteActivity.class, 2, "127.0.0.1"), "成功").contains("bytes from 127.0.0.1"));
        Activity ping = start(TracerouteActivity.class, 0, null);
        assertTrue(submit(ping, "", "").contains("请输入域名或者IP"));
        // The .invalid top-level name is reserved and never resolves, so this ping must end in
        // failure.
        submit(ping, "no-such-host.invalid", "");
        result(ping, "失败");
    }

    @Test
    public void tracerouteToLoopbackShowsOneHop() throws Exception {
        Activity trace = start(TracerouteActivity.class, 1, null);
        submit(trace, "127.0.0.1", "");
        // Loopback answers at the first hop, so the whole output is that one line.
        assertEquals("1  127.0.0.1\n", result(trace, "1  127.0.0.1"));
    }

    @Test
    public void infoPagesShowTheDeviceValues() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("192.0.2.15"), 24));
        link.addRoute(new RouteInfo(null, InetAddress.getByName("192.0.2.1"), null, RouteInfo.RTN_UNICAST));
        link.setDnsServers(Collections.singletonList(InetAddress.getByName("192.0.2.53")));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        // The network type is only checked to be one word, since the test does not set it.
        assertTrue(texts(0).matches("(?s)网络类型：\\w+\nIP地址：192.0.2.15\n网关：192.0.2.1\nDNS：192.0.2.53\n"));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setRssi(-45);
        shadowOf(wifi).setLinkSpeed(300);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // WifiInfo.getSSID wraps a readable name in double quotes, and the page prints it as
        // returned.
        assertEquals("SSID：\"home\"\nBSSID：02:00:00:00:00:01\n信号强度：-45dBm\n连接速度：300Mbps\n", texts(1));
        ShadowBuild.setModel("Pixel Test");
        // The version line comes from the SDK Robolectric runs on, so it reads 15 only at that
        // level.
        assertTrue(texts(2).startsWith("型号：Pixel Test\nAndroid版本：15\n"));
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the device page shows only this message.
        assertEquals("未连接网络", texts(2));
    }

    private static String texts(int type) {
        // The result is read right after setup with no waiting, so these pages must fill their
        // text while being created.
        return ((TextView) start(NetUtilActivity.class, type, null).findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void ipCalculatorGivesTheSubnetOrATip() {
        Activity calculator = Robolectric.buildActivity(IpCalculatorActivity.class).setup().get();
        assertEquals("子网掩码：255.255.255.0\n网络地址：192.168.1.0\n广播地址：192.168.1.255\n可用地址：192.168.1.1 - 192.168.1.254\n主机数：254",
                submit(calculator, "192.168.1.10", "24"));
        // A /32 makes the single address its own network, its own broadcast and its one host.
        assertTrue(submit(calculator, "10.0.0.7", "32").startsWith("子网掩码：255.255.255.255\n网络地址：10.0.0.7\n广播地址：10.0.0.7\n可用地址：10.0.0.7 - 10.0.0.7\n主机数：1"));
        // Prefix 33 and octet 256 are both out of range and give the same tip.
        assertTrue(submit(calculator, "192.168.1.10", "33").contains("请输入正确的IP地址和0-32的前缀长度"));
        assertTrue(submit(calculator, "192.168.1.256", "24").contains("请输入正确的IP地址和0-32的前缀长度"));
    }

    @Test
    public void feedbackHandsItsTextToShare() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertTrue(submit(feedback, "", "").contains("请输入反馈内容"));
        submit(feedback, "很好用", "");
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        // The send intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
