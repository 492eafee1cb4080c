/*
 * Provides a complaint form about the user's bound shadow assistant: a text box, a live character
 * counter and a submit button. commitComplaint rejects empty text, reads the assistant and user id
 * from UserManager at submit time, and sends the complaint. A global loading overlay covers the
 * request. It is shown before the call and hidden in onFinish. A successful response closes the
 * screen, and a rejected or failed one shows a toast.
 */
package com.lg.common.fragment.shadow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.common.bean.BaseBean;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.OnBaseCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 我的影子->主页->投诉
 *
 */
public class MyShadowComplaintFragment extends BaseFragment {
    public Button mtnComplanit;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_complaint");
    }

    public EditText mEtComment;

    public TextView mTvWords;

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mEtComment = (EditText) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_etComment"));
        mTvWords = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_tvWords"));

        mtnComplanit = (Button) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_btnComplanit"));

        mEtComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only displays the current length against 300; typing 12 characters
                // shows "12/300".
                mTvWords.setText(s.length() + "/300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        mtnComplanit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commitComplaint();
            }
        });

    }

    /**
     * Only zero-length text is rejected; text made only of spaces is sent as typed.
     */
    public void commitComplaint() {
        String description = mEtComment.getText().toString();

        if (description.length() == 0) {
            showToast("请输入内容");
            return;
        }

        // User and assistant are looked up now rather than when the view was built, so the
        // complaint goes to whichever assistant is bound at submit time.
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        ShadowBind shadowBind = UserManager.getInstance().getUserInfo().getShadowBind();
        ShadowAssistant mShadowAssistant = shadowBind.getShadowAssistant();

        // The overlay stays up until onFinish calls stopGlobalLoading.
        showGlobalLoading();

        LgCommonHttpApi.requestComplainShadow(mShadowAssistant.getId(),
                userInfo.getuId(), description, new OnBaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean baseBase) {
                        super.onSuccess(baseBase);

                        // A null body gives no toast; a false result shows the server's message
                        // and keeps the form open so the text can be resubmitted.
                        if (null != baseBase) {
                            if (baseBase.isResult()) {
                                showToast("提交成功");
                                // Closes the hosting screen only after a successful submit.
                                finishActivity();
                            } else {
                                showToast(baseBase.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String errorMsg) {
                        super.onFail(statusCode, errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Pairs with showGlobalLoading in commitComplaint.
                        stopGlobalLoading();
                    }

                });
    }

    @Override
    public String getHeaderTitle() {
        return "投诉影子";
    }
}
