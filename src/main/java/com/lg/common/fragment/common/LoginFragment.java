/*
 * Login form that checks mobile and password, sends the mobile with the MD5 of the password, saves
 * the returned user and reports through ManagedEventBus in a Bundle with callback_type 1. On
 * success it posts isCancel false with the user and finishes the activity. If the fragment is
 * destroyed without having posted, onDestroy posts isCancel true. mIsPosted links the two paths so
 * a success is not followed by a cancel.
 */
package com.lg.common.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnUserInfoCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.MD5Util;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 登录: 手机号 + 密码 (MD5 后提交). 结果通过 CommonEventBus.EventBusOnBundelCallBack 交给 LGCommon,
 * 没有登录就离开时发送 isCancel
 */
public class LoginFragment extends BaseFragment {

    private EditText mEtMobile;
    private EditText mEtPassword;
    private Button mBtnLogin;

    /** 已经发送过登录结果 */
    private boolean mIsPosted = false;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_login");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mEtMobile = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etMobile"));
        mEtPassword = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etPassword"));
        mBtnLogin = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnLogin"));
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
    }

    public void doLogin() {
        // The mobile is trimmed but the password is not, so spaces in the password count.
        String mobile = mEtMobile.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // onFinish clears this indicator after either success or failure.
        showGlobalLoading();
        LgCommonHttpApi.requestLogin(mobile, MD5Util.getMD5String(password), new OnUserInfoCallBack() {
            @Override
            public void onSuccess(UserInfoResult result) {
                // A reply without user data goes to onFail with code -1, which shows the message
                // as a toast.
                if (result.getData() == null) {
                    onFail(-1, "数据异常");
                    return;
                }
                // Skip saving and posting once the fragment has no activity.
                if (getActivity() == null) {
                    return;
                }
                // The user is saved before the event is posted, so receivers that read UserManager
                // see the new login.
                UserManager.getInstance().saveUserInfo(getApplicationContext(), result.getData());
                Bundle b = new Bundle();
                b.putInt("callback_type", 1);
                b.putBoolean("isCancel", false);
                b.putSerializable("user", result.getData());
                postResult(b);
                // postResult sets mIsPosted before finishing leads to onDestroy, which therefore
                // sends no cancel.
                finishActivity();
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
        });
    }

    private void postResult(Bundle b) {
        // Set before posting, so onDestroy never adds a second result.
        mIsPosted = true;
        ManagedEventBus.getInstance().post(new CommonEventBus.EventBusOnBundelCallBack(b));
    }

    @Override
    public String getHeaderTitle() {
        return "登录";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 返回或关闭时没有登录: 通知取消
        if (!mIsPosted && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            Bundle b = new Bundle();
            b.putInt("callback_type", 1);
            b.putBoolean("isCancel", true);
            postResult(b);
        }
    }
}
