/*
 * Shows the details of one purchased package card, fetched from the server by the id the screen
 * was started with. initViews sets the toolbar title and asks DataDriver for a
 * MineMealCardDetailInfo. On success, the callback writes its text fields into the bound
 * TextViews, and Universal Image Loader loads the therapist icon (rounded) and the background
 * image. On failure, the server's message is shown as a toast and the views keep their layout
 * defaults. The class is declared as a click listener, but onClick is empty and no view is given a
 * listener.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MineMealCardDetailInfo;

public class MineMealCardDetailAcitivity extends BaseActivity implements View.OnClickListener {
	//本页面暂不涉及到点击事件
	@InjectView(R.id.tv_content_item)
	TextView tv_content_item;
	@InjectView(R.id.tv_thr_content)
	TextView tv_thr_content;
	@InjectView(R.id.tv_bianhao)
	TextView tv_bianhao;
	@InjectView(R.id.tv_xiadan)
	TextView tv_xiadan;
	@InjectView(R.id.tv_goumai)
	TextView tv_goumai;
	@InjectView(R.id.iv_head_picture)
	ImageView iv_head_picture;
	@InjectView(R.id.tv__therpist_name)
	TextView tv__therpist_name;
	@InjectView(R.id.tv_grade)
	TextView tv_grade;
	@InjectView(R.id.tv_mealcard_price)
	TextView tv_mealcard_price;
	@InjectView(R.id.tv_mealcard_itemname)
	TextView tv_mealcard_itemname;
	@InjectView(R.id.tv_valid_period)
	TextView tv_valid_period;
	@InjectView(R.id.iv_bg)
	ImageView iv_bg;
	/**
	 * 背景图 iv_bg 的加载选项
	 */
	public DisplayImageOptions.Builder imageOptionsBuilder2;
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_meal_card_detail;
	}

	/**
	 * The starting intent must carry extras. getInt("id") returns 0 when the key is absent, so a
	 * missing id still sends a request, with id 0.
	 */
	@Override
	protected void initViews() {
		//set toolbar
		getToolBar().setTitle("套餐卡详情");
		//get content
		DataDriver.reqpPackageCardDetail(getIntent().getExtras().getInt("id"), new GenericDataHasFailureCallBack<MineMealCardDetailInfo>() {

			@Override
			public void finish(MineMealCardDetailInfo mineMealCardDetailInfo) {
				// Labels are joined to values with no separator, for example "订单编号" followed
				// directly by the order id.
				tv_content_item.setText(mineMealCardDetailInfo.getProjName() + "简介");
				tv_thr_content.setText(mineMealCardDetailInfo.getProDesc());
				tv_bianhao.setText("订单编号" + mineMealCardDetailInfo.getOrderId());
				tv_xiadan.setText("下单时间" + mineMealCardDetailInfo.getOrderTime());
				tv_goumai.setText("购买数量" + mineMealCardDetailInfo.getNumber());
				tv__therpist_name.setText(mineMealCardDetailInfo.getName());
				tv_grade.setText(mineMealCardDetailInfo.getGrade());
				// The price is shown with a literal "/10" after it, so a price of 99 appears as
				// "99/10".
				tv_mealcard_price.setText(mineMealCardDetailInfo.getPrice() + "/10");
				tv_mealcard_itemname.setText(mineMealCardDetailInfo.getProjName());
				// Only the first ten characters of each time are kept, which is the date part of a
				// "yyyy-MM-dd HH:mm:ss" string. Each time must therefore have at least ten
				// characters, or substring throws.
				tv_valid_period.setText(mineMealCardDetailInfo.getLineStarTime().substring(0, 10)
						+ "至" + mineMealCardDetailInfo.getLineEndTime().substring(0, 10));
				//set header image and bg image
				ImageLoader.getInstance().displayImage(mineMealCardDetailInfo.getIcon(), iv_head_picture, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

				// The builder is created again for each response. It shows img_fake while loading,
				// for an empty URI and on failure, caches in memory and on disk, and applies EXIF
				// orientation.
				imageOptionsBuilder2 = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.img_fake)
						.showImageForEmptyUri(R.drawable.img_fake)
						.showImageOnFail(R.drawable.img_fake)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.considerExifParams(true);
				ImageLoader.getInstance().displayImage(mineMealCardDetailInfo.getBackImg(), iv_bg, imageOptionsBuilder2.build());

			}

			@Override
			public void fail(String message) {
				// The failure message is shown as is; the views are not touched.
				showToast(message);
			}
		});
	}

	/**
	 * No listener is registered with this activity, so this method is never called by the views
	 * here.
	 */
	@Override
	public void onClick(View v) {

	}

}
