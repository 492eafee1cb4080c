/*
 * Home screen: initViews adds a banner child fragment, places PopularMechanicsFragment into
 * fl_container, sets the title and routes clicks either to selection activities or to a time
 * request. A Handler drives the ViewPager: each message advances it one page and schedules the
 * next one 3 seconds later. AdvicePagerAdapter reports a near-endless count and wraps positions by
 * the size of palyerPictureInfoList, so paging never reaches an end. onDestroyView drops pending
 * handler messages and clears the injected views.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.bean.Banner;
import com.lg.common.callback.OnBannerClickCallBack;
import com.lg.common.fragment.common.CommonBannerFragment;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.SelecrServerItemActivity;
import cyrevik.ll.android.user.activity.SelectMassgerActivity;
import cyrevik.ll.android.user.pojo.PalyerPictureInfo;

public class MainFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

	@InjectView(R.id.btn_back)
	TextView btnBack;
	@InjectView(R.id.vp)
	ViewPager viewPager;
	@InjectView(R.id.container)
	RelativeLayout container;
	@InjectView(R.id.label_title)
	TextView labelTitle;
	@InjectView(R.id.iv_pick_massage_item)
	RelativeLayout ivPickMassageItem;

	@InjectView(R.id.img_icon_three)
	ImageView imgIconThree;


	@InjectView(R.id.img_icon_two)
	ImageView imgIconTwo;
	@InjectView(R.id.iv_pick_massager)
	RelativeLayout ivPickMassager;
	@InjectView(R.id.ll_indicator)
	LinearLayout llIndicator;
	/**
	 * 当前页Item位置
	 */
	private int currentItemPosition;
	/**
	 * 保存指示器图片的数组
	 */
	private ImageView[] indicator_imgs;

	/**
	 * Image resources for pager pages, picked by the wrapped position in instantiateItem.
	 */
	int ids[] = {R.drawable.advice1, R.drawable.advice2,
			R.drawable.advice3, R.drawable.advice4};

	List<PalyerPictureInfo> palyerPictureInfoList;
	private PopularMechanicsFragment popularMechanicsFragment;
	/**
	 * Message code that makes the handler install a fresh pager adapter.
	 */
	private final int LOAD_SUCESS = 1;

	private String TAG = "MainFragment";


	private CommonBannerFragment mCommonBannerFragment;
	/**
	 * Set after the banner fragment is first added, so later initBanner calls attach it instead of
	 * adding it again.
	 */
	private boolean mIsAttch = false;

	@Override
	protected int tellMeLayout() {
		return R.layout.component_main1;
	}

	private int pageId = 1;

	@Override
	public void initViews() {

		initBanner();
		// 初始身体机能
		popularMechanicsFragment = new PopularMechanicsFragment();
		// Uses the activity's fragment manager rather than the child manager used for the banner.
		getBaseActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, popularMechanicsFragment).commit();
		// 初始化标题
		btnBack.setText("深圳");
		labelTitle.setText(getString(R.string.app_name));

		ivPickMassageItem.setOnClickListener(this);
		ivPickMassager.setOnClickListener(this);
		container.setOnClickListener(this);


		palyerPictureInfoList = new ArrayList<>();
	}

	public void initBanner() {


		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		if (mCommonBannerFragment == null) {
			// This local pageId shadows the field of the same name.
			int pageId = 1;
			mCommonBannerFragment = LGCommon.getInstance().obtianCommonBannerInstance(getActivity(), pageId);
			mCommonBannerFragment.setOnBannerClickCallBack(new OnBannerClickCallBack() {

				@Override
				public void OnClick(Banner banner, int i) {
					// Only banners with action 1 react, opening their href in a viewer through
					// ACTION_VIEW.
					if (banner.action == 1) {
						Uri uri = Uri.parse(banner.href);
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						MainFragment.this.startActivity(it);
					}

				}
			});
		}
		if (mIsAttch) {
			ft.attach(mCommonBannerFragment);
		} else {
			ft.add(R.id.fl_container_banner, mCommonBannerFragment);
		}


		mIsAttch = true;


		// Executing pending transactions right after the commit makes the banner fragment present
		// before initBanner returns.
		ft.commitAllowingStateLoss();
		getChildFragmentManager().executePendingTransactions();


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.container:
				// The request's result is only printed; a failure is shown as a toast.
				DataDriver.reqTime(new HasFailureCallback() {
					@Override
					public void onFinish() {

						System.out.println("==========onFinish");
					}

					@Override
					public void onFailured(String s) {
						Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
					}
				});
				break;
			case R.id.iv_pick_massage_item:
				Intent intent = new Intent(getActivity(), SelecrServerItemActivity.class);
				startActivity(intent);
				break;
			case R.id.iv_pick_massager:
				Intent intent1 = new Intent(getActivity(), SelectMassgerActivity.class);
				startActivity(intent1);
				break;
		}
	}

	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message moves one page forward and queues the next, so the cycle keeps running
			// until the messages are removed.
			if (viewPager != null) {
				currentItemPosition = viewPager.getCurrentItem();
				currentItemPosition++;
				viewPager.setCurrentItem(currentItemPosition);
				myHandler.sendMessageDelayed(myHandler.obtainMessage(), 3000);
			}
			switch (msg.what) {
				case LOAD_SUCESS:
					// The advance above runs first, so the new adapter opens on the already
					// incremented page, e.g. item 5 becomes 6.
					AdvicePagerAdapter adapter = new AdvicePagerAdapter();
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(currentItemPosition);
					break;
				default:
					break;
			}
		}

	};


	/**
	 * ViewPager的适配器
	 */
	class AdvicePagerAdapter extends PagerAdapter {


		@Override
		public int getCount() {
			// With Integer.MAX_VALUE pages the user can keep swiping; real content repeats through
			// the modulo in instantiateItem.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// suffices.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Wraps the huge pager position onto the list, e.g. with 4 entries position 9 becomes
			// 1.
			position %= palyerPictureInfoList.size();

			ImageView iv = new ImageView(getActivity());
			iv.setImageResource(ids[position]);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Pressing a page removes every queued message, which pauses the
							// automatic paging.
							myHandler.removeCallbacksAndMessages(null);
							break;
						case MotionEvent.ACTION_UP:
							// Releasing restarts the cycle after 3 seconds; returning false lets
							// the pager still receive the touch.
							myHandler.sendMessageDelayed(myHandler.obtainMessage(), 3000);
							break;
						case MotionEvent.ACTION_CANCEL:
							break;
					}
					return false;
				}
			});
			container.addView(iv);
			return iv;
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Same wrapping as instantiateItem, so the indicator index matches the shown image.
		int nowPostion = position % palyerPictureInfoList.size();
		//设置图片的选中状态
		indicator_imgs[nowPostion].setImageResource(R.drawable.point1);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping queued messages stops the handler from touching the pager after its views are
		// released.
		myHandler.removeCallbacksAndMessages(null);
		ButterKnife.reset(this);
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Injection must follow the superclass inflation, since it needs the inflated root view.
		ButterKnife.inject(this, rootView);
		return rootView;
	}

}
