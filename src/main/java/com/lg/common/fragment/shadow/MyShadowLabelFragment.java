/*
 * Hosts the label screen and switches its toolbar title on EventBusRefreshTitleCallback: "贴标签"
 * while labels are being picked, otherwise getHeaderTitle().
 */
package com.lg.common.fragment.shadow;

import android.os.Bundle;
import android.view.View;

import com.lg.common.callback.CommonEventBus;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ResUtils;

/**
 * 我的影子标签
 */
public class MyShadowLabelFragment extends ShadowBaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(),"lg_common_fragment_shadow_label");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Registered here and unregistered in onDestroy, so title events are received only during
        // that span.
        ManagedEventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagedEventBus.getInstance().unregister(this);
    }

    @Override
    public String getHeaderTitle() {
        return "影子标签";
    }
    public void onEventMainThread(CommonEventBus.EventBusRefreshTitleCallback cb) {
        Log.d("Common", "EventBusOnChangeShadowCallBack,onEventMainThread callabck , cb is null:" + (cb == null) + "");
        // The event is ignored if it is null or no toolbar exists.
        if (cb == null || getToolBar() == null) return;
        if(cb.isStickLabel()){
            getToolBar().setTitle("贴标签");
        }else{
            getToolBar().setTitle(getHeaderTitle());
        }
    }
}
