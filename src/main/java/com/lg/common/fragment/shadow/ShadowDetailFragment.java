/*
 * Shows a shadow assistant's profile header above a three-page pager of info, tag and comment
 * fragments switched by a radio group. The header holds two names, a rounded logo, a blurred
 * background and a strip of picture thumbnails. initViews sets up the views and the pager. The
 * assistant is read from the "shadow" argument only in onActivityCreated, which then fills the
 * header through initdata, so initdata depends on both having run. Each page fragment receives
 * this fragment's own arguments, so all three read the same assistant. Image options for the three
 * image kinds are built on first use and kept in fields.
 */
package com.lg.common.fragment.shadow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.fragment.user.UserPicWallFragment;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;
import com.lg.common.widget.viewpagerindicator.UnderlinePageIndicator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ShadowDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    public static final int SUBTAB_DETAIL = 0;
    public static final int SUBTAB_TAG = 1;
    public static final int SUBTAB_COMMENT = 2;
    public static final int SUBTAB_COUNT = 3;

    public RadioButton mRboDetail, mRboTag, mRboComment;
    public RadioGroup mTabs;
    public ViewPager mViewPager;
    public UnderlinePageIndicator mIndicator;
    public BaseFragment mLastFragment;
    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_shadow_detail");
    }

    private ImageView mShadowLogo;
    private LinearLayout mPics;

    /**
     * mTvName shows the nickname and mTvEName the shadow name.
     */
    private TextView mTvName, mTvEName;

    public ImageView mImgLogoBg;

    @Override
    protected void initViews(View paramView) {
        mShadowLogo = ((ImageView) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgLogo")));
        mPics = ((LinearLayout) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_linPics")));
        mTvName = ((TextView) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvName")));
        mTvEName = ((TextView) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvEName")));
        mTabs = (RadioGroup) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tab"));
        mViewPager = (ViewPager) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_pager"));
        mIndicator = (UnderlinePageIndicator) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_indicator"));
        mRboDetail = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboDetail"));
        mRboTag = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboTag"));
        mRboComment = (RadioButton) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rboComment"));
        mImgLogoBg = ((ImageView)paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgLogoBg")));
        mViewPager.setAdapter(new FragmentAdapter(getFragmentManager()));
        mIndicator.setViewPager(mViewPager, mTabs, false);
        mTabs.setOnCheckedChangeListener(this);

    }

    private ShadowAssistant mShadowAssistant;

    /**
     * Expects mShadowAssistant to be set and the header views found, which onActivityCreated
     * ensures by calling it after initViews.
     */
    public void initdata(){
        mTvName.setText(mShadowAssistant.getNickname());
        mTvEName.setText(mShadowAssistant.getShadowName());
        // The logo URL asks for a square of this dimension's pixel size: if it resolves to 174 px,
        // both width and height arguments are 174. The background uses the full picture URL with
        // the blurred options.
        int logo_w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getApplicationContext(), "lg_common_dimen_eighty_seven"));
        ImageLoader.getInstance().displayImage(Utils.createPriUrl(mShadowAssistant.getPicture(), logo_w_h, logo_w_h), mShadowLogo, getBigImageOptions());
        ImageLoader.getInstance().displayImage(mShadowAssistant.getPicture(), mImgLogoBg, getLogoBgImageOptions());
        // With no pictures, the strip is hidden and no thumbnails are built.
        if(mShadowAssistant.getPictureList() == null || mShadowAssistant.getPictureList().size() == 0){
            mPics.setVisibility(View.GONE);
            return;
        }
        // Filled in the loop below, and every click listener holds this same array. Taps are
        // handled only after initdata returns, so a tap always sees every slot filled.
        final String[] pics = new String[mShadowAssistant.getPictureList().size()];
        for(int i = 0; i< mShadowAssistant.getPictureList().size();i++){
            // Each thumbnail is a square of the fortyNine dimension, centered inside its own
            // wrapper, and the wrapper takes the click.
            ImageView imageView = new ImageView(getActivity());
            int w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getActivity(), "lg_common_dimen_fortyNine"));
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(w_h, w_h);
            imageView.setLayoutParams((LinearLayout.LayoutParams) layoutParams);

            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams((LinearLayout.LayoutParams) layoutParams2);
            linearLayout.setGravity(Gravity.CENTER);

            ((LinearLayout.LayoutParams) layoutParams2).weight = 1;
            // The weight set just above still takes effect, because it changes the same params
            // object already given to the wrapper; every wrapper gets weight 1.
            linearLayout.addView(imageView);
            mPics.addView(linearLayout);

            ImageLoader.getInstance().displayImage(mShadowAssistant.getPictureList().get(i).getPicturePath(), imageView, getSmallImageOptions());

            pics[i] = mShadowAssistant.getPictureList().get(i).getPicturePath();
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Every thumbnail opens the same picture wall with the full list of paths, not
                    // only the tapped one.
                    bundle.putStringArray("pics", pics);
                    LGFrameFragmentActivity.startCommonActivity(getActivity(), UserPicWallFragment.class, true, bundle);
                }
            });
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The assistant must be in the arguments under "shadow"; FragmentAdapter forwards the same
        // bundle to the three pages.
        mShadowAssistant = (ShadowAssistant)getArguments().getSerializable("shadow");
        initdata();
    }

    @Override
    public String getHeaderTitle() {
        return "影子助手详情";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A check can arrive before the pager and indicator exist; until then it is ignored.
        if (mViewPager == null || mIndicator == null)
            return;

        if (checkedId == mRboDetail.getId()) {
            mIndicator.setCurrentItem(SUBTAB_DETAIL);
        } else if (checkedId == mRboTag.getId()) {
            mIndicator.setCurrentItem(SUBTAB_TAG);
        } else if (checkedId == mRboComment.getId()) {
            mIndicator.setCurrentItem(SUBTAB_COMMENT);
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
                case SUBTAB_DETAIL: {
                    newFragment = new ShadowInfoFragment();
                    break;
                }
                case SUBTAB_TAG: {
                    newFragment = new ShadowTagFragment();
                    break;
                }
                case SUBTAB_COMMENT: {
                    newFragment = new ShadowCommentFragment();
                    break;
                }
            }


            if(newFragment != null)
            newFragment.setArguments(getArguments());
            return newFragment;
        }

        @Override
        public int getCount() {
            return SUBTAB_COUNT;
        }
    }

    /**
     * Background options: the detail background drawable covers loading, an empty URI and a failed
     * load, and images are cached in memory and on disk.
     */
    DisplayImageOptions mLogoBgOptions;

    public DisplayImageOptions getLogoBgImageOptions() {
        if (mLogoBgOptions == null) {
            mLogoBgOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_shadow_detail_bg"))
                    .showImageForEmptyUri(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_shadow_detail_bg"))
                    .showImageOnFail(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_shadow_detail_bg"))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(500))
                    .displayer(new BlurBitmapDisplay(20.0F))
                    .build();
        }
        return mLogoBgOptions;
    }

    /**
     * Logo options: the default logo is the placeholder for loading, empty and failure, with a
     * RoundedBitmapDisplayer corner radius of 180 px (90 * 2).
     */
    DisplayImageOptions mBigImageOptions;

    public DisplayImageOptions getBigImageOptions() {
        if (mBigImageOptions == null) {
            mBigImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_logo_default"))
                    .showImageForEmptyUri(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_logo_default"))
                    .showImageOnFail(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_logo_default"))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(500))
                    .displayer(new RoundedBitmapDisplayer(90 * 2))
                    .build();
        }
        return mBigImageOptions;
    }

    /**
     * Thumbnail options: the small default logo as placeholder and 15 px rounded corners. They are
     * built once and shared by every thumbnail in the strip.
     */
    DisplayImageOptions mSmallImageOptions;

    public DisplayImageOptions getSmallImageOptions() {
        if (mSmallImageOptions == null) {
            mSmallImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo"))
                    .showImageForEmptyUri(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo"))
                    .showImageOnFail(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo"))
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(500))
                    .displayer(new RoundedBitmapDisplayer(15))
                    .build();
        }
        return mSmallImageOptions;
    }
}
