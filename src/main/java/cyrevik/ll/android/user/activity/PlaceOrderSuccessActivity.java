/*
 * Shows up to two just-placed orders as cards and lets the user open or cancel each one. initViews
 * wires click handling, reads the order IDs from the launching intent and asks DataDriver for
 * their details. The callback fills the first card from entry 0 and, when a second entry exists,
 * reveals and fills the second card. It also stores the list and the two order IDs in fields,
 * which onClick later reads to pick the order to open or cancel. Cancelling goes through a
 * confirmation dialog and ends by finishing the activity, whether the server call succeeds or
 * fails.
 */
package cyrevik.ll.android.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;

import org.json.JSONArray;

/**
 * 下单成功
 */

public class PlaceOrderSuccessActivity extends LiLiaoUserBaseActivity {


    @InjectView(R.id.btn_back)
    ImageButton btn_back;
    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.tv_item_name)
    TextView tv_item_name;
    @InjectView(R.id.tv_price)
    TextView tv_price;
    @InjectView(R.id.tv_place_time)
    TextView tv_place_time;
    @InjectView(R.id.btn_cancel)
    Button btn_cancel;
    @InjectView(R.id.headview)
    ImageView headview;
    @InjectView(R.id.iv_massage_type)
    ImageView iv_massage_type;
    @InjectView(R.id.tv_massager_name)
    TextView tv_massager_name;
    @InjectView(R.id.tv_massager_id)
    TextView tv_massager_id;
    @InjectView(R.id.rb_massager_score)
    RatingBar rb_massager_score;
    @InjectView(R.id.tv_massager_score)
    TextView tv_massager_score;
    @InjectView(R.id.headview2)
    ImageView headview2;
    @InjectView(R.id.tv_item_name2)
    TextView tv_item_name2;
    @InjectView(R.id.iv_massage_type2)
    ImageView iv_massage_type2;
    @InjectView(R.id.tv_massager_name2)
    TextView tv_massager_name2;
    @InjectView(R.id.tv_massager_id2)
    TextView tv_massager_id2;
    @InjectView(R.id.rb_massager_score2)
    RatingBar rb_massager_score2;
    @InjectView(R.id.tv_massager_score2)
    TextView tv_massager_score2;
    @InjectView(R.id.tv_price2)
    TextView tv_price2;
    @InjectView(R.id.tv_place_time2)
    TextView tv_place_time2;
    @InjectView(R.id.container2)
    LinearLayout container2;
    @InjectView(R.id.btn_cancel2)
    Button btn_cancel2;
    @InjectView(R.id.label_title)
    TextView label_title;

    private JSONArray jsonArrsy;
    /**
     * Set only by the detail callback; it stays null until that callback runs, which is what the
     * first card's click handler checks.
     */
    private List<OrderDetailData> orderDetailDatas;
    /**
     * IDs read from the launching intent under the key "orderid" and passed unchanged to the
     * detail query.
     */
    private String[] orderid;
    /**
     * Order IDs of entries 0 and 1, set in the detail callback; order2 stays null when only one
     * entry comes back.
     */
    private String order1, order2;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_place_order_success;
    }

    @Override
    protected void initViews() {
        label_title.setText(getString(R.string.placeorder_success));
        btn_back.setOnClickListener(this);
        container.setOnClickListener(this);
        container2.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_cancel2.setOnClickListener(this);


        orderid = getIntent().getStringArrayExtra("orderid");//下单返回的订单ID
        // Results arrive only through this callback; until finish runs, the card views keep the
        // values the layout gives them.
        DataDriver.queryMassageNowOrderDetails(orderid, false, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
            @Override
            public void finish(List<OrderDetailData> detail) {
                orderDetailDatas = detail;
                ImageLoader.getInstance().displayImage(orderDetailDatas.get(0).getTherapistIconURL(), headview, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
                tv_item_name.setText(orderDetailDatas.get(0).getProjName());
                tv_massager_name.setText(orderDetailDatas.get(0).getTherapistName());
                tv_massager_id.setText(orderDetailDatas.get(0).getTherapistSN());
                // One score drives both the star bar and the text, which appends 分; for example, a
                // score of 4 gives rating 4 and the text "4分".
                rb_massager_score.setRating(orderDetailDatas.get(0).getTherapistScore());
                tv_massager_score.setText(orderDetailDatas.get(0).getTherapistScore() + "分");
                // The amount is prefixed with the fullwidth yen sign, so an amount of 128 displays
                // as ￥128.
                tv_price.setText("￥" + orderDetailDatas.get(0).getAmount());
                tv_place_time.setText(orderDetailDatas.get(0).getOrderTime());
                // Kept for the first cancel button, which reads it when choosing the order to
                // cancel.
                order1 = orderDetailDatas.get(0).getOrderId();

                if (orderDetailDatas.size() > 1) {//是否有2个项目
                    // This is the only place the second card is made visible, so with a single
                    // entry it keeps the layout's visibility.
                    container2.setVisibility(View.VISIBLE);
                    order2 = orderDetailDatas.get(1).getOrderId();
                    ImageLoader.getInstance().displayImage(orderDetailDatas.get(1).getTherapistIconURL(), headview2, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
                    tv_item_name2.setText(orderDetailDatas.get(1).getProjName());
                    tv_massager_name2.setText(orderDetailDatas.get(1).getTherapistName());
                    tv_massager_id2.setText(orderDetailDatas.get(1).getTherapistSN());
                    rb_massager_score2.setRating(orderDetailDatas.get(1).getTherapistScore());
                    tv_massager_score2.setText(orderDetailDatas.get(1).getTherapistScore() + "分");
                    tv_price2.setText("￥" + orderDetailDatas.get(1).getAmount());
                    tv_place_time2.setText(orderDetailDatas.get(1).getOrderTime());

                }


            }

            @Override
            public void fail(String s) {
                // On failure only the message is shown and orderDetailDatas stays null, so tapping
                // the first card then does nothing.
                showToast(s);

            }
        });

    }

    @Override
    public boolean isShowToolBar() {
        // Returns false; the screen's title is written to label_title in initViews instead.
        return false;
    }

    /**
     * Back opens MainActivity. Each card opens details for its own order. Each cancel button asks
     * for confirmation before cancelling its own order.
     */
    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the id switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                Intent mainIntent = new Intent(this, MainActivity.class);
                // Starts MainActivity without finishing this activity.
                startActivity(mainIntent);

                break;
            case R.id.container:
                // Ignores taps that arrive before the detail callback has stored the list.
                if (orderDetailDatas == null) break;
                Intent intnetDetail2 = new Intent(this, OrderDetailsCurrentOrderActivity.class);
                intnetDetail2.putExtra("detailData", orderDetailDatas.get(0));
                startActivity(intnetDetail2);

                break;
            case R.id.container2:
                // Opens entry 1 of the list, so it needs orderDetailDatas to hold two entries by
                // the time this card is tapped.
                Intent intnetDetail3 = new Intent(this, OrderDetailsCurrentOrderActivity.class);
                intnetDetail3.putExtra("detailData", orderDetailDatas.get(1));
                startActivity(intnetDetail3);
                break;
            case R.id.btn_cancel:
            case R.id.btn_cancel2:
                // Both cancel buttons share this branch, and the id picks the order: btn_cancel2
                // sends order2, btn_cancel sends order1. The value is final so the dialog's
                // listeners can capture it.
                final String cancelId = v.getId() == R.id.btn_cancel2 ? order2 : order1;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog alertDialog = builder.create();
                // A tap outside the dialog does not dismiss it.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                // 注意：要放在show()之后
                Window window = alertDialog.getWindow();
                // AlertDialog installs its own content when it is first shown, so a layout set
                // before show() would be overwritten.
                window.setContentView(R.layout.alert_dialogue);
                // These locals come from the dialog's window and shadow the activity's btn_cancel
                // field within this branch.
                Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
                Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);
                TextView content = (TextView) window.findViewById(R.id.tv_alert_content);
                content.setText(getString(R.string.do_u_want_to_cancel_order));
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first argument is the fixed string "1"; the order sent is the one
                        // chosen by the button tapped.
                        DataDriver.cancelOrder("1", cancelId, new HasFailureCallback() {
                            @Override
                            public void onFinish() {
                                // Success and failure both dismiss the dialog, show a toast and
                                // finish this activity, so the user leaves the screen either way.
                                alertDialog.dismiss();
                                showToast("撤单成功!");
                                finish();

                            }

                            @Override
                            public void onFailured(String s) {
                                alertDialog.dismiss();
                                showToast(s);
                                finish();

                            }
                        });

                    }
                });


                break;
            default:

                break;

        }
    }


}
