/*
 * Gives fragments a fixed creation order: onCreateView inflates the layout id returned by
 * tellMeLayout and passes the new view to initviews before returning it. It also offers helpers
 * for a centered short toast and for closing the host activity's loading indicator.
 */
package cyrevik.ll.android.user.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseActivity;

/**
 * Fragment基类: 子类给出布局, 在initviews里找控件
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int tellMeLayout();

    protected abstract void initviews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the view is not added to container here; the fragment manager
        // attaches it.
        View view = inflater.inflate(tellMeLayout(), container, false);
        // initviews runs before the view is returned, so getView() still returns null inside it;
        // views must be found through the view argument.
        initviews(view);
        return view;
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 关闭所在Activity的加载框
     */
    public void stopLoading() {
        // Does nothing when the fragment is detached, because instanceof is false for null, or
        // when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }
}
