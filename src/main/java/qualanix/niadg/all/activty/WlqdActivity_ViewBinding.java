/*
 * Binds WlqdActivity's fields by id and wires the test button to startTest; each required lookup
 * throws if the view is missing or has the wrong type. The button is found once and then cast, so
 * one view both fills btnTest and receives the click listener. The icon and text views are plain
 * field assignments without listeners, and the banner frame is bound last.
 */
package qualanix.niadg.all.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qualanix.niadg.all.R;

public class WlqdActivity_ViewBinding implements Unbinder {
    public WlqdActivity_ViewBinding(WlqdActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // A single lookup followed by castView keeps the field and the listener on the same
        // instance; the description string names both uses for the error message.
        View btnTest = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'startTest'");
        target.btnTest = Utils.castView(btnTest, R.id.btnTest, "field 'btnTest'", QMUIAlphaImageButton.class);
        // The debouncing listener ignores a repeat tap that arrives before the first has been
        // handled, which adds to the button being disabled during a run.
        btnTest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTest(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * No references are held here, so unbinding has nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
