/*
 * Shows one meal-card order handed over in the launching Intent and lets the user go on to pay it.
 * initViews reads the order, titles the toolbar, registers the activity as the pay button's click
 * listener and then copies the order's fields into the injected views. A click on the pay button
 * starts OrderPayActivity with the same order and the meal-card order type.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.MealCardOrder;

public class MealCardOrderDetailActivity extends LiLiaoUserBaseActivity {

	@InjectView(R.id.iv_bg) ImageView iv_bg;
	@InjectView(R.id.iv_head_picture) ImageView iv_head_picture;
	@InjectView(R.id.tv__therpist_name) TextView tv__therpist_name;
	@InjectView(R.id.tv_grade) TextView tv_grade;
	@InjectView(R.id.tv_mealcard_price)TextView tv_mealcard_price;
	@InjectView(R.id.tv_mealcard_itemname)TextView tv_mealcard_itemname;
	@InjectView(R.id.tv_name_desc)TextView tv_name_desc;
	@InjectView(R.id.tv_content_desc)TextView tv_content_desc;
	@InjectView(R.id.tv_orderId)TextView tv_orderId;
	@InjectView(R.id.tv_orderTime)TextView tv_orderTime;
	@InjectView(R.id.tv_money)TextView tv_money;
	@InjectView(R.id.btn_public)Button btn_pay_now;
	
	@InjectView(R.id.tv_money_desc)TextView tv_money_desc;
	
	
	/**
	 * Set only in initViews. onClick and setMealCardDataToView read it without a null check, so
	 * the Intent must carry an "order" extra.
	 */
	private MealCardOrder order;
	
	private ImageLoader imageLoader=ImageLoader.getInstance();
	private DisplayImageOptions options2;
	@Override
	protected int tellMeLayout() {
		
		return R.layout.activity_mealcard_order_detail;
	}

	@Override
	protected void initViews() {
		order=(MealCardOrder)getIntent().getSerializableExtra("order");
		
		options2=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_launcher)
		.showImageForEmptyUri(R.drawable.icon_launcher)
		.showImageOnFail(R.drawable.icon_launcher)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.build();
		
		getToolBar().setTitle("套餐卡订单详情");
		btn_pay_now.setOnClickListener(this);
		// Runs last because it reads order, which is assigned at the top of this method.
		setMealCardDataToView();
	}


	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_public:
			
			Intent intent=new Intent(this,OrderPayActivity.class);
			Bundle bundle = new Bundle();
	        // putExtras merges this Bundle into the Intent, so OrderPayActivity receives
	        // "orderType" and "mealCardOrder" side by side as plain extras.
	        bundle.putInt("orderType",OrderPayActivity.meal_card_order_type);
	        System.out.println("orderId------"+order.orderId);
	        intent.putExtra("mealCardOrder", order);
	        intent.putExtras(bundle);
	        startActivity(intent);
			
			break;
		default:
			break;
		}
	}
	
	private void setMealCardDataToView() {
		// The background image uses the non-rounded option set, and the avatar on the next line
		// uses the rounded one.
		imageLoader.displayImage(order.backImg, iv_bg,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		imageLoader.displayImage(order.icon, iv_head_picture,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		tv__therpist_name.setText(order.name);
		// Concatenating with an empty string turns grade into text, which keeps a number away from
		// the setText overload that treats an int as a string resource id.
		tv_grade.setText(""+order.grade);
		// An amount of 98 is shown as "98/10".
		tv_mealcard_price.setText(order.amount+"/10");
		tv_mealcard_itemname.setText(order.projName);
		tv_content_desc.setText(order.projDesc);
		// A project named Foot is shown as "Foot简介".
		tv_name_desc.setText(order.projName+"简介");
		
		tv_money.setText("￥"+order.amount);
		
		tv_orderId.setText(order.orderId);
		tv_orderTime.setText(order.orderTime);
	}
	
	
}
