/*
 * Toolbox tab with two grids of Tab2Model items, three on top in one column and two below in two
 * columns. A tap stores a flat index in selectedIndex and calls showAdThenContinue from
 * AdFragment; when onAdContinue runs, that index picks the activity to start. Because the index
 * comes from list positions, the item order in Tab2Model's factories must match the switch cases.
 */
package qualanix.niadg.all.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import qualanix.niadg.all.R;
import qualanix.niadg.all.activty.IpCalculatorActivity;
import qualanix.niadg.all.activty.NetUtilActivity;
import qualanix.niadg.all.activty.TracerouteActivity;
import qualanix.niadg.all.activty.WakeActivity;
import qualanix.niadg.all.ad.AdFragment;
import qualanix.niadg.all.adapter.Tab2Adapter;
import qualanix.niadg.all.decoration.SpaceItemDecoration;
import qualanix.niadg.all.entity.Tab2Model;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Starts at 0, so an onAdContinue before any tap opens WakeActivity; a later tap replaces any
     * earlier one.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("网络百宝箱");
        setupTopList();
        setupBottomList();
    }

    @Override
    protected void onAdContinue() {
        // Posting runs the launch on a later turn of the main thread's queue, not inside the
        // callback.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Example: tapping bottom position 1 stores 1 + 3 = 4 and reaches
                // NetUtilActivity.start with 1; an index outside 0 to 4 matches no case and
                // nothing starts.
                switch (selectedIndex) {
                    case 0:
                        startActivity(new Intent(getContext(), WakeActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), IpCalculatorActivity.class));
                        break;
                    case 2:
                        // Cases 2 and 3 open the same activity and differ only in the int passed.
                        TracerouteActivity.start(getContext(), 1);
                        break;
                    case 3:
                        TracerouteActivity.start(getContext(),0);
                        break;
                    case 4:
                        NetUtilActivity.start(getContext(), 1);
                        break;
                }
            }
        });
    }

    /**
     * Each list has its own adapter and click handler, which is how a top position is told from a
     * bottom one.
     */
    private void setupTopList() {
        BaseQuickAdapter<Tab2Model, ?> adapter = new Tab2Adapter();
        adapter.setList(Tab2Model.getTab2Top());
        list1.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Gaps pass through dp2px so they scale with screen density: 19 dp and 0 here, 0 and 26 dp
        // for the bottom list.
        list1.addItemDecoration(new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 19), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onTopItemClick(quickAdapter, view, position));
    }

    private void setupBottomList() {
        BaseQuickAdapter<Tab2Model, ?> adapter = new Tab2Adapter();
        adapter.setList(Tab2Model.getTab2Down());
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 26)));
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onBottomItemClick(quickAdapter, view, position));
    }

    private void onTopItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedIndex = position;
        showAdThenContinue();
    }

    private void onBottomItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // bottom items are numbered after the three top items
        selectedIndex = position + 3;
        showAdThenContinue();
    }
}
