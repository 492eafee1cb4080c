/*
 * Base fragment for the common module's pages. onCreateView inflates the layout id from
 * getContainerView, stores it in mView and calls initViews before returning it, so subclasses set
 * up their views there. It also offers helpers that depend on the host Activity: a centred toast,
 * a lazily built loading dialog, access to the host's ToolBar, and closing the host when it is an
 * LGFrameFragmentActivity. closeOnSuccess combines these into one request callback.
 */
package com.lg.common.fragment.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.lg.common.bean.BaseBean;
import com.lg.common.callback.OnBaseCallBack;
import com.lg.common.libary.base.LGFrameBaseActivity;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.ToolBar;

/**
 * 通用模块的基础Fragment: 布局来自getContainerView(), 创建视图后调用initViews(root)
 */
public abstract class BaseFragment extends Fragment {

    /** 根视图 */
    protected View mView;
    /**
     * Created on the first showGlobalLoading call and reused after that; it is dismissed in
     * onDestroy.
     */
    private Dialog mLoadingDialog;

    protected abstract int getContainerView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getContainerView(), container, false);
        initViews(mView);
        return mView;
    }

    protected void initViews(View rootView) {
    }

    /** 标题栏的标题, null时不设置 */
    public String getHeaderTitle() {
        return null;
    }

    /** 宿主Activity的标题栏, 宿主不是LGFrameBaseActivity时为null */
    public ToolBar getToolBar() {
        if (getActivity() instanceof LGFrameBaseActivity)
            return ((LGFrameBaseActivity) getActivity()).getToolBar();
        return null;
    }

    public Context getApplicationContext() {
        // Throws NullPointerException while the fragment is detached, because getActivity()
        // returns null then.
        return getActivity().getApplicationContext();
    }

    public void showToast(String msg) {
        // Silently skipped while detached, for example when a request answers after the page has
        // closed.
        if (getActivity() == null)
            return;
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 全屏的加载框 */
    public void showGlobalLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getActivity());
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(ResUtils.getLayoutResIDByName(getActivity(), "loading_progress_dialog"));
            // The back key can still cancel the dialog; only touches outside it are blocked.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void stopGlobalLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    /** 结束单独显示本Fragment的页面(嵌在其它页面里时不结束) */
    public void finishActivity() {
        // Hosts of any other type, such as a page that embeds this fragment, are left open.
        if (getActivity() instanceof LGFrameFragmentActivity)
            getActivity().finish();
    }

    /** A form's answer: success shows the text and closes the page, a refusal shows its message; loading ends. */
    protected OnBaseCallBack closeOnSuccess(final String text) {
        return new OnBaseCallBack() {
            @Override
            public void onSuccess(BaseBean result) {
                // Each callback checks getActivity first, because the answer may arrive after the
                // fragment has detached.
                if (getActivity() != null) {
                    showToast(text);
                    finishActivity();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                if (getActivity() != null) {
                    showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() != null) {
                    stopGlobalLoading();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so the dialog's window doesn't outlive the fragment.
        stopGlobalLoading();
        super.onDestroy();
    }
}
