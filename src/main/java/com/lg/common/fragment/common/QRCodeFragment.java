/*
 * Static page that only names its layout and its header title.
 */
package com.lg.common.fragment.common;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;

/**
 * 微信公众号二维码
 */
public class QRCodeFragment extends BaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_qrcode");
    }

    @Override
    public String getHeaderTitle() {
        return "微信公众号";
    }
}
