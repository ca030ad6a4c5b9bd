/*
 * Lists devices that a scan reports and shows the ip and mac of the row the user taps. initView
 * sets up the top bar, a one-column list with a header view, and the banners. The scan button
 * clears the backing list and passes a callback to e_2.l().j. Each single result delivered to that
 * callback's b is posted to the UI thread, where addDevice appends it and hands the whole list to
 * the adapter. Tapping a row copies its fields into the two text views, and the wake button checks
 * the ip view before showing a status.
 */
package qualanix.niadg.all.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.f.a.e_2;

import java.util.ArrayList;
import java.util.List;

import qualanix.niadg.all.R;
import qualanix.niadg.all.ad.AdActivity;
import qualanix.niadg.all.adapter.DeviceAdapter;
import qualanix.niadg.all.decoration.GridSpacingItemDecoration;
import qualanix.niadg.all.entity.WakeModel;

/**
 * Scans LAN devices and shows the IP and MAC address of the selected one.
 */
public class WakeActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.mac)
    TextView mac;

    private DeviceAdapter adapter;
    /**
     * Backing list for the adapter: cleared at the start of each scan and grown only by addDevice,
     * which runs on the UI thread.
     */
    private List<WakeModel> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wake;
    }

    @Override
    protected void initView() {
        topbar.setTitle("\u7f51\u7edc\u5524\u9192");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        setupList();
        showBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void setupList() {
        adapter = new DeviceAdapter();
        // Inflated with a null parent, so any layout_ attributes on the header's root are not
        // applied against the list.
        View headerView = LayoutInflater.from(context).inflate(R.layout.wake_top, null);
        adapter.addHeaderView(headerView);
        // A span count of 1 lays the grid out as a single column, and the spacing decoration is
        // built with the same span count.
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 0)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> onDeviceSelected(baseAdapter, itemView, position));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reads the tapped model twice through getItem; the ip text set here is what onClick tests
     * before waking.
     */
    private void onDeviceSelected(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
        ip.setText(adapter.getItem(position).ip);
        mac.setText(adapter.getItem(position).mac);
    }

    @OnClick({R.id.scanning, R.id.qtv_wake})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.qtv_wake) {
            // The ip view stays empty until a row has been tapped, so empty text means no device
            // is selected and only a warning is shown.
            if (TextUtils.isEmpty(ip.getText().toString())) {
                showWarning(topbar, "\u8bf7\u9009\u62e9\u8981\u5524\u9192\u7684\u8bbe\u5907");
                return;
            }
            showStatus(topbar, "\u72b6\u6001\u6b63\u5e38");
        } else if (id == R.id.scanning) {
            scanDevices();
        }
    }

    private void scanDevices() {
        // Clearing here makes a repeated scan start from an empty list instead of appending to the
        // previous results.
        devices.clear();
        e_2.l().j(new e_2.b() {
            @Override
            public void a(ArrayList<g.f.a.h.a> results) {
                list.post(() -> {
                });
                // An empty result list logs nothing; otherwise only the first entry's fields are
                // logged.
                if (results.isEmpty()) {
                    return;
                }
                Log.i("hello", "---\u8bbe\u5907\u540d\u79f0: " + results.get(0).b);
                Log.i("hello", "--\u8bbe\u5907ip: " + results.get(0).a);
            }

            @Override
            public void b(g.f.a.h.a ipModel) {
                // Posting to the list view's queue makes addDevice touch devices and the adapter
                // on the UI thread.
                list.post(() -> addDevice(ipModel));
            }
        });
    }

    /**
     * Builds the model from fields a and c of the result, then passes the whole growing list to
     * setList rather than inserting one row.
     */
    private void addDevice(g.f.a.h.a ipModel) {
        devices.add(new WakeModel(ipModel.a, ipModel.c));
        adapter.setList(devices);
    }
}
