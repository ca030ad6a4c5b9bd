/*
 * Binds WakeActivity's fields by id and routes its clicks; each required lookup throws if the id
 * is missing or the view has the wrong type. The scan and wake buttons both call the same onClick
 * through a debouncing listener, so the activity tells them apart by view id.
 */
package qualanix.niadg.all.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qualanix.niadg.all.R;

public class WakeActivity_ViewBinding implements Unbinder {
    public WakeActivity_ViewBinding(WakeActivity target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
        target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
        // Both buttons share one handler; WakeActivity.onClick branches on getId, so a new button
        // bound here also needs a matching branch there.
        Utils.findRequiredView(source, R.id.scanning, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qtv_wake, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * No references are held here, so unbinding releases nothing and the activity's fields stay
     * set.
     */
    @Override
    public void unbind() {
    }
}
