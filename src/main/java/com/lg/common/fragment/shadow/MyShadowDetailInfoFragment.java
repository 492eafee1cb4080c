/*
 * Details of the assistant bound to the current user, taken from cached user info via
 * getBindShadowAssistant, shown as labelled texts and a rounded avatar. Without a binding
 * initViews returns early and the layout keeps what it inflated.
 */
package com.lg.common.fragment.shadow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 我的影子->主页->影子详情
 */
public class MyShadowDetailInfoFragment extends ShadowBaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_myshadow_detail");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        ShadowAssistant shadowAssistant = getBindShadowAssistant();
        if (shadowAssistant == null) {
            return;
        }
        ImageView imgLogo = (ImageView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgLogo"));
        // An empty label shows only the value; a null value leaves only the label, e.g. "电话: ".
        setText(rootView, "lgc_tvNickName", "", shadowAssistant.getNickname());
        setText(rootView, "lgc_tvShadowName", "", shadowAssistant.getShadowName());
        setText(rootView, "lgc_tvServiceDay", "服务日: ", shadowAssistant.getServiceDay());
        setText(rootView, "lgc_tvServiceTime", "服务时间: ", shadowAssistant.getServiceTime());
        setText(rootView, "lgc_tvMobile", "电话: ", shadowAssistant.getShadowMobile());
        setText(rootView, "lgc_tvIntroduction", "", shadowAssistant.getIntroduction());

        // The avatar URL is built by Utils.createPriUrl from the picture and a square pixel size
        // taken from a dimension resource.
        int w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getApplicationContext(), "lg_common_dimen_eighty_seven"));
        int defaultLogo = ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_logo_default");
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultLogo).showImageForEmptyUri(defaultLogo).showImageOnFail(defaultLogo)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(90 * 2)).build();
        ImageLoader.getInstance().displayImage(Utils.createPriUrl(shadowAssistant.getPicture(), w_h, w_h), imgLogo, options);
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
