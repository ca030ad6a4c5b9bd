/*
 * Reuses the tool screen's single-input form as a feedback box. Submitting sends the trimmed text
 * to whichever app the user picks in the system chooser, then closes this screen.
 */
package qualanix.niadg.all.activty;

import android.content.Intent;
import android.widget.EditText;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;

/**
 * Hands the feedback text to the system's share.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        content = initForm("请输入反馈内容", "提交", this::submit);
    }

    private void submit() {
        String text = content.getText().toString().trim();
        // Input that is empty after trimming, such as only spaces, shows a warning and sends
        // nothing.
        if (text.isEmpty()) {
            showWarning(content, "请输入反馈内容");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, "意见反馈"));
        // The screen closes right after the chooser is launched, so returning from the sharing app
        // does not bring the form back.
        finish();
    }
}
