/*
 * Shows one massage item and its therapist, then lets the user mark it as a favourite or go on to
 * place an order. initViews reads the item id and duration from the launching intent, shows a
 * loading indicator and requests the details. The details arrive through finish or fail, and both
 * stop loading and make the confirm button clickable again. finish keeps the details and fills the
 * views. The favourite and confirm handlers both depend on those details being non-null. Confirm
 * saves the order fields to the "ordermessage" preferences and opens the message screen when the
 * duration is 0, or order confirmation otherwise.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassageItemDetails;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 按摩(2)详情介绍
 */
public class MassageItemDetailsWithMassengerActivity extends BaseActivity implements GenericDataHasFailureCallBack<MassageItemDetails>, View.OnClickListener {

    private final String TAG = "MassageItemDetailsWithMassengerActivity";
    @InjectView(R.id.btn_back)
    ImageButton btn_back;//返回按钮
    @InjectView(R.id.label_title)
    TextView label_title;//标题
    @InjectView(R.id.btn_fav)
    ImageButton btn_fav;//收藏按钮
    @InjectView(R.id.item_name)
    TextView item_name;//条目名字
    @InjectView(R.id.item_introduction)
    TextView item_introduction;//条目介绍
    @InjectView(R.id.price)
    TextView price;//条目价钱
    @InjectView(R.id.tv_coupon)
    TextView tv_coupon;//优惠券提示
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;//确认按钮
    @InjectView(R.id.headview)
    ImageView headview;//技师头像
    @InjectView(R.id.tv_item_name)
    TextView tv_item_name;//技师名字
    @InjectView(R.id.tv_massager_desc)
    TextView tv_massager_desc;//技师简介
    @InjectView(R.id.rb_massager_score)
    RatingBar rb_massager_score;//技师评分
    @InjectView(R.id.bg)
    ImageView bg;//背景

    /**
     * Stays null until the details request succeeds; the favourite handler does nothing and
     * confirm re-requests while it is null.
     */
    private MassageItemDetails details;//条目详情
    /**
     * Defaults to -1 when the intent has no such extra, which confirm treats like any nonzero
     * duration.
     */
    private int physioDuration;//时长，0 时进入留言界面
    /**
     * Must hold a decimal integer before the favourite button is used, because storeUpMasssageItem
     * parses it with Integer.parseInt.
     */
    private String therapistProjectid;//从上一个界面获取的条目id
    /**
     * Handed to the login flow when an unlogged user taps the favourite button.
     */
    private UserPushCallBack muserPushCallBack;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_massage_item_details_with_massager;
    }

    @Override
    protected void initViews() {
        // The indicator stays up until finish or fail calls stopLoading.
        showLoading("");
        muserPushCallBack = new UserPushCallBack(this);
        btn_back.setOnClickListener(this);
        btn_fav.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        Intent intent = getIntent();
        therapistProjectid = intent.getStringExtra("therapistProjectid");
        physioDuration = intent.getIntExtra("physioDuration", -1);
        LogUtils.v(TAG, "therapistProjectid:" + therapistProjectid + "    physioDuration:" + physioDuration);
        //请求条目详情
        DataDriver.reqItemDetails(therapistProjectid, 1, physioDuration, MassageItemDetailsWithMassengerActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回界面
                finish();
                break;
            case R.id.btn_fav://收藏按钮
                // When not logged in, this screen is closed first and then the login flow is
                // started with the push callback.
                if (!(LGCommon.getInstance().isLogin())) {

                    finish();
                    LGCommon.getInstance().doLogin(this, muserPushCallBack);
                    break;
                }
                storeUpMasssageItem();//收藏/取消收藏条目
                break;
            case R.id.btn_confirm://确认按钮
                //如果detils不存在重新请求，否则保存订单信息并进入下一界面
                SharedPreferences sp = getSharedPreferences("ordermessage", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                // With no details yet, confirm retries the request and becomes unclickable so
                // repeated taps cannot stack requests; finish or fail turns it back on.
                if (details == null) {
                    showLoading("");
                    btn_confirm.setClickable(false);
                    DataDriver.reqItemDetails(therapistProjectid, 1, physioDuration, MassageItemDetailsWithMassengerActivity.this);
                } else {
                    editor.putString("projName", details.getProjName());
                    editor.putString("name", details.getName());
                    editor.putString("headImage", details.getHeadImage());
                    // The numeric price and the id are stored as strings by concatenating them
                    // with an empty string.
                    editor.putString("projPrice", details.getPrice() + "");
                    editor.putString("physioProjId", therapistProjectid + "");
                    editor.putString("maxImage", details.getMaxImage());
                    // commit writes synchronously, so the order fields are saved before the next
                    // screen is started.
                    editor.commit();
                    // Only a duration of exactly 0 opens WriteMessageActivity with the therapist
                    // tid; 30 or the default -1 both lead to OrderConfirmActivity.
                    if (physioDuration == 0) {
                        Intent intent = new Intent(this, WriteMessageActivity.class);
                        intent.putExtra("tid",details.tid);
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(this, OrderConfirmActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * 收藏/取消按摩项
     */
    private void storeUpMasssageItem() {
        if (details == null) {
            return;
        }

        // For example, "12" becomes 12.
        int projId = Integer.parseInt(therapistProjectid);
        DataDriver.storeUpMasssageItem(1, details.tid, projId, new HasFailureCallback() {
            @Override
            public void onFinish() {
                // The local flag is flipped from the value held before the call: 0 becomes 1 with
                // a brightened icon, and 1 becomes 0 with the dim icon. Any other value changes
                // nothing and shows no toast.
                if (details.getIsCollection() == 0) {
                    Toast.makeText(MassageItemDetailsWithMassengerActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    btn_fav.setBackgroundResource(R.drawable.iscollect);//收藏成功之后收藏按钮变亮
                    details.setIsCollection(1);
                } else if (details.getIsCollection() == 1) {
                    Toast.makeText(MassageItemDetailsWithMassengerActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    btn_fav.setBackgroundResource(R.drawable.icon_fav_0);//取消成功之后收藏按钮变暗
                    details.setIsCollection(0);
                }

            }

            @Override
            public void onFailured(String message) {
                showToast(message);
            }
        });
    }

    @Override//条目详情请求成功的回调函数
    public void finish(MassageItemDetails massageItemDetails) {
        stopLoading();
        // Any exception while filling the views is printed and swallowed. Views not yet reached
        // keep their previous content, while details and the confirm button were already updated.
        try {
            btn_confirm.setClickable(true);
            details = massageItemDetails;
            LogUtils.e("MassageItemDetailsWithMassengerActivity", "从服务器获取条目详情：：" + details);
            label_title.setText(details.getProjName());//标题
            item_name.setText(details.getProjName());//条目名字
            item_introduction.setText(details.getProjDesc());//条目介绍
            // The price is shown as "￥" followed by whatever TextUtils.getFormatMoney returns for
            // it.
            price.setText("￥" + TextUtils.getFormatMoney(details.getPrice()));//条目价钱

            // Collection flags other than 0 or 1 leave the button background unchanged.
            if (details.getIsCollection() == 0) {
                btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
            } else if (details.getIsCollection() == 1) {
                btn_fav.setBackgroundResource(R.drawable.iscollect);//已收藏时收藏按钮变亮
            }
            // The large image fills the background without rounding, while the therapist head uses
            // the rounded image options.
            ImageLoader.getInstance().displayImage(details.getMaxImage(), bg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            ImageLoader.getInstance().displayImage(details.getHeadImage(), headview, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));//技师头像

            // Only 0 means coupons cannot be used; every other value shows them as usable.
            if (details.getIsCoupon() == 0) {
                tv_coupon.setText("不可以使用");
            } else {
                tv_coupon.setText("可以使用");
            }

            tv_item_name.setText(details.getName());//技师名字
            rb_massager_score.setRating(details.getScore());//技师评分
            tv_massager_desc.setText(details.getDesc());//技师简介

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override//条目详情请求失败的回调函数
    public void fail(String message) {
        // Re-enabling confirm here lets the user trigger a new details request by tapping confirm.
        stopLoading();
        btn_confirm.setClickable(true);
        showToast(message);
    }
}
