package com.lg.common.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.MD5Util;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 修改登录密码, 新旧密码都以 MD5 提交
 */
public class UserAndSafetySettingFragment extends BaseFragment {

    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtNewPasswordAgain;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_user_password");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mEtOldPassword = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etOldPassword"));
        mEtNewPassword = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etNewPassword"));
        mEtNewPasswordAgain = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_etNewPasswordAgain"));
        Button btnCommit = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnCommit"));
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    public void commit() {
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        if (oldPassword.length() == 0) {
            showToast("请输入原密码");
            return;
        }
        if (newPassword.length() < 6) {
            showToast("新密码至少六位");
            return;
        }
        if (!newPassword.equals(mEtNewPasswordAgain.getText().toString())) {
            showToast("两次输入的新密码不一致");
            return;
        }
        showGlobalLoading();
        LgCommonHttpApi.requestUpdatePassword(UserManager.getInstance().getUserId(),
                MD5Util.getMD5String(oldPassword), MD5Util.getMD5String(newPassword), closeOnSuccess("密码修改成功"));
    }

    @Override
    public String getHeaderTitle() {
        return "修改登录密码";
    }
}
