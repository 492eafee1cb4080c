package com.lg.common.libary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;

/**
 * 全屏显示一个Fragment的Activity, 标题为该Fragment的getHeaderTitle()
 */
public class LGFrameFragmentActivity extends LGFrameBaseActivity {

    public static final String EXTRA_FRAGMENT = "lg_frame_fragment";
    public static final String EXTRA_SHOW_TOOLBAR = "lg_frame_show_toolbar";
    public static final String EXTRA_ARGS = "lg_frame_args";

    private Fragment mFragment;
    private boolean mRestored;

    public static void startCommonActivity(Activity activity, Class<? extends Fragment> fragment,
                                           boolean isShowToolBar, Bundle args) {
        Intent intent = new Intent(activity, LGFrameFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragment.getName());
        intent.putExtra(EXTRA_SHOW_TOOLBAR, isShowToolBar);
        if (args != null)
            intent.putExtra(EXTRA_ARGS, args);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mRestored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(this, "lg_frame_fragment_activity");
    }

    @Override
    protected void initViews() {
        int containerId = ResUtils.getIdResIDByName(this, "lg_frame_container");
        if (mRestored) {
            mFragment = getSupportFragmentManager().findFragmentById(containerId);
        } else {
            mFragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(containerId, mFragment).commitNow();
        }
        if (mFragment instanceof BaseFragment) {
            String title = ((BaseFragment) mFragment).getHeaderTitle();
            if (title != null)
                getToolBar().setTitle(title);
        }
    }

    @Override
    public boolean isShowToolBar() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_TOOLBAR, true);
    }
}
