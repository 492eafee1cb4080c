/*
 * Provides the comment form for the user's bound shadow assistant: a text box, a live character
 * counter and a submit button. commitEvaluate rejects empty text, reads the assistant and user id
 * from UserManager and posts the comment. A global loading overlay covers the request. On success
 * it posts EventBusOnCommentCallBack on ManagedEventBus before closing, which makes
 * MyShadowCommentDataFragment reload its first page. On a rejected or failed request it shows a
 * toast.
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
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnBaseCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;

/**
 * 我的影子->主页->评论
 *
 */
public class MyShadowEvaluateFragment extends BaseFragment {
    public Button mBtnEvaluate;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_evaluate");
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
        mBtnEvaluate = (Button) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_btnEvaluate"));

        mEtComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only displays the length against 300; typing 45 characters shows
                // "45/300".
                mTvWords.setText(s.length() + "/300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        mBtnEvaluate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commitEvaluate();
            }
        });

    }

    /**
     * Only zero-length text is rejected; whitespace-only text is sent as typed.
     */
    public void commitEvaluate() {
        String content = mEtComment.getText().toString();

        if (content.length() == 0) {
            showToast("请输入评论");

            return;
        }

        // Looked up at submit time, so the comment targets the assistant bound at that moment.
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        ShadowBind shadowBind = UserManager.getInstance().getUserInfo().getShadowBind();
        ShadowAssistant mShadowAssistant = shadowBind.getShadowAssistant();

        // Hidden again in onFinish, which runs after the success or failure callbacks.
        showGlobalLoading();

        LgCommonHttpApi.requestCommentToShadow(mShadowAssistant.getId(),
                userInfo.getuId(), content, new OnBaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean baseBase) {
                        super.onSuccess(baseBase);

                        // A null body shows nothing; a false result shows the server's message and
                        // keeps the form open.
                        if (null != baseBase) {
                            if (baseBase.isResult()) {
                                showToast("评论成功");

                                // The event is posted before finishActivity, so the registered
                                // comment list reloads while this screen closes.
                                ManagedEventBus.getInstance().post(new CommonEventBus.EventBusOnCommentCallBack());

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
                        // Pairs with showGlobalLoading in commitEvaluate.
                        stopGlobalLoading();
                    }

                });
    }

    @Override
    public String getHeaderTitle() {
        return "评论影子";
    }
}
