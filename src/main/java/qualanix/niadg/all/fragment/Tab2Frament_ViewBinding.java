/*
 * Binds the top bar and two RecyclerViews of Tab2Frament by id with type checks and nulls all
 * three in unbind; item taps are wired through the adapters instead.
 */
package qualanix.niadg.all.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qualanix.niadg.all.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // Field list1 is bound to the id list; the error text names the field, while the lookup uses
    // the id.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.topbar = null;
    target.list1 = null;
    target.list2 = null;
  }
}
