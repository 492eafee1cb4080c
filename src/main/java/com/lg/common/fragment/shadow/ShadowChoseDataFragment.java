/*
 * Shows a paged list of shadow assistants of one type, which comes from the fragment arguments and
 * is filtered by city and screening values. LGListView drives paging by calling onRequest, which
 * issues requestGetShadowList and hands the results back to the list view. The list view's data is
 * then mirrored into mShadowAssistants, which the item click uses to open ShadowDetailFragment. A
 * bind event received over the event bus closes the hosting activity.
 */
package com.lg.common.fragment.shadow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lg.common.adapter.ShadowAssistantAdapter;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowAssistantListResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnShadowAssistantListCallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.listview.LGListView;
import com.lg.common.manager.LocationManager;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 影子选择列表fragment
 */

@SuppressLint("ValidFragment")
public class ShadowChoseDataFragment extends LGCommonProgressFragment implements LGListView.OnLGListViewListener {

    public static final int TAG_REFRESH_DATA = 0;
    public static final int TYPE_NEW = 1;    //新人影子
    public static final int TYPE_HOT = 2;    //热门影子

    /**
     * Stays -1 until initViews reads it from the arguments; the value is passed unchanged to
     * requestGetShadowList.
     */
    public int mCurrentType = -1;
    /**
     * The screening values stay empty until setScreeing is called; setScreeing turns "全部" into an
     * empty string.
     */
    private String mServiceDay = "";
    private String mServiceTime = "";
    private String mCurrentCity = "";
    private String mSex = "";
    private String mLanguage = "";

	/**
	 * Owns the loaded rows; after each successful load mShadowAssistants is set to its getData().
	 */
	public LGListView mXListView;
    private ShadowAssistantAdapter mShadowAssistantAdapter;
    private List<ShadowAssistant> mShadowAssistants = new ArrayList<ShadowAssistant>();
    /**
     * Handle of the latest list request, kept so it can be cancelled when a newer one starts.
     */
    private RequestHandle mRequestHandle;
    public ShadowChoseDataFragment(){
        super();
    }

    /**
     * Stores the type in the arguments, where initViews reads it back; the no-arg constructor
     * leaves the arguments unset.
     */
    public ShadowChoseDataFragment(int type){
        super();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_listview");
    }

    @Override
    protected void initViews(View view) {
        // Needs arguments to be set, as the int constructor does; Bundle.getInt returns 0 when
        // "type" is absent.
        mCurrentType = getArguments().getInt("type");

        if (mShadowAssistantAdapter == null)
            mShadowAssistantAdapter = new ShadowAssistantAdapter(getApplicationContext());
        mXListView = (LGListView) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_listView"));
        mXListView.setPullLoadEnable(true);
        mXListView.setPullRefreshEnable(true);

        // Image loading keeps running during normal scrolling and pauses only while the list is
        // flinging.
        mXListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));

        mXListView.setXListViewListener(this);

        mXListView.setOnItemClickListener(mOnItemClickListener);

        // Starts the first page, which leads to onRequest with isLoadMore false.
        mXListView.requestFristPage();

	    ManagedEventBus.getInstance().register(this);
    }

    /**
     * 获取影子数据
     */
    public void obtainShadowData() {
        // The null check lets callers invoke this before initViews without effect.
        if(mXListView!=null)
        mXListView.requestFristPage();
    }

    /**
     * Web API 请求影子失败或者没有数据的处理
     *
     * @param msg
     */
    public void diposeFail(String msg) {
        showError(msg);
    }

    /**
     * Any bind event, whatever its content, finishes the hosting activity.
     */
    public void onEventMainThread(CommonEventBus.EventBusOnBindShadowCallback cb) {
        if (cb != null) {
            finishActivity();
        }
    }

    public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is ignored, and list position n maps to mShadowAssistants index n-1. The
            // upper bound keeps that index inside the list.
            if(position==0)
                return;
            if (position <= mShadowAssistants.size()){

            ShadowAssistant sd =  mShadowAssistants.get(position-1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shadow",sd);
                LGFrameFragmentActivity.startCommonActivity(getActivity(), ShadowDetailFragment.class, true,bundle);}
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagedEventBus.getInstance().unregister(this);
        if (mShadowAssistants != null) {
            mShadowAssistants.clear();
            mShadowAssistants = null;
        }
    }

    public void setCurrentCity(String currentCity){
        this.mCurrentCity = currentCity;
    }

    /**
     * Every argument must be non-null, since equals is called on each one.
     */
    public void setScreeing(String sex,String language,String servicesDay,String serivceTime){
        this.mServiceDay = servicesDay;
        this.mServiceTime = serivceTime;
        this.mSex = sex;
        this.mLanguage = language;
        if(sex.equals("全部"))
            this.mSex="";

        if(language.equals("全部"))
            this.mLanguage="";

        if(servicesDay.equals("全部"))
            this.mServiceDay="";

        if(serivceTime.equals("全部"))
            this.mServiceTime="";
    }
    @Override
    public void onRequest(int pageIndex, int pageSize, final boolean isLoadMore) {
        // An empty city falls back to LocationManager.DEFAULT_CITY ("深圳").
        if(mCurrentCity.equals(""))
            mCurrentCity = LocationManager.DEFAULT_CITY;
        // Cancels any earlier request still held before issuing a new one for this page.
        if (mRequestHandle != null)
            mRequestHandle.cancel(true);
        mRequestHandle = LgCommonHttpApi.requestGetShadowList(mCurrentType, pageIndex, pageSize,mCurrentCity,mServiceDay,mServiceTime,mSex,mLanguage, new OnShadowAssistantListCallBack() {

            @Override
            public void onSuccess(ShadowAssistantListResult slr) {
                if (!checkIsFinsih()) {
                    Log.d("Common", "load shadow list success");
                    // Null data returns without showing content or an error, but onFinish still
                    // stops the refresh and load-more indicators.
                    if (slr == null || slr.getData() == null)
                        return;
                    showContent();
                    mXListView.refreshListDatas(slr.getData(), mShadowAssistantAdapter);
                    mShadowAssistants = mXListView.getData();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                // A failed load-more keeps the rows already shown; only a first-page failure
                // replaces the list with the error view.
                if (!checkIsFinsih() && !isLoadMore) {
                    showError(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!checkIsFinsih()) {
                    mXListView.stopRefresh();
                    mXListView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onDataEmptyCallback(boolean isLoadMore) {
        // Only an empty first page shows a message. With no filters set it shows the "not yet open
        // in your city" message. If any filter is set, e.g. sex "男", it asks the user to filter
        // again.
        if(!isLoadMore)
            if(mServiceDay.equals("")&& mServiceTime.equals("")&& mLanguage.equals("")&& mSex.equals("")){
                diposeFail("很抱歉,您所在的城市,暂时未开通影子助手服务,敬请期待");
        }else{
                diposeFail("没有找到匹配的影子,请重新筛选");
        }
    }
}
