/*
 * Settings tab with a personalization toggle and three links. initViews sets the toggle image from
 * AdSettings.isPersonalized and shows the toggle only when the channel string resource equals
 * "vivo"; viewClick flips the stored flag, its image and a toast together, or opens
 * FeedbackActivity or PrivacyActivity.
 */
package qualanix.niadg.all.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qualanix.niadg.all.R;
import qualanix.niadg.all.activty.FeedbackActivity;
import qualanix.niadg.all.activty.PrivacyActivity;
import qualanix.niadg.all.ad.AdSettings;
import qualanix.niadg.all.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        // Rereading the stored flag each time the view is built keeps the image matched to it.
        if (AdSettings.isPersonalized()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // GONE also takes the toggle out of layout, so no empty gap is left on other channels.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Image and flag change in the same branch; updating only one would leave the icon
                // showing the wrong state.
                if (AdSettings.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // Both privacy rows open PrivacyActivity and differ only in the int: 1 here, 0
                // below.
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
        }
    }
}
