/*
 * Shows a meal card order passed in through the Intent under the key order, together with a pay
 * button. initViews builds an image option set, reads the MealCardOrder, titles the base toolbar
 * and hands control to setDataToView. setDataToView fills the bound views only when an order was
 * supplied. The pay button is registered with this activity's onClick, whose switch has only a
 * default branch.
 */
package cyrevik.ll.android.user.activity;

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

/**
 * 订单确认
 *
 */
public class MealCardOrderConfirmActivity extends LiLiaoUserBaseActivity {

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
    @InjectView(R.id.tv_valid_period)
    TextView tv_valid_period;
    @InjectView(R.id.tv_proj_name)
    TextView tv_proj_name;
    @InjectView(R.id.tv_standard2)
    TextView tv_standard2;
    @InjectView(R.id.tv_counts)
    TextView tv_counts;
    @InjectView(R.id.tv_valid_period2)
    TextView tv_valid_period2;
    @InjectView(R.id.tv_orderId)
    TextView tv_orderId;
    @InjectView(R.id.pay_money)
    TextView pay_money;
    @InjectView(R.id.btn_now_pay)
    Button btn_now_pay;
    /**
     * Set once in initViews. If the extra is absent it is null, and the views keep their layout
     * content.
     */
    private MealCardOrder order;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options2;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mealcard_order_confirm;
    }

    @Override
    protected void initViews() {
        options2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_launcher)
                .showImageForEmptyUri(R.drawable.icon_launcher)
                .showImageOnFail(R.drawable.icon_launcher).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
        // Any Serializable stored under that key that is not a MealCardOrder fails at this cast.
        order = (MealCardOrder) getIntent()
                .getSerializableExtra("order");
        getToolBar().setTitle("订单确认");
        // The activity itself is the listener, so clicks on the pay button land in onClick below.
        btn_now_pay.setOnClickListener(this);
        setDataToView();
    }

    private void setDataToView() {
        if (null != order) {
            // The background uses the non-rounded option set, and the head picture on the next
            // line uses the rounded one.
            imageLoader.displayImage(order.backImg, iv_bg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            imageLoader.displayImage(order.icon, iv_head_picture, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
            tv__therpist_name.setText(order.name);
            tv_grade.setText(order.grade + "");
            // amount feeds both the price line and the pay total: 120 shows as 120/10 here and as
            // 120 in pay_money.
            tv_mealcard_price.setText(order.amount + "/10");
            tv_mealcard_itemname.setText(order.projName);
            // Unlike the detail screen, the start and end times are joined whole, with no trimming
            // and no empty check. The same text goes into both validity views.
            tv_valid_period.setText(order.lineStarTime
                    + "至" + order.lineEndTime);
            tv_proj_name.setText(order.projName);
            tv_valid_period2.setText(order.lineStarTime
                    + "至" + order.lineEndTime);
            tv_orderId.setText(order.orderId + "");
            pay_money.setText(order.amount + "");
        }
    }

    @Override
    public void onClick(View v) {
        // With only a default branch, a click on the pay button takes no action here.
        switch (v.getId()) {

            default:
                break;
        }
    }

}
