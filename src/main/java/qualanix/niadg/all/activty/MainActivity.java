/*
 * Hosts three fragment tabs in one container. Each tab button replaces the container's fragment
 * with a fresh instance.
 */
package qualanix.niadg.all.activty;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;
import qualanix.niadg.all.fragment.HomeFrament;
import qualanix.niadg.all.fragment.SettingFragment;
import qualanix.niadg.all.fragment.Tab2Frament;

/**
 * Launcher: three tabs, 首页 first.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tab1).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tab2).setOnClickListener(v -> showTab(1));
        findViewById(R.id.tab3).setOnClickListener(v -> showTab(2));
        showTab(0);
    }

    /**
     * A new fragment is built on every tap, even for the tab already shown, so a tab's state is
     * not kept when switching. Any index other than 0 or 1 gives the settings tab.
     */
    private void showTab(int tab) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, tab == 0 ? new HomeFrament() : tab == 1 ? new Tab2Frament() : new SettingFragment())
                .commit();
    }
}
