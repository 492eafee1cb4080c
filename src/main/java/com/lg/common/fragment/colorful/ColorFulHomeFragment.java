/*
 * Home page that shows a nickname and a rounded avatar from its arguments above an embedded
 * AppInformationFragment. The child fragment is added to its container only when none is already
 * there, so the list is not duplicated when the view is created again.
 */
package com.lg.common.fragment.colorful;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 多彩主页: 头部显示传入的昵称和头像, 下面是本公司其它应用列表(AppInformationFragment)。
 * 参数: isEmbed(嵌入应用主界面时为true), nickName, picUrl
 */
public class ColorFulHomeFragment extends BaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_colorful_home");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        TextView tvNickName = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvNickName"));
        ImageView imgHead = (ImageView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgHead"));

        Bundle args = getArguments();
        // Arguments are optional: without them both values stay null, so the name shows empty and
        // the avatar shows the default image.
        String nickName = args == null ? null : args.getString("nickName");
        String picUrl = args == null ? null : args.getString("picUrl");
        tvNickName.setText(nickName);

        int defaultHead = ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_logo_default");
        // The corner radius is 90 * 2 = 180 px, and the same default head image covers loading, an
        // empty URI and a failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultHead).showImageForEmptyUri(defaultHead).showImageOnFail(defaultHead)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(90 * 2)).build();
        ImageLoader.getInstance().displayImage(picUrl, imgHead, options);

        // 视图重建时子页面已在子FragmentManager中, 不再重复添加
        int containerId = ResUtils.getIdResIDByName(getApplicationContext(), "lgc_flApps");
        if (getChildFragmentManager().findFragmentById(containerId) == null) {
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // at the cost of losing it if that state is later restored.
            getChildFragmentManager().beginTransaction()
                    .add(containerId, new AppInformationFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public String getHeaderTitle() {
        return "多彩主页";
    }
}
