/*
 * Details tab for one assistant in the chooser. It reads a ShadowAssistant from the "shadow"
 * argument and shows service day, time, language and introduction. The choose button opens the
 * payment page with the same arguments.
 */
package com.lg.common.fragment.shadow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;

/**
 * 挑选影子助手 影子详情页的"详情"页卡: 服务时间、语言、简介, 以及选择该影子(去付款绑定)
 */
public class ShadowInfoFragment extends BaseFragment {

    private ShadowAssistant mShadowAssistant;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_shadow_info");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // 父页面ShadowDetailFragment把自己的参数("shadow")传给每个页卡
        mShadowAssistant = (ShadowAssistant) getArguments().getSerializable("shadow");
        setText(rootView, "lgc_tvServiceDay", "服务日: ", mShadowAssistant.getServiceDay());
        setText(rootView, "lgc_tvServiceTime", "服务时间: ", mShadowAssistant.getServiceTime());
        setText(rootView, "lgc_tvLanguage", "语言: ", mShadowAssistant.getLanguage());
        setText(rootView, "lgc_tvIntroduction", "", mShadowAssistant.getIntroduction());

        Button btnChose = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnChose"));
        btnChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 付款页按"shadow"参数绑定这个影子
                LGFrameFragmentActivity.startCommonActivity(getActivity(), ShadowPayFragment.class, true, getArguments());
            }
        });
    }

    /**
     * 没有值时只显示标签
     */
    private void setText(View rootView, String idName, String label, String value) {
        ((TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), idName)))
                .setText(label + (value == null ? "" : value));
    }

    @Override
    public String getHeaderTitle() {
        return "影子详情";
    }
}
