/*
 * Payment-password form: the login password must be non-empty, the payment password exactly six
 * digits and equal to its repeat. The user id and the MD5 of both passwords are then sent. The
 * reply is handled by the callback from BaseFragment's closeOnSuccess, given the success message.
 */
package com.lg.common.fragment.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.MD5Util;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 设置支付密码: 登录密码验证身份, 支付密码为 6 位数字, 都以 MD5 提交
 */
public class SetPayPasswordFramgnet extends BaseFragment {

    private EditText mEtLoginPassword;
    private EditText mEtPayPassword;
    private EditText mEtPayPasswordAgain;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_set_pay_password");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mEtLoginPassword = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etLoginPassword"));
        mEtPayPassword = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etPayPassword"));
        mEtPayPasswordAgain = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etPayPasswordAgain"));
        Button btnCommit = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnCommit"));
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    public void commit() {
        String loginPassword = mEtLoginPassword.getText().toString();
        String payPassword = mEtPayPassword.getText().toString();
        // The login password has no format rule except being non-empty.
        if (loginPassword.length() == 0) {
            showToast("请输入登录密码");
            return;
        }
        // String.matches must match the whole text, so "123456" passes while "12345", "1234567" or
        // "12a456" fail.
        if (!payPassword.matches("\\d{6}")) {
            showToast("请输入六位数字支付密码");
            return;
        }
        // The raw texts are compared before hashing, so the two fields must be identical character
        // for character.
        if (!payPassword.equals(mEtPayPasswordAgain.getText().toString())) {
            showToast("两次输入的支付密码不一致");
            return;
        }
        showGlobalLoading();
        // The user id is read from UserManager at send time.
        LgCommonHttpApi.requestSetPayPassword(UserManager.getInstance().getUserId(),
                MD5Util.getMD5String(loginPassword), MD5Util.getMD5String(payPassword), closeOnSuccess("支付密码设置成功"));
    }

    @Override
    public String getHeaderTitle() {
        return "设置支付密码";
    }
}
