/*
 * Fragment counterpart of AdActivity's ad gate. It shares the static AdActivity.pendingAdClass, so
 * a fragment and an activity waiting at once compete for that one value and the last caller's name
 * wins. onAdContinue runs at once when ads are removed or adMode is not 2; otherwise it runs when
 * an AdCloseEvent arrives and this fragment's class name matches. The EventBus registration spans
 * onCreate to onDestroy.
 */
package qualanix.niadg.all.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qualanix.niadg.all.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean dialogShowing = false;

    protected void showAdThenContinue() {
        if (AdConfig.adsRemoved) {
            onAdContinue();
            return;
        }
        AdActivity.pendingAdClass = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            // requireActivity throws when the fragment is not attached, so this path must be taken
            // while attached.
            AdManager.getInstance().withActivity(this.requireActivity()).showWatchAdDialog();
        } else {
            onAdContinue();
        }
    }

    protected void onAdContinue() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            this.onAdContinue();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (this.dialogShowing) {
            this.dialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
