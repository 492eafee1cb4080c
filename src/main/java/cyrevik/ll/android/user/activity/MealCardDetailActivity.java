/*
 * Shows one meal card passed in through the launching Intent and lets the user buy it or toggle
 * whether it is collected. initViews reads the MealCardData extra, wires the click listeners and
 * fills the views through setMealCardDataToView. onClick sends the buy and collect buttons through
 * a login check: a logged-out user is handed to the login flow and this screen closes. Otherwise
 * buyMealCards or storeUpmealCard calls DataDriver and handles the result in a callback. The
 * shared state is mealCardDetail, whose isCollection flag drives both the first icon and every
 * toggle.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.pojo.MealCardOrder;
import cyrevik.ll.android.user.pojo.UserPushCallBack;

public class MealCardDetailActivity extends BaseActivity implements
		View.OnClickListener {
	@InjectView(R.id.ib_back_topBar)
	ImageButton ib_back_topBar;
	@InjectView(R.id.tv_title_topBar)
	TextView tv_title_topBar;
	@InjectView(R.id.btn_topBar)
	ImageButton btn_topBar;
	@InjectView(R.id.iv_bg)
	ImageView iv_bg;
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
	@InjectView(R.id.tv_standard)
	TextView tv_standard;
	@InjectView(R.id.tv_valid_period)
	TextView tv_valid_period;
	@InjectView(R.id.tv_proj_desc)
	TextView tv_proj_desc;
	@InjectView(R.id.btn_decrease)
	Button btn_decrease;
	@InjectView(R.id.tv_num)
	TextView tv_num;
	@InjectView(R.id.btn_increase)
	Button btn_increase;
	@InjectView(R.id.tv_proj_name)
	TextView tv_proj_name;
	@InjectView(R.id.tv_conPeriod)
	TextView tv_conPeriod;
	@InjectView(R.id.tv_counts)
	TextView tv_counts;
	@InjectView(R.id.tv_pay_money)
	TextView tv_pay_money;
	@InjectView(R.id.btn_now_buy)
	Button btn_now_buy;

	/**
	 * The card shown on this screen, taken from the Intent. Its isCollection field is updated in
	 * place after each successful collect toggle.
	 */
	private MealCardData mealCardDetail;
	private int isCollection;
	private int num = 0;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options2;
	/**
	 * Handed to the login flow whenever an action needs a logged-in user.
	 */
	private UserPushCallBack muserPushCallBack;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mealcard_detail;
	}

	@Override
	protected void initViews() {
		muserPushCallBack=new UserPushCallBack(this);
		// The caller must put a MealCardData under the key mealCardDetail, because the next line
		// reads from it without a null check.
		mealCardDetail = (MealCardData) getIntent().getSerializableExtra(
				"mealCardDetail");
		isCollection = mealCardDetail.isCollection;
		tv_title_topBar.setText("套餐卡详情");
		ib_back_topBar.setOnClickListener(this);
		btn_topBar.setOnClickListener(this);
		btn_now_buy.setOnClickListener(this);
		setMealCardDataToView();
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	/**
	 * Only isCollection == 1 shows the collected icon; 0 or any other value shows the empty one.
	 */
	private void setMealCardDataToView() {
		if (mealCardDetail.isCollection == 1) {
			btn_topBar.setImageResource(R.drawable.iscollect);
		} else {
			btn_topBar.setImageResource(R.drawable.icon_fav_0);
		}
		imageLoader
				.displayImage(
						mealCardDetail.backImg,
						iv_bg,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(
								2));
		imageLoader
				.displayImage(
						mealCardDetail.icon,
						iv_head_picture,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(
								1));
		tv__therpist_name.setText(mealCardDetail.name);
		// Appending an empty string hands setText text, which avoids the overload that takes a
		// resource id.
		tv_grade.setText(mealCardDetail.grade + "");
		// A price of 99 shows as 99/10.
		tv_mealcard_price.setText(mealCardDetail.price + "/10");
		tv_mealcard_itemname.setText(mealCardDetail.projName);
		tv_proj_name.setText(mealCardDetail.projName);
		// A range is shown only when both times are non-empty, and each side keeps its first ten
		// characters, so both strings must be at least that long. Otherwise the view is cleared.
		if (!TextUtils.isEmpty(mealCardDetail.lineStarTime)
				&& !TextUtils.isEmpty(mealCardDetail.lineEndTime)) {
			tv_valid_period.setText(mealCardDetail.lineStarTime.substring(0, 10)
					+ "至" + mealCardDetail.lineEndTime.substring(0, 10));
		} else {
			tv_valid_period.setText("");
		}
		tv_proj_desc.setText(mealCardDetail.proDesc);
		// The pay total is the plain price, so a price of 99 shows as 99.
		tv_pay_money.setText("" + mealCardDetail.price);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_now_buy:
            // finish() only marks the activity to close, so it can still serve as the context
            // handed to doLogin on the next line.
            if (!LGCommon.getInstance().isLogin()) {
                MealCardDetailActivity.this.finish();
                LGCommon.getInstance().doLogin(MealCardDetailActivity.this,muserPushCallBack);
            } else {
                buyMealCards();
            }
			break;
		case R.id.ib_back_topBar:
			finish();
			break;
		case R.id.btn_topBar:
			storeUpmealCard();
			break;
		default:
			break;
		}

	}

	private void buyMealCards() {
		// The button stays unclickable until either callback runs, which keeps repeated taps from
		// sending more than one order request.
		btn_now_buy.setClickable(false);
		int roleId = 1;
		int cardId = mealCardDetail.cardId;
		int paySource = 1;
		// roleId and paySource are fixed at 1 for every request; only cardId comes from the card.
		DataDriver.buyMealCards(roleId, cardId, paySource,
				new GenericDataHasFailureCallBack<MealCardOrder>() {

					@Override
					public void finish(MealCardOrder mealCardOrder) {
						btn_now_buy.setClickable(true);
						showToast("下单成功");
						Intent intent = new Intent(MealCardDetailActivity.this,
								OrderPayActivity.class);
						intent.putExtra("orderType",
								OrderPayActivity.meal_card_order_type);
						intent.putExtra("mealCardOrder", mealCardOrder);
						startActivity(intent);
					}

					@Override
					public void fail(String message) {
						btn_now_buy.setClickable(true);
						showToast(message);
					}
				});
	}

	private void storeUpmealCard() {
        if (!LGCommon.getInstance().isLogin()) {
            MealCardDetailActivity.this.finish();
            LGCommon.getInstance().doLogin(MealCardDetailActivity.this,muserPushCallBack);
        } else {
            int roleId = 1;
            int cardId = mealCardDetail.cardId;
            // The request carries no direction, so the callback decides from the local flag what
            // the call did.
            DataDriver.storeUpMealCard(roleId, cardId,
                    new HasFailureCallback() {

                        @Override
                        public void onFinish() {
                            // With flag 0 the flag becomes 1 and the collected icon is shown. With
                            // flag 1, or any other value such as 2, the flag becomes 0 and the
                            // empty icon is shown.
                            if (mealCardDetail.isCollection == 0) {
                                Toast.makeText(MealCardDetailActivity.this, "收藏成功",
                                        Toast.LENGTH_SHORT).show();
                                mealCardDetail.isCollection = 1;
                                btn_topBar
                                        .setImageResource(R.drawable.iscollect);
                            } else {
                                Toast.makeText(MealCardDetailActivity.this, "取消收藏成功",
                                        Toast.LENGTH_SHORT).show();
                                mealCardDetail.isCollection = 0;
                                btn_topBar
                                        .setImageResource(R.drawable.icon_fav_0);
                            }

                        }

                        @Override
                        public void onFailured(String message) {
                            showToast(message);
                        }
                    });
        }
	}

}
