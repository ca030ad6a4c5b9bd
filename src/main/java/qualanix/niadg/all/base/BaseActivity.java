/*
 * Base for every screen here. Subclasses supply a layout id and an initView, and onCreate runs
 * them in a fixed order. The helpers set up parts of the shared tool layout (top bar, input and
 * button) and show short tip dialogs. They assume the layout holds the ids they look up.
 */
package qualanix.niadg.all.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import qualanix.niadg.all.R;

/**
 * Sets the layout, binds its views, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is this activity, kept for subclasses.
        context = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, since it looks up views in the layout just set.
        // It must come before initView, which may use the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /** Titles the top bar and gives it a back button. */
    protected void initTopBar(String title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        // The back button closes this activity.
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /** Gives activity_tool's input its hint and its button a word and an action; returns the input. */
    protected EditText initForm(String hint, String word, Runnable action) {
        EditText input = findViewById(R.id.input);
        input.setHint(hint);
        Button button = findViewById(R.id.action);
        button.setText(word);
        // The action runs on every tap; checking the input is the action's job.
        button.setOnClickListener(v -> action.run());
        return input;
    }

    protected void showWarning(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showStatus(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    /** Shows the message in a tip dialog that closes after 1.5 s. */
    static void showTip(View view, int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(view.getContext()).setIconType(iconType).setTipWord(message).create();
        dialog.show();
        // The dismissal is posted to the view, so it runs on the main thread 1500 ms later.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
