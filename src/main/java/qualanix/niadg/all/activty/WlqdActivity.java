/*
 * Network diagnosis screen that passes itself to a detector as three listener types, asks for fine
 * location permission after initView returns, and, once the permission is granted, runs a timed
 * three-step animation. Each grant disables the test button, stops the detector if it reports
 * running, and spins all three icons. Fixed delays of 5, 6 and 7 seconds then swap each icon to a
 * check mark, and the last step re-enables the button. Pressing the button goes through
 * showAdThenContinue, whose onAdFinished repeats the permission request. Results delivered to d
 * fill the three text views.
 */
package qualanix.niadg.all.activty;

import android.Manifest;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.c.a.b;
import g.c.a.d_2;
import g.c.a.e_2;
import g.c.a.f_2;
import g.c.a.g_2;
import g.d.a.j_2;

import java.util.List;

import qualanix.niadg.all.R;
import qualanix.niadg.all.ad.AdActivity;

/**
 * Network diagnosis screen: shows the current network info and a staged
 * check animation for the three steps.
 */
public class WlqdActivity extends AdActivity implements d_2, e_2, f_2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btnTest)
    QMUIAlphaImageButton btnTest;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created in initView from g.c.a.j_2.h, with this activity passed to its d, b and e methods;
     * stopTest is its only other user.
     */
    private g.c.a.c detector;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wlqd;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("\u7f51\u7edc\u8bca\u65ad");

        // Must run before requestPermissionDelayed, because a grant calls stopTest, which
        // dereferences detector.
        detector = g.c.a.j_2.h(this);
        detector.d(this);
        detector.b(this);
        detector.e(this);

        requestPermissionDelayed();

        showBanners(bannerView, findViewById(R.id.bannerView2));
    }

    /** Posts the permission request to the top bar's message queue. */
    private void requestPermissionDelayed() {
        topBar.post(() -> requestLocationPermission());
    }

    /** Requests the fine location permission and starts the check when it is granted. */
    private void requestLocationPermission() {
        j_2.h(context).e(Manifest.permission.ACCESS_FINE_LOCATION).f(new g.d.a.d_2() {
            @Override
            public void a(List<String> permissionsGranted, boolean all) {
                // The check runs only when all is true; otherwise the same toast as the denial
                // callback b is shown and the button state is untouched.
                if (all) {
                    // Disabled so the run cannot be restarted while its delayed steps are pending;
                    // showStep3Done re-enables it.
                    btnTest.setEnabled(false);
                    stopTest();
                    startLoadingAnimation();
                }else {
                    Toast.makeText(context, "\u83b7\u53d6\u6743\u9650\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void b(List<String> permissionDenied, boolean never) {
                Toast.makeText(context, "\u83b7\u53d6\u6743\u9650\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Start the spinner animation on all three step icons. */
    private void startLoadingAnimation(){
        // One Animation instance is started on all three icons, so they rotate together.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        iv1.startAnimation(rotateAnimation);
        iv2.startAnimation(rotateAnimation);
        iv3.startAnimation(rotateAnimation);
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        iv3.setVisibility(View.VISIBLE);
        iv1.setBackgroundResource(R.mipmap.zhuanquan);
        iv2.setBackgroundResource(R.mipmap.zhuanquan);
        iv3.setBackgroundResource(R.mipmap.zhuanquan);
        // Simulate staggered completion
        iv1.postDelayed(() -> showStep1Done(), 5000);
        // The delays all count from this call, so the steps finish at 5 s, 6 s and 7 s, one second
        // apart; all three are queued on iv1 whichever icon they update.
        iv1.postDelayed(() -> showStep2Done(), 6000);
        iv1.postDelayed(() -> showStep3Done(), 7000);
    }

    /** Show the check mark for step 1. */
    private void showStep1Done() {
        iv1.clearAnimation();
        iv1.setBackgroundResource(R.mipmap.gou);
    }

    /** Show the check mark for step 2. */
    private void showStep2Done() {
        iv2.clearAnimation();
        iv2.setBackgroundResource(R.mipmap.gou);
    }

    /** Show the check mark for step 3 and re-enable the test button. */
    private void showStep3Done() {
        iv3.clearAnimation();
        iv3.setBackgroundResource(R.mipmap.gou);
        btnTest.setEnabled(true);
    }

    @OnClick(R.id.btnTest)
    public void startTest(View v) {
        // The check itself starts from onAdFinished, either at once or after an AdCloseEvent
        // naming this class arrives.
        showAdThenContinue();
    }

    @Override
    protected void onAdFinished() {
        // Requesting again means each confirmed press restarts the three steps from the spinner
        // state after a fresh grant.
        requestLocationPermission();
    }

    /** Stops the detector if it is running. */
    private void stopTest(){
        if (detector.c()) {
            detector.a();
        }
    }


    @Override
    public void b(boolean reachable) {

    }

    @Override
    public void d(List<b> results) {
        // Null or empty input returns early; otherwise every entry whose b() is true overwrites
        // the three text views, so the last such entry is the one shown.
        if (results == null || results.size() <= 0) {
            return;
        }
        for (b item : results) {
            if (item.b()) {
                tv1.setText(item.f());
                tv2.setText(item.i());
                tv3.setText(item.d());
            }
        }
    }

    @Override
    public void f(g_2 result) {

    }
}
