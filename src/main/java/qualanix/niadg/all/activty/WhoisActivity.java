/*
 * Reads a domain name from the tool form and queries the server's whois endpoint on a background
 * thread. It then shows either the record's fields, one per line, or a not-found message in the
 * result view.
 */
package qualanix.niadg.all.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;
import qualanix.niadg.all.entity.ApiConfig;
import qualanix.niadg.all.entity.WhoisModel;

/**
 * Looks up a domain's whois record on the app server.
 */
public class WhoisActivity extends BaseActivity {
    private EditText domain;
    private TextView result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        initTopBar("域名查询");
        domain = initForm("请输入域名", "查询", this::query);
        result = findViewById(R.id.result);
    }

    private void query() {
        String name = domain.getText().toString().trim();
        if (name.isEmpty()) {
            showWarning(domain, "请输入域名");
            return;
        }
        new Thread(() -> {
            WhoisModel model;
            try {
                // The name is URL-encoded so that characters such as spaces or & can't break the
                // query string.
                model = ApiConfig.get(ApiConfig.whois + "?domain=" + URLEncoder.encode(name, "UTF-8"), WhoisModel.class);
            } catch (IOException e) {
                // A failed request is treated below like a missing record.
                model = null;
            }
            // Three cases give the not-found text: no response, a retcode other than 0, or no
            // data. text is final here, so the lambda can capture it directly.
            String text = model != null && model.getRetcode() == 0 && model.getData() != null ? describe(model.getData()) : "未查询到该域名信息";
            runOnUiThread(() -> result.setText(text));
        }).start();
    }

    private static String describe(WhoisModel.DataBean data) {
        // Each field is appended as the server returned it. A null string field shows as null,
        // while a null list becomes empty through join.
        return "域名：" + data.getDomain_name()
                + "\n注册商：" + data.getRegistrars()
                + "\n创建时间：" + data.getCreate_date()
                + "\n过期时间：" + data.getExpire_date()
                + "\n更新时间：" + data.getUpdate_date()
                + "\n所有者：" + data.getOwner_name()
                + "\n域名服务器：" + join(data.getNameserver())
                + "\n状态：" + join(data.getStatus());
    }

    private static String join(List<String> values) {
        // For example, a list of a and b gives "a, b".
        return values == null ? "" : TextUtils.join(", ", values);
    }
}
