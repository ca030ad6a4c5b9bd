/*
 * Opens the privacy and agreement pages and the whois screen against the local app server, then
 * waits for the result text each screen fills in after its request. Each test stops the server in
 * finally, because the server binds the fixed port from ApiConfig and one left running would make
 * the next start fail.
 */
package qualanix.niadg.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qualanix.niadg.all.activty.PrivacyActivity;
import qualanix.niadg.all.activty.WhoisActivity;

/** The privacy/agreement pages and the whois lookup, read from the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerPagesTest {

    private static String result(Activity activity) throws InterruptedException {
        TextView result = activity.findViewById(R.id.result);
        // Waits for any text at all, so a reused screen must have its result cleared first.
        TestSupport.waitFor(() -> result.length() > 0);
        return result.getText().toString();
    }

    private static String policy(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The topbar texts come first, and the expected strings show the title twice: once in the
        // bar and once as the fetched text's first line.
        return TestSupport.texts(activity.findViewById(R.id.topbar)) + result(activity);
    }

    @Test
    public void policyPagesShowTheirTextOrLoadFailure() throws Exception {
        HttpServer server = TestSupport.server("stubs/appserver");
        try {
            assertTrue(policy(0).matches("(?s)隐私政策\n隐私政策\n本应用.*"));
            assertTrue(policy(1).matches("(?s)用户协议\n用户协议\n使用本应用.*"));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the request fails and the page ends with the load-failed text.
        assertTrue(policy(0).endsWith("加载失败"));
    }

    @Test
    public void whoisShowsTheRecordOrNotFound() throws Exception {
        HttpServer server = TestSupport.server("stubs/appserver");
        try {
            WhoisActivity activity = Robolectric.buildActivity(WhoisActivity.class).setup().get();
            activity.findViewById(R.id.action).performClick();
            assertTrue(TestSupport.dialogTexts().contains("请输入域名"));
            ((TextView) activity.findViewById(R.id.input)).setText("example.com");
            activity.findViewById(R.id.action).performClick();
            String record = result(activity);
            assertTrue(record, record.startsWith("域名：example.com\n注册商：RESERVED-Internet Assigned Numbers Authority\n创建时间：1995-08-14\n"));
            assertTrue(record, record.endsWith("域名服务器：a.iana-servers.net, b.iana-servers.net\n状态：clientDeleteProhibited, clientTransferProhibited"));
            ((TextView) activity.findViewById(R.id.result)).setText("");
            ((TextView) activity.findViewById(R.id.input)).setText("unknown.test");
            activity.findViewById(R.id.action).performClick();
            assertEquals("未查询到该域名信息", result(activity));
        } finally {
            server.stop(0);
        }
    }
}
