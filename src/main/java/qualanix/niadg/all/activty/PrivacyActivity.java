/*
 * Opens the tool screen without its form. On a background thread it requests the policy text of
 * the given type from the server, then posts that text or an error message back to the result
 * view.
 */
package qualanix.niadg.all.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;
import qualanix.niadg.all.entity.ApiConfig;
import qualanix.niadg.all.entity.PolicyModel;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) fetched from the app server.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        initTopBar(type == 0 ? "隐私政策" : "用户协议");
        findViewById(R.id.form).setVisibility(View.GONE);
        TextView result = findViewById(R.id.result);
        // The request runs off the main thread, since Android rejects network calls there; the
        // view is touched only through runOnUiThread.
        new Thread(() -> {
            String text;
            try {
                PolicyModel model = ApiConfig.get(ApiConfig.getPolicy + "?type=" + type, PolicyModel.class);
                // A non-success code shows the server's msg instead of the content; an IOException
                // shows the load-failed text.
                text = model.code == PolicyModel.SUCCESSCODE ? model.obj.privContent : model.msg;
            } catch (IOException e) {
                text = "加载失败";
            }
            // text is assigned in two branches, so it is not effectively final. This copy lets the
            // lambda capture it.
            String shown = text;
            runOnUiThread(() -> result.setText(shown));
        }).start();
    }
}
