/*
 * Builds the shadow assistant home screen: a grid of nine menu entries, the assistant's expiry
 * date and a renew button that opens ShadowPayFragment. initViews finds the views, fills the
 * expiry label through setTime and builds the grid adapter through refreshData. It then registers
 * on ManagedEventBus, and onDestroy unregisters it. An EventBusRefreshShadowCallback re-runs
 * setTime. The grid click listener is attached in onActivityCreated and maps each position to a
 * screen, a phone dial, or the change-assistant dialog. Confirming that dialog calls
 * requestFreezeBind. On success the screen posts EventBusOnChangeShadowCallBack with the server's
 * current time and closes.
 */
package com.lg.common.fragment.shadow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lg.common.bean.ExpiredTimeResult;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnExpiredTimeCallBack;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;
import com.lg.common.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的影子->主页
 *
 */
public class MyShadowFragment extends ShadowBaseFragment {
    public GridView mGridView;

    private SimpleAdapter mSimpleAdapter;

    /**
     * The order must match the positions in the onItemClick switch: index 3 dials, index 7 opens
     * the change dialog and index 8 ("...") does nothing. Reordering entries without updating the
     * switch sends taps to the wrong action.
     */
    public String mDatas[] = new String[]{"影子详情", "影子标签", "影子评论", "影子电话", "影子QQ",
            "影子微信", "投诉影子", "更换影子", "..."};

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_myshadow");
    }

    public TextView mTvExpiredTime;
    public Button mBtnRenew;

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mGridView = (GridView) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_gridview"));
        mTvExpiredTime = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_tvExpiredTime"));
        mBtnRenew = (Button) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_btnRenew"));

        // setTime runs first because it stores mShadowBind, which the dial entry later reads.
        setTime();
        refreshData();

        mBtnRenew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LGFrameFragmentActivity.startCommonActivity(
                        getActivity(), ShadowPayFragment.class, true, null);
            }
        });

        // Pairs with the unregister in onDestroy.
        ManagedEventBus.getInstance().register(this);
    }

    public void onEventMainThread(CommonEventBus.EventBusRefreshShadowCallback cb) {
        Log.d("Common", "EventBusOnBindShadowCallback,onEventMainThread callabck , cb is null:" + (cb == null) + "");
        // Only the expiry label is refreshed; the grid and the stored binding are re-read by
        // setTime itself.
        if (null != cb) {
            setTime();
        }
    }

    /**
     * Set by setTime from the cached user info, so it reflects the binding at the last setTime
     * call.
     */
    private ShadowBind mShadowBind;

    /**
     * The stored expiry string is parsed with yyyy-MM-dd and formatted back. parse(String) stops
     * after the date, so any trailing time of day is dropped from the label. Any exception,
     * including a parse failure or a missing value, is printed and leaves the label unchanged.
     */
    public void setTime() {
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        mShadowBind = userInfo.getShadowBind();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(mShadowBind.getExpiredTime());
            mTvExpiredTime.setText("影子过期时间 " + simpleDateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Positions follow mDatas; each non-phone entry opens its fragment through
        // startCommonActivity.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowDetailInfoFragment.class, true, null);
                        break;
                    case 1:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowLabelFragment.class, true, null);
                        break;
                    case 2:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowCommentFragment.class, true, null);
                        break;

                    case 3:
                        // ACTION_DIAL only opens the dialer with the assistant's number filled in;
                        // the user still places the call, so no call permission is needed.
                        Intent mIntent = new Intent();
                        mIntent.setAction(Intent.ACTION_DIAL);
                        mIntent.setData(Uri.parse("tel:" + mShadowBind.getShadowAssistant().getShadowMobile()));
                        getActivity().startActivity(mIntent);
                        break;
                    case 4:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowQQFragment.class, true, null);
                        break;
                    case 5:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowWXFragment.class, true, null);
                        break;
                    case 6:
                        LGFrameFragmentActivity.startCommonActivity(
                                getActivity(), MyShadowComplaintFragment.class, true, null);
                        break;
                    case 7:
                        // The change is not sent directly; it waits for the user to confirm in the
                        // dialog.
                        showChangeShadowDialog();
                        break;
                    case 8:
                        break;
                }
            }
        });
    }


    /**
     * The dialog is shown before its text and buttons are set. The right button runs ChangeShadow
     * and then dismisses the dialog. The left button is given no listener.
     */
    public void showChangeShadowDialog() {
        final CommonDialog commonDialog = new CommonDialog(getActivity(),
                ResUtils.getStyleIDByName(getActivity(), "LG_Common_CommonDialog"));
        commonDialog.show();
        commonDialog.setDesc("您是否确定更换助手?如若更换,自现在起48小时内,您将不能享受影子助手的服务!");
        commonDialog.setOnRightListener("确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeShadow();
                        commonDialog.dismiss();
                    }
                });

        commonDialog.setOnLeftClickListener("取消", null);
    }

    /**
     * A response with a null body or null data, or with a false result, is routed into onFail. A
     * null body or null data becomes onFail(-1, "data error"). A false result becomes onFail with
     * the server's code and message. Every failure path therefore ends in a toast. The event
     * carries the server's current time for its subscribers, and the screen closes only after
     * posting it.
     */
    public void ChangeShadow() {
        showGlobalLoading();

        LgCommonHttpApi.requestFreezeBind(UserManager.getInstance().getUserId(),
                new OnExpiredTimeCallBack() {
                    @Override
                    public void onSuccess(ExpiredTimeResult result) {
                        if (result == null || result.getData() == null) {
                            onFail(-1, "data error");
                        } else {
                            if (result.isResult()) {
                                ManagedEventBus.getInstance().post(
                                        new CommonEventBus.EventBusOnChangeShadowCallBack(result.getData()
                                                .getCurrentDateTime()));
                                finishActivity();
                            } else {
                                onFail(result.getCode(), result.getMessage());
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
                        stopGlobalLoading();
                    }

                });

    }

    /**
     * The adapter is built once. Each entry becomes a map with key "name", bound to lgc_tvContent
     * in the item layout, so mDatas[2] fills the text of the third cell. The adapter is set only
     * when the grid has none, so repeated calls do not reset the grid.
     */
    public void refreshData() {
        if (mSimpleAdapter == null) {
            ArrayList<Map<String, String>> listmap = new ArrayList<Map<String, String>>();

            for (int i = 0; i < mDatas.length; i++) {
                Map<String, String> map = new HashMap<String, String>();

                map.put("name", mDatas[i]);
                listmap.add(map);
            }

            mSimpleAdapter = new SimpleAdapter(getApplicationContext(), listmap,
                    ResUtils.getLayoutResIDByName(
                            getApplicationContext(), "lg_common_myshadow_item"), new String[]{"name"},
                    new int[]{ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvContent")});

        }

        if (mGridView.getAdapter() == null) {
            mGridView.setAdapter(this.mSimpleAdapter);
        }
    }

    @Override
    public String getHeaderTitle() {
        return "我的影子助手";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        ManagedEventBus.getInstance().unregister(this);
    }
}
