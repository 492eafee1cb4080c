/*
 * Hosts a two-page pager of ShadowChoseDataFragment lists, hot and new, switched by a radio group
 * whose checked button moves the underline indicator. It also has a city button and a toolbar
 * filter button. Both open a popup placed just below the city button. On a result, the chosen city
 * or filter values are pushed into whichever page fragments the adapter has built, and each of
 * those reloads its data. The pages are reachable only through mHotFragment and mNewFragment,
 * which getItem fills in, so a popup result reaches only pages that exist by then.
 */
package com.lg.common.fragment.shadow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.SelectCityManager;
import com.lg.common.manager.ShadowScreeningManager;
import com.lg.common.widget.viewpagerindicator.UnderlinePageIndicator;

public class ShadowChoseFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    public RadioButton mRboCity, mRboHot, mRboNew;
    public static final int SUBTAB_HOT = 0;
    public static final int SUBTAB_NEW = 1;
    public static final int SUBTAB_COUNT = 2;
    /**
     * Set by FragmentAdapter.getItem when it builds the matching page and null until then; both
     * popup callbacks skip a null page.
     */
    private ShadowChoseDataFragment mHotFragment;
    private ShadowChoseDataFragment mNewFragment;

    public RadioGroup mTabs;
    public ViewPager mViewPager;
    public UnderlinePageIndicator mIndicator;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_shadow_chose");
    }

    @Override
    protected void initViews(View paramView) {
        mTabs = (RadioGroup) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tab"));
        mViewPager = (ViewPager) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_pager"));
        mIndicator = (UnderlinePageIndicator) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_indicator"));
        mRboCity = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboCity"));
        mRboHot = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboHot"));
        mRboNew = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboNew"));

        mViewPager.setAdapter(new FragmentAdapter(getFragmentManager()));
        mIndicator.setViewPager(mViewPager, mTabs, false);
        // Registered after the pager and indicator are set, so onCheckedChanged can turn a tab
        // check into a page change.
        mTabs.setOnCheckedChangeListener(this);

        // City data is requested up front, with no callback, ahead of any tap on the city button.
        SelectCityManager.getInstance().initCityDatas(getApplicationContext(), null);

        mRboCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCitySelector();
            }
        });


        // The toolbar's right button shows the given label and opens the filter popup through
        // showScreeingSelector.
        getToolBar().setRightBtn(-1,  "筛选", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScreeingSelector();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A check can arrive before initViews has wired the pager, so nothing happens until both
        // pager and indicator exist. A check whose id matches neither the hot nor the new button
        // leaves the page as is.
        if (mViewPager == null || mIndicator == null)
            return;
        if (checkedId == mRboHot.getId()) {
            mIndicator.setCurrentItem(SUBTAB_HOT);
        } else if (checkedId == mRboNew.getId()) {
            mIndicator.setCurrentItem(SUBTAB_NEW);
        }
    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

            BaseFragment newFragment = null;
            switch (index) {
                case SUBTAB_HOT: {
                    newFragment = new ShadowChoseDataFragment(ShadowChoseDataFragment.TYPE_HOT);
                    mHotFragment = (ShadowChoseDataFragment) newFragment;
                    break;
                }
                case SUBTAB_NEW: {
                    newFragment = new ShadowChoseDataFragment(ShadowChoseDataFragment.TYPE_NEW);
                    mNewFragment = (ShadowChoseDataFragment) newFragment;
                    break;
                }
            }
            return newFragment;
        }

        @Override
        public int getCount() {
            return SUBTAB_COUNT;
        }
    }

    public void showCitySelector(){
        int[] location = new int[2];
        mRboCity.getLocationInWindow(location);
        // The second call overwrites the array, so x and y are screen coordinates. y is pushed
        // down by 1.2 button heights: a button at y 300 with height 100 puts the popup at 420.
        mRboCity.getLocationOnScreen(location);
        int x = location[0];
        int y = (int) (location[1] + mRboCity.getHeight() * 1.2);
        // On a city pick, the button label shows the city, and each built page gets the city and
        // reloads. Cancel leaves everything unchanged.
        SelectCityManager.getInstance().showCitySelector(getActivity(), mView, x, y, new SelectCityManager.OnSelectCityCallBack() {
            @Override
            public void onResult(String city) {
                mRboCity.setText(city);
                if (mHotFragment != null) {
                    mHotFragment.setCurrentCity(city);
                    mHotFragment.obtainShadowData();
                }
                if (mNewFragment != null) {
                    mNewFragment.setCurrentCity(city);
                    mNewFragment.obtainShadowData();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showScreeingSelector() {
        int[] location = new int[2];
        mRboCity.getLocationInWindow(location);
        mRboCity.getLocationOnScreen(location);
        int x = location[0];
        int y = (int) (location[1] + mRboCity.getHeight() * 1.2);
        // Placed with the same formula as the city popup, below the city button. The four filter
        // values are copied to each built page, which then reloads.
        ShadowScreeningManager.getInstance().showScreeningSelector(getActivity(), mView, x, y, new ShadowScreeningManager.OnScreeingResultCallBack() {
            @Override
            public void onScreeingResult(String sex, String language, String serviceDay, String serviceTime) {
                if (mHotFragment != null) {
                    mHotFragment.setScreeing(sex, language, serviceDay, serviceTime);
                    mHotFragment.obtainShadowData();
                }
                if (mNewFragment != null) {
                    mNewFragment.setScreeing(sex, language, serviceDay, serviceTime);
                    mNewFragment.obtainShadowData();
                }
            }
        });
    }

    @Override
    public String getHeaderTitle() {
        return "挑选影子助手";
    }
}
