/*
 * Account and security screen that shows the cached mobile number and two rows opening further
 * pages in the shared host activity. One row opens the login-password setting page and the other
 * the payment-password page. Nothing is refreshed here: the number is whatever UserManager held
 * when the view was built.
 */
package com.lg.common.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.fragment.common.SetPayPasswordFramgnet;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 账户与安全: 当前账号, 修改登录密码, 设置支付密码
 */
public class UserAndSafetyFragment extends BaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_user_safety");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        TextView tvMobile = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvMobile"));
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no cached user the mobile text keeps the layout's default.
        if (userInfo != null) {
            tvMobile.setText(userInfo.getMobile());
        }
        rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llLoginPassword"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null arguments: neither opened page reads any input.
                        LGFrameFragmentActivity.startCommonActivity(getActivity(), UserAndSafetySettingFragment.class, true, null);
                    }
                });
        rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llPayPassword"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LGFrameFragmentActivity.startCommonActivity(getActivity(), SetPayPasswordFramgnet.class, true, null);
                    }
                });
    }

    @Override
    public String getHeaderTitle() {
        return "账户与安全";
    }
}
