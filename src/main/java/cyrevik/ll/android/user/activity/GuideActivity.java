/*
 * First-run guide. Five drawable pages are shown in a ViewPager with five indicator points, and an
 * entry button appears only on the last page. Tapping the button stores the "guide" flag in the
 * "guide" preferences and opens MainActivity. Once the flag is set, later launches go straight to
 * MainActivity. Each page change resets every point and highlights the one for the current page.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_guide;
    }
    @InjectView(R.id.vp)
    ViewPager mViewPager;
    @InjectView(R.id.point1)
    View point1;
    @InjectView(R.id.point2)
    View point2;
    @InjectView(R.id.point3)
    View point3;
    @InjectView(R.id.point4)
    View point4;
    @InjectView(R.id.point5)
    View point5;
    @InjectView(R.id.btn_goMain)
    RelativeLayout btn_goMain;

    /**
     * ids sets the page count and order. onPageSelected assumes exactly five entries, matching
     * point1 through point5 and index 4 as the last page.
     */
    int []ids={R.drawable.guide1,R.drawable.guide2,R.drawable.guide3,R.drawable.guide4,R.drawable.guide5};

    @Override
    protected void initViews() {
        // The check runs before any view setup. The return skips the listener and adapter setup
        // for an activity that is already finishing.
        if (getSharedPreferences("guide", MODE_PRIVATE).getBoolean("guide", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        btn_goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
                // commit writes the flag synchronously, so it is stored before MainActivity starts
                // and this activity finishes.
                sharedPreferences.edit().putBoolean("guide",true).commit();
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        GuidePagerAdapter adpter = new GuidePagerAdapter();
        mViewPager.setAdapter(adpter);
        // Attaching the listener does not fire onPageSelected for the starting page 0. point1 and
        // btn_goMain keep their layout state until the first page change.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }
    @Override
    public boolean isSwipeBack() {
        return false;
    }
    class GuidePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return ids.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, so comparing by identity is enough.
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is made per page with the image as its background. destroyItem
            // removes it again when the pager drops the page.
            ImageView iv = new ImageView(GuideActivity.this);
            iv.setBackgroundResource(ids[position]);
            container.addView(iv);
            return iv;
        }
    }
    /**
     * Sets all five points to the default point1 drawable before one is highlighted.
     */
    private void initPoint() {
        //把所有点都恢复为默认背景
        point1.setBackgroundResource(R.drawable.point1);
        point2.setBackgroundResource(R.drawable.point1);
        point3.setBackgroundResource(R.drawable.point1);
        point4.setBackgroundResource(R.drawable.point1);
        point5.setBackgroundResource(R.drawable.point1);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resetting first leaves only one point highlighted. For example, moving from index 1 to 2
        // clears point2, then sets point3.
        initPoint();
        if (position == 0) {
            point1.setBackgroundResource(R.drawable.point_guide0);
        } else if (position == 1) {
            point2.setBackgroundResource(R.drawable.point_guide0);
        } else if (position == 2) {
            point3.setBackgroundResource(R.drawable.point_guide0);
        } else if (position == 3) {
            point4.setBackgroundResource(R.drawable.point_guide0);
        } else if (position== 4) {
            point5.setBackgroundResource(R.drawable.point_guide0);
        }
        // The button is shown only at index 4, the fifth page. Elsewhere it is GONE, so it takes
        // no space.
        if(position==4){
            btn_goMain.setVisibility(View.VISIBLE);
        }else{
            btn_goMain.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
