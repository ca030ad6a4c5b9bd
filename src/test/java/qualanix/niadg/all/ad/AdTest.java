/*
 * Tests the ad gate through the stub ad SDK. It checks banner placement and the pending
 * full-screen ad under each adMode, and the watch-ad prompt that holds a tool back until an ad is
 * watched. It also covers the removed-ads switch, the dislike dialog, and loading ad config from
 * the local server at app start. The state under test is static, so setUp restores known values
 * before each test.
 */
package qualanix.niadg.all.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import qualanix.niadg.all.App;
import qualanix.niadg.all.R;
import qualanix.niadg.all.TestSupport;
import qualanix.niadg.all.activty.MainActivity;
import qualanix.niadg.all.activty.NetUtilActivity;
import qualanix.niadg.all.activty.WakeActivity;
import qualanix.niadg.all.activty.WlqdActivity;

/** Banners, interstitial, the watch-ad prompt, closeAd, the dislike dialog and the config from the app server. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
        // The slot ids are non-empty because the stub SDK reports an error for an empty code id
        // and loads nothing.
        AdConfig.setBannerSlotId("1");
        AdConfig.setInterstitialSlotId("2");
        AdConfig.setFullVideoSlotId("4");
        AdActivity.lastAdShowTime = 0;
        AdActivity.adPromptEnabled = true;
    }

    private WakeActivity wake() {
        AdActivity.lastAdShowTime = 0;
        return Robolectric.buildActivity(WakeActivity.class).setup().get();
    }

    private String opened(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means the click started nothing, as when the prompt was shown instead.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bannersAndInterstitialFollowAdMode() {
        WakeActivity activity = wake();
        assertTrue(TestSupport.texts(activity.findViewById(R.id.bannerView)).contains("广告"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerView2)).getChildCount());
        // Mode 0 puts a placeholder banner in bannerView, leaves bannerView2 empty and queues no
        // full-screen ad. Mode 1 moves the banner to bannerView2 and queues one.
        assertFalse(activity.fullScreenPending);
        AdConfig.adMode = 1;
        activity = wake();
        assertTrue(TestSupport.texts(activity.findViewById(R.id.bannerView2)).contains("广告"));
        assertTrue(activity.fullScreenPending);
    }

    @Test
    public void watchAdPromptGatesToolsOncePerProcess() throws Exception {
        // A new bus, as in a new process: earlier tests' screens would also answer AdCloseEvent.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault builds a new bus when this field is null, so the field must be
        // cleared before MainActivity registers.
        bus.set(null, null);
        AdConfig.adMode = 2;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under mode 2, the first tool click shows the prompt and starts nothing.
        assertNull(opened(activity, R.id.safe));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling leaves the tool unopened, and the next click prompts again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(opened(activity, R.id.safe));
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The stub's full-screen ad reports shown, complete and closed at once, so the tool opens
        // within this idle.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WlqdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Once an ad has been watched, another tool opens with no prompt.
        assertEquals(NetUtilActivity.class.getName(), opened(activity, R.id.net));
    }

    @Test
    public void closeAdLoadsNoAdsAndOpensToolsAtOnce() {
        AdConfig.adsRemoved = true;
        AdConfig.adMode = 2;
        // With ads removed, no banner is loaded even in mode 2.
        assertEquals(0, ((ViewGroup) wake().findViewById(R.id.bannerView)).getChildCount());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WlqdActivity.class.getName(), opened(activity, R.id.safe));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dislikeReasonEmptiesTheBanner() {
        ViewGroup banner = wake().findViewById(R.id.bannerView);
        // The stub banner's close mark opens the dislike dialog, and picking a reason empties the
        // banner.
        TestSupport.withText(banner, "✕").performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不感兴趣").performClick();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void configAtStartComesFromTheAppServer() throws Exception {
        HttpServer server = TestSupport.server("stubs/appserver");
        AdConfig.adMode = 0;
        // Emptied so the wait can tell when onCreate's fetch has stored the new config.
        AdConfig.setBannerSlotId("");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        TestSupport.waitFor(() -> AdConfig.getBannerSlotId().equals("900000001"));
        // adMode was set to 0 above, so a value of 1 here shows it came from the server's data.
        assertEquals(1, AdConfig.adMode);
        assertEquals("900000002", AdConfig.getInterstitialSlotId());
        assertEquals("900000003", AdConfig.getSplashSlotId());
        assertEquals("900000004", AdConfig.getFullVideoSlotId());
        assertFalse(AdConfig.adsRemoved);
        server.stop(0);
        server = TestSupport.server(folder.getRoot().getPath());
        // These are set to values the stubs data would not give, so a failed fetch must leave them
        // unchanged.
        AdConfig.adsRemoved = true;
        AdConfig.adMode = 0;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // A fixed wait is used because an unchanged config gives nothing to poll for.
        Thread.sleep(1000);
        server.stop(0);
        assertTrue(AdConfig.adsRemoved);
        assertEquals(0, AdConfig.adMode);
    }
}
