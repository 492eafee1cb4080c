package com.lg.common.fragment.user;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 照片墙: 左右滑动查看参数"pics"中的图片, 并显示 当前/总数
 */
public class UserPicWallFragment extends BaseFragment {

    private String[] mPics;
    private TextView mTvIndex;
    private DisplayImageOptions mOptions;

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_user_picwall");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mPics = getArguments().getStringArray("pics");
        ViewPager viewPager = (ViewPager) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_pager"));
        mTvIndex = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvIndex"));
        int defaultPic = ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo");
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultPic)
                .showImageForEmptyUri(defaultPic).showImageOnFail(defaultPic)
                .cacheInMemory(true).cacheOnDisk(true).build();

        viewPager.setAdapter(new PicAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(0);
    }

    private void showIndex(int position) {
        mTvIndex.setText((position + 1) + "/" + mPics.length);
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPics.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.getInstance().displayImage(mPics[position], imageView, mOptions);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public String getHeaderTitle() {
        return "照片墙";
    }
}
