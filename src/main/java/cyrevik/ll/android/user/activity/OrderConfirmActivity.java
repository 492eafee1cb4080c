/*
 * Shows an order to be confirmed and submits it. The therapist, project, duration, price, reserve
 * time and address come from a ReserveMassagerData passed in the intent, or entirely from the
 * "ordermessage" preferences when the intent has none. The confirm button needs a login: a user
 * who is not logged in sees the screen close and login start, while a logged-in user submits. The
 * submission is built from those preferences, turned into JSON and sent through DataDriver.
 * Success opens ReserveSuccessfulActivity with the order id and failure opens ReserveFailActivity,
 * and both stop the loading indicator.
 */
package cyrevik.ll.android.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasDataCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderSucessInfo;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;

public class OrderConfirmActivity extends BaseActivity implements HasDataCallback,View.OnClickListener {
	
	
	@InjectView(R.id.btn_confirm)
	Button btn_confirm;
	@InjectView(R.id.headview)
	ImageView headview;
	@InjectView(R.id.tv_name)
	TextView tv_name;
	@InjectView(R.id.iv_massage_item)
	ImageView iv_massage_item;
	@InjectView(R.id.tv_item_name)
	TextView tv_item_name;
	@InjectView(R.id.iv_massage_type)
	ImageView iv_massage_type;
	@InjectView(R.id.tv_massage_time_length)
	TextView tv_massage_time_length;
	@InjectView(R.id.tv_price)
	TextView tv_price;
	@InjectView(R.id.tv_reserve_time)
	TextView tv_reserve_time;
	@InjectView(R.id.tv_service_address)
	TextView tv_service_address;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;//UIL的显示参数
    private SharedPreferences sp;
    
    /**
     * Null when the intent has no "massagerDetail" extra; this decides which branch setDataToView
     * takes.
     */
    private ReserveMassagerData massagerDetail;
    private ProjInfo projInfo;
    /**
     * Index into massagerDetail.projInfo, 0 when the extra is absent.
     */
    private int projPosition;
    private ProgressDialog pDialog;
    private int time;//服务时长
    private double projPrice;//项目价格
  //没有登陆，登陆操作
    private UserPushCallBack muserPushCallBack;
    
    private String TAG = "OrderConfirmActivity";

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_order_confirm;
	}
	
    
	@Override
	protected void initViews() {
		//没有登陆，登陆操作
        muserPushCallBack = new UserPushCallBack(this);
        options= ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED);
		// Holds the order draft this screen reads; duration, reserve time, address and the ids
		// sent with the order are read from here in both display branches.
		sp = getSharedPreferences("ordermessage", MODE_PRIVATE);
		ImageLoaderUtilsManager loaderUtilsManager=ImageLoaderUtilsManager.getInstance(getApplicationContext());
	  	imageLoader=loaderUtilsManager.imageLoader;
	  	Intent intent = getIntent();
        massagerDetail = (ReserveMassagerData) intent.getSerializableExtra("massagerDetail");
        if(massagerDetail!=null) {
            projPosition = intent.getIntExtra("projPosition", 0);
            // projInfo is set only here, and only the intent branch of setDataToView reads it.
            projInfo = massagerDetail.projInfo.get(projPosition);
        }
	  	getToolBar().setTitle("订单确认");
	  	btn_confirm.setOnClickListener(this);
	  	setDataToView();
	}
	/**
	 * 填充页面数据
	 */
	private void setDataToView(){
        if(massagerDetail!=null){
            imageLoader.displayImage(massagerDetail.icon, headview, options);
            imageLoader.displayImage(projInfo.smallDescImage, iv_massage_item, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            tv_name.setText(massagerDetail.name);
            tv_item_name.setText(projInfo.projName);
            tv_massage_time_length.setText("时长  "+sp.getString("physioDuration", null)+"分钟");
            String time_length = sp.getString("physioDuration", null);;
                if(!TextUtils.isEmpty(time_length)){
                	// A non-numeric duration makes parseInt throw. Price is half the whole-number
                	// project price times whole 45-minute units, e.g. price 200 and 90 minutes
                	// give 100*2 = 200, while 60 minutes give 100*(60/45 = 1) = 100.
                	time = Integer.parseInt(time_length);
                    projPrice = (int)projInfo.proPrice;
                    double reallyPrice = ((projPrice/2)*(time/45));
                    tv_price.setText("￥" + TextParse.getFormatMoney(reallyPrice));
                }
            // The reserve time is stored to the hour, so ":00" adds the minutes for display.
            tv_reserve_time.setText(sp.getString("resStartTime", "")+":00");
            tv_service_address.setText(""+sp.getString("address", ""));
        }else {
            imageLoader.displayImage(sp.getString("headImage", ""), headview, options);
            imageLoader.displayImage(sp.getString("maxImage","") + "@56w_56h.jpg", iv_massage_item, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            tv_name.setText(sp.getString("name", ""));
            tv_item_name.setText(sp.getString("projName", ""));
            tv_massage_time_length.setText("时长  " + sp.getString("physioDuration", "") + "分钟");
            
            String time_length = sp.getString("physioDuration", "");
            String price = sp.getString("projPrice","");
            // Price shows only when both duration and price are stored; otherwise tv_price keeps
            // its layout text.
            if (!TextUtils.isEmpty(time_length) && !TextUtils.isEmpty(price)) {
            	time = Integer.parseInt(time_length);
                projPrice = (int)Double.parseDouble(price);
                double reallyPrice = ((projPrice/2)*(time/45));
                tv_price.setText("￥" + TextParse.getFormatMoney(reallyPrice));
            }
            tv_reserve_time.setText(sp.getString("resStartTime", "") + ":00");
            tv_service_address.setText("" + sp.getString("address", ""));
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// A user who is not logged in never reaches submission: the screen finishes and login
			// starts with muserPushCallBack.
			if(!LGCommon.getInstance().isLogin()){
	    		finish();
	    		LGCommon.getInstance().doLogin(this, muserPushCallBack);
	    		return ;
	    	}
			submitReserveMassageOrder();
			break;

		default:
			break;
		}
	}
	private void submitReserveMassageOrder(){
		HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", UserManager.getInstance().getUserId());
        // The picked time is stored to the hour ("yyyy-MM-dd HH"); the order takes it to the second.
        params.put("resStartTime",sp.getString("resStartTime", "") + ":00:00");
        params.put("physioProjId", sp.getString("physioProjId", ""));
        params.put("physioDuration", sp.getString("physioDuration", ""));
        params.put("lttd", sp.getString("lttd", ""));
        params.put("lgtd", sp.getString("lgtd", ""));
        params.put("address",sp.getString("address", ""));
        // The preference key is "isCoupon" while the sent parameter is named "isCoupons".
        params.put("isCoupons", sp.getString("isCoupon", ""));
        String json = JsonUtils.shareJsonUtils().parseObj2Json(params);
        System.out.println("physioProjId:"+sp.getString("physioProjId", ""));
        // Paired with stopLoading in both onFinish and onFailure, so the indicator ends on either
        // result.
        showDefaultLoading();
        // Both callback branches forward to this activity's HasDataCallback methods, keeping
        // result handling in one place.
        DataDriver.submitReserveMassageOrder(json, new GenericDataHasFailureCallBack<OrderSucessInfo>() {
            @Override
            public void finish(OrderSucessInfo info) {
                onFinish(info.orderId);
            }

            @Override
            public void fail(String msg) {
                onFailure(msg);
            }
        });

	}
	@Override
	public void onFinish(String date) {
        Intent intent = new Intent(OrderConfirmActivity.this,ReserveSuccessfulActivity.class);
		intent.putExtra("orderId", date);
		startActivity(intent);
        stopLoading();
	}

	@Override
	public void onFailure(String s) {
        // The failure message s is not passed on; the fail screen opens without it.
        Intent intent = new Intent(OrderConfirmActivity.this,ReserveFailActivity.class);
        startActivity(intent);
        stopLoading();
	}
}
