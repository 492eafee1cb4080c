/*
 * Shows a renewal payment screen for one assistant. It takes the assistant from the arguments or
 * from the logged-in user's bind, fills in its nickname, service day and service time, then
 * fetches the packages for that service time. One selectable row is inflated into mLinCost for
 * each package. The two pay-type views and the package rows store the user's choices in
 * mSelectedPayType and mSelectedCostId, and both stay -1 until something is picked. The pay button
 * needs both choices before reBindShadow sends the bind request, and a successful request opens
 * ShadowPayBaoFuFragment with the returned data.
 */
package com.lg.common.fragment.shadow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.common.bean.BindResult;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.ShadowCostResult;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.OnBindShadowCallBack;
import com.lg.common.callback.OnCostcallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.fragment.common.AgreementFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;
import com.lg.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 影子 付款
 */

public class ShadowPayFragment extends LGCommonProgressFragment {

    /**
     * Container that addCostViews appends one inflated package row to for each package in the
     * response.
     */
    public LinearLayout mLinCost;
    public TextView mTvNickName;
    public TextView mTvServiceDay;
    public TextView mTvServiceTime;
    /**
     * The two pay-type choices share mOnClickListener, which stores the tapped view's id in
     * mSelectedPayType.
     */
    public View mLinAccountPay;
    public View mLinllTposPay;
    public Button mBtnPay;

    public ShadowAssistant mShadowAssistant;
    public TextView mTvPrice;

    public TextView mTvAgreement;

    @Override
    protected int getContainerView() {
        // The layout id is looked up by resource name through Utils rather than read from a
        // compiled constant.
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_fragment_shadow_pay");
    }

    @Override
    protected void initViews(View container) {
        // Each view id below is resolved from its resource name, and the casts assume the layout
        // declares these widget types.
        mLinCost = (LinearLayout) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llCost"));

        mTvNickName = (TextView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvNickName"));
        mTvServiceDay = (TextView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvServiceDay"));
        mTvServiceTime = (TextView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvServiceTime"));
        mLinAccountPay = container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llAccountPay"));
        mLinllTposPay = container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llTposPay"));
        mBtnPay = (Button) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnPay"));

        mTvPrice = (TextView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvPrice"));
        mTvAgreement= (TextView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_agreement"));
        mLinAccountPay.setOnClickListener(mOnClickListener);
        mLinllTposPay.setOnClickListener(mOnClickListener);


        // A first bind passes the chosen assistant as "shadow"; a renewal takes the bound one.
        // mShadowAssistant must be set here, before reqeustCost and setData, because both read it.
        if (getArguments() != null && getArguments().getSerializable("shadow") != null) {
            mShadowAssistant = (ShadowAssistant) getArguments().getSerializable("shadow");
        } else {
            // This branch expects a logged-in user whose info holds a ShadowBind; a null bind
            // makes the next line throw NullPointerException.
            ShadowBind shadowBind = UserManager.getInstance().getUserInfo().getShadowBind();
            mShadowAssistant = shadowBind.getShadowAssistant();
        }

        // reqeustCost only starts the request and its rows appear later in the callback, while
        // setData fills the header text at once.
        reqeustCost();
        setData();

        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type is checked before package, and each check shows its own toast and
                // returns before any request is sent.
                if (mSelectedPayType == -1) {
                    showToast("请选择支付方式");
                    return;
                }
                if (mSelectedCostId == -1) {
                    showToast("请选择套餐");
                    return;
                }

                reBindShadow();
            }
        });

        mTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementFragment.startAgreementFragment(getActivity(), 2);
            }
        });

    }


    @Override
    public String getHeaderTitle() {
        return "续费";
    }

    /**
     * Id of the package picked in an addCostViews row listener; -1 means none is picked, and the
     * pay button refuses to proceed.
     */
    private int mSelectedCostId = -1;

    public void reBindShadow() {
        // The loading indicator shown here is hidden in onFinish, so it covers the request whether
        // it succeeds or fails.
        showGlobalLoading();
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The request carries the user id, the assistant id, the application name and the chosen
        // package id.
        LgCommonHttpApi.requestBindShadow(userInfo.getuId(), mShadowAssistant.getId(),
                Utils.getApplicationName(getApplicationContext()), mSelectedCostId,
                new OnBindShadowCallBack() {
                    @Override
                    public void onSuccess(BindResult bindInfoResult) {
                        // A null response goes through onFail with code -1, so the user gets the
                        // same toast path as a refusal from the server.
                        if (bindInfoResult == null) {
                            onFail(-1, "data error");
                        } else if (bindInfoResult.isResult()) {
                            // On success the BaoFu page opens for the new bind and this activity is
                            // finished, so Back does not return to renewal.
                            Bundle b = new Bundle();
                            b.putSerializable("shadowBind", bindInfoResult.getData());
                            LGFrameFragmentActivity.startCommonActivity(getActivity(),
                                    ShadowPayBaoFuFragment.class, true, b);
                            finishActivity();
                        } else {
                            // A response that reports no result passes the server's own code and
                            // message to the same onFail.
                            onFail(bindInfoResult.getCode(), bindInfoResult.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        super.onFail(statusCode, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        stopGlobalLoading();
                    }
                });
    }

    /**
     * Holds the view id of the tapped pay-type view rather than an index, and -1 until one is
     * tapped.
     */
    private int mSelectedPayType = -1;

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both options are cleared first so at most one is selected; since v was just cleared,
            // toggling it always selects it, and tapping the same option again keeps it selected.
            mLinAccountPay.setSelected(false);
            mLinllTposPay.setSelected(false);

            mSelectedPayType = v.getId();
            v.setSelected(!v.isSelected());
        }
    };

    public void setData() {
        mTvNickName.setText(mShadowAssistant.getNickname());
        mTvServiceDay.setText(mShadowAssistant.getServiceDay());
        mTvServiceTime.setText(mShadowAssistant.getServiceTime());
    }

    /**
     * 根据服务时间来获取 这个段的套餐
     */

    public void reqeustCost() {
        // The package list is keyed by the assistant's service time, so mShadowAssistant must
        // already be set when this runs.
        LgCommonHttpApi.requestCostByServiceTime(mShadowAssistant.getServiceTime(), new
                OnCostcallBack() {
                    @Override
                    public void onSuccess(List<ShadowCostResult.ShadowCost> data) {
                        // An empty or null list is treated as a failure and shows the error state
                        // instead of empty content.
                        if (data == null || data.size() == 0) {
                            onFail(-1, "获取数据异常");
                        } else {
                            showContent();

                            addCostViews(data);

                        }
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        super.onFail(statusCode, msg);
                        showError(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Every inflated package row, kept so that one row's click can clear the selection on all of
     * them.
     */
    public List<View> views = new ArrayList<>();

    public void addCostViews(List<ShadowCostResult.ShadowCost> data) {
        for (int i = 0; i < data.size(); i++) {
            // Inflating with a null parent ignores the item's root layout params, so the row takes
            // the defaults that mLinCost.addView applies.
            View v = LayoutInflater.from(getApplicationContext())
                    .inflate(ResUtils.getLayoutResIDByName(getApplicationContext(),
                            "lg_common_cost_item"), null);
            TextView tvCostType = (TextView) v.findViewById(
                    ResUtils.getIdResIDByName(getApplicationContext(), "lg_tvCostType"));
            TextView tvPrice = (TextView) v.findViewById(
                    ResUtils.getIdResIDByName(getApplicationContext(), "lg_tvPrice"));

            // Declared final so that each row's listener captures its own package.
            final ShadowCostResult.ShadowCost shadowCost = data.get(i);
            tvCostType.setText(shadowCost.getCostType());
            // Appending an empty string turns the cost into text, so setText receives a
            // CharSequence rather than a number.
            tvPrice.setText(shadowCost.getCost() + "");

            views.add(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With three rows, tapping the second after the first leaves only the second
                    // selected, shows its cost in mTvPrice and stores its id in mSelectedCostId.
                    for (int i = 0; i < views.size(); i++) {
                        views.get(i).setSelected(false);
                    }
                    v.setSelected(!v.isSelected());

                    mTvPrice.setText(shadowCost.getCost() + "");
                    mSelectedCostId = shadowCost.getCostId();
                }
            });
            mLinCost.addView(v);
        }
    }

}
