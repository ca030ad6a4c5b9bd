/*
 * Base for the tab fragments. onCreateView inflates the subclass layout, binds its views to this
 * fragment, runs initViews and returns the view. showTip reuses BaseActivity's info-icon dialog.
 */
package qualanix.niadg.all.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates the layout, binds its views, then calls initViews.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected void showTip(View view, String message) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }
}
