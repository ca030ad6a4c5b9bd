/*
 * Clicks each button on the home tab, each tile on tab 2 and each row on tab 3, then reads the
 * intent Robolectric recorded to see which screen would start and with which type and host extras.
 * The last test also checks that the personalised-ads toggle keeps its state across a tab switch.
 */
package qualanix.niadg.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qualanix.niadg.all.activty.FeedbackActivity;
import qualanix.niadg.all.activty.IpCalculatorActivity;
import qualanix.niadg.all.activty.MainActivity;
import qualanix.niadg.all.activty.NetUtilActivity;
import qualanix.niadg.all.activty.PrivacyActivity;
import qualanix.niadg.all.activty.TracerouteActivity;
import qualanix.niadg.all.activty.WakeActivity;
import qualanix.niadg.all.activty.WhoisActivity;
import qualanix.niadg.all.activty.WlqdActivity;
import qualanix.niadg.all.ad.AdConfig;
import qualanix.niadg.all.ad.AdSettings;

/** Each home button, tab2 tile and settings row opens its screen, through the ad gate's defaults. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // AdConfig's fields are static and AdTest changes them; mode 0 with ads kept is the
        // setting under which these clicks start their screen directly.
        AdConfig.adMode = 0;
        AdConfig.adsRemoved = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String opened(View view, Class<?> screen, int type) {
        view.performClick();
        // Runs whatever the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the oldest recorded intent off Robolectric's queue, so the checks must
        // follow click order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // -1 is only the default here, so an expected -1 means the screen got no type extra.
        assertEquals(type, intent.getIntExtra("type", -1));
        return intent.getStringExtra("host");
    }

    @Test
    public void homeButtonsOpenTheirTools() {
        opened(activity.findViewById(R.id.safe), WlqdActivity.class, -1);
        opened(activity.findViewById(R.id.net), NetUtilActivity.class, 0);
        opened(activity.findViewById(R.id.dns), WhoisActivity.class, -1);
        opened(activity.findViewById(R.id.local), NetUtilActivity.class, 2);
        // With the input empty, start shows a tip dialog instead of opening a screen.
        activity.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.dialogTexts().contains("请输入域名或者IP"));
        ((EditText) activity.findViewById(R.id.input)).setText("127.0.0.1");
        // The typed host is passed on with type 2, the same extras NetToolsTest uses to ping at
        // once.
        assertEquals("127.0.0.1", opened(activity.findViewById(R.id.start), TracerouteActivity.class, 2));
    }

    @Test
    public void tab2TilesOpenTheirTools() {
        activity.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView top = activity.findViewById(R.id.list);
        RecyclerView bottom = activity.findViewById(R.id.list2);
        // getChildAt indexes the children laid out on screen, which match adapter positions only
        // while the list is unscrolled.
        opened(top.getChildAt(0), WakeActivity.class, -1);
        opened(top.getChildAt(1), IpCalculatorActivity.class, -1);
        // Ping, traceroute and the home ping share TracerouteActivity and are told apart by type:
        // 1 here, 0 in the lower list, 2 from home.
        opened(top.getChildAt(2), TracerouteActivity.class, 1);
        opened(bottom.getChildAt(0), TracerouteActivity.class, 0);
        opened(bottom.getChildAt(1), NetUtilActivity.class, 1);
    }

    @Test
    public void settingsRowsOpenTheirPagesAndTheToggleIsKept() {
        activity.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opened(activity.findViewById(R.id.feedback), FeedbackActivity.class, -1);
        // Both rows open PrivacyActivity; ServerPagesTest shows type 1 as the user agreement and
        // type 0 as the privacy policy.
        opened(activity.findViewById(R.id.policy), PrivacyActivity.class, 1);
        opened(activity.findViewById(R.id.layoutPrivacy), PrivacyActivity.class, 0);
        ImageView toggle = activity.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // getCreatedFromResId gives the resource the shadowed drawable was loaded from, so the
        // icon is checked by id.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tab1).performClick();
        activity.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle is looked up again after leaving and returning to tab 3, and it must now show
        // the closed icon.
        toggle = activity.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertFalse(AdSettings.isPersonalized());
    }
}
