/*
 * Home tab whose five buttons each go through AdFragment before acting: onClick stores the pressed
 * view and calls showAdThenContinue, and onAdContinue later posts dispatchClick, which switches on
 * that view's id to open a screen. The start button also reads the host field and stops with a tip
 * when it is empty.
 */
package qualanix.niadg.all.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import qualanix.niadg.all.R;
import qualanix.niadg.all.activty.NetUtilActivity;
import qualanix.niadg.all.activty.TracerouteActivity;
import qualanix.niadg.all.activty.WhoisActivity;
import qualanix.niadg.all.activty.WlqdActivity;
import qualanix.niadg.all.ad.AdFragment;

public class HomeFrament extends AdFragment {
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Null until the first click; dispatchClick reads it, so onAdContinue must only come after
     * onClick.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
    }

    @Override
    protected void onAdContinue() {
        topbar.post(() -> dispatchClick());
    }

    @OnClick({R.id.safe, R.id.net, R.id.dns, R.id.local, R.id.start})
    public void onClick(View view){
        // Only the last view is kept; a second press before onAdContinue replaces the first.
        clickedView = view;
        showAdThenContinue();
    }

    private void dispatchClick(){
        switch (clickedView.getId()){
            case R.id.safe:
                startActivity(new Intent(getContext(), WlqdActivity.class));
                break;
            case R.id.net:
                NetUtilActivity.start(getContext(), 0);
                break;
            case R.id.dns:
                startActivity(new Intent(getContext(), WhoisActivity.class));
                break;
            case R.id.local:
                NetUtilActivity.start(getContext(), 2);
                break;
            case R.id.start:{
                QMUIKeyboardHelper.hideKeyboard(topbar);
                String value = input.getText().toString();
                // Catches only null or zero-length text; a lone space passes through to
                // TracerouteActivity untrimmed.
                if (TextUtils.isEmpty(value)) {
                    showTip(topbar, "请输入域名或者IP");
                    return;
                }
                TracerouteActivity.startWithHost(getContext(), 2, value);
                break;
            }
        }
    }
}
