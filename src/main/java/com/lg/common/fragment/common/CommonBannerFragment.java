/*
 * Image carousel that is fetched by app key and page id, with a default drawable shown until data
 * arrives. getInstance stores the three values in arguments. initViews shows the default image,
 * builds one shared DisplayImageOptions, attaches an empty adapter and then requests the banner
 * list. A non-empty reply replaces mBanners, hides the default image and makes the adapter rebuild
 * its pages, and taps go to an optional callback set by the host.
 */
package com.lg.common.fragment.common;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lg.common.bean.Banner;
import com.lg.common.callback.OnBannerClickCallBack;
import com.lg.common.callback.OnBannerListCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.ResUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用轮播图: 按 appKey 与 pageId 从通用服务取图, 没有图时显示默认图
 */
public class CommonBannerFragment extends BaseFragment {

    private ViewPager mViewPager;
    private ImageView mImgDefault;
    /**
     * Starts empty so the adapter reports zero pages before the reply; a reply replaces the list
     * rather than appending to it.
     */
    private List<Banner> mBanners = new ArrayList<Banner>();
    private OnBannerClickCallBack mOnBannerClickCallBack;
    private DisplayImageOptions mOptions;

    public static CommonBannerFragment getInstance(String appKey, int pageId, int defaultDrawableRes) {
        CommonBannerFragment fragment = new CommonBannerFragment();
        Bundle b = new Bundle();
        b.putString("appKey", appKey);
        b.putInt("pageId", pageId);
        b.putInt("defaultDrawable", defaultDrawableRes);
        fragment.setArguments(b);
        return fragment;
    }

    public void setOnBannerClickCallBack(OnBannerClickCallBack callBack) {
        mOnBannerClickCallBack = callBack;
    }

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_banner");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mViewPager = (ViewPager) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_banner_pager"));
        mImgDefault = (ImageView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgDefault"));
        int defaultDrawable = getArguments().getInt("defaultDrawable");
        mImgDefault.setImageResource(defaultDrawable);
        // The default drawable serves as placeholder while loading, for an empty URL and for a
        // failed load, so a page is never blank.
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultDrawable)
                .showImageForEmptyUri(defaultDrawable).showImageOnFail(defaultDrawable)
                .cacheInMemory(true).cacheOnDisk(true).build();
        // The adapter is attached before the request, so the success path only needs
        // notifyDataSetChanged.
        mViewPager.setAdapter(new BannerAdapter());

        LgCommonHttpApi.requestBanners(getArguments().getString("appKey"), getArguments().getInt("pageId"),
                new OnBannerListCallBack() {
                    @Override
                    public void onSuccess(List<Banner> banners) {
                        // Drop the reply if the view is gone or the fragment detached; keep the
                        // default image when the list is null or empty.
                        if (mViewPager == null || !isAdded() || banners == null || banners.size() == 0) {
                            return;
                        }
                        mBanners = banners;
                        mImgDefault.setVisibility(View.GONE);
                        mViewPager.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Each page is a new ImageView, and that view is also the key object returned from
     * instantiateItem, which isViewFromObject relies on.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and rebuild every page on
            // notifyDataSetChanged, so a new mBanners list actually shows; the default
            // POSITION_UNCHANGED would keep the old pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Banner banner = mBanners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(banner.picture, imageView, mOptions);
            // The callback field is read at click time, so a callback set after the pages were
            // built still receives clicks.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerClickCallBack != null) {
                        mOnBannerClickCallBack.OnClick(banner, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView in instantiateItem so the container holds only the live pages.
            container.removeView((View) object);
        }
    }
}
