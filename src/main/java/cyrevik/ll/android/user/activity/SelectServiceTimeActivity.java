/*
 * Shows the project and therapist passed in the launching intent, lets the user pick a booking
 * time and type a remark, then forwards everything to SelectServiceOrderActivity. initViews fills
 * the header views from the intent extras and wires the clicks. Tapping the time field runs
 * OpenTimeSelecter, which asks DataDriver for the available days for the "tid" extra and opens a
 * TimeSelecterDialog. The dialog reports the choice through whellViewDoneClick, which writes it
 * into the time field. The next button goes on only once that field is non-empty.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.dialog.TimeSelecterDialog;
import cyrevik.ll.android.user.pojo.TimerSelceterInfo;
import cyrevik.ll.android.user.utils.LogUtils;

/*
预约时间
 */
public class SelectServiceTimeActivity extends BaseActivity implements View.OnClickListener,TimeSelecterDialog.WheelViewCallback {

    /**
     * The injected view fields are set by the ViewInjector when the layout is bound, and are null
     * after its reset.
     */
    @InjectView(R.id.iv_project_icon)ImageView mivProjectIcon;//项目图标ImageView
    @InjectView(R.id.tv_project_name)TextView mtvProjectName;//项目名称TextView
    @InjectView(R.id.tv_therpist_time)TextView mtvTherpistTime;//时间TextView
    @InjectView(R.id.tv_therpist_money)TextView mtvTherpistMoney;//价钱TextView
    @InjectView(R.id.iv_therpist_icon)ImageView mivTherpistIcon;//理疗师图标ImageView
    @InjectView(R.id.tv_therpist_name)TextView mtvTherpistName;//理疗师名字TextView
    @InjectView(R.id.tv_book_time)TextView mtvBookTime;//预约时间TextView
    @InjectView(R.id.tv_remark_introduction)EditText mtvRemarkIntroduction;//备注介绍EditText
    @InjectView(R.id.bt_goto_next) Button mbtGotoNext;

    /**
     * Read from the "tid" extra each time the selector opens; it is -1 when the extra is absent.
     */
    private int tid;
    /**
     * Holds the trimmed text of the time field, taken at the moment of the next-step click.
     */
    private String mBookTime;

    /**
     * Seven slots, overwritten from getDay0 through getDay6 on every successful reply, and handed
     * to the dialog as one array.
     */
    String[] days = new String[7];

    /**
     * Captured on the next-step click; the intent itself reads the EditText again instead of using
     * this field.
     */
    private String memark_introduction;//备注信息


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_service_time;//返回"预约时间"布局ID
    }

    @Override
    protected void initViews() {
        LogUtils.e("IndoorAdress",getIntent().getStringExtra("indoorAdress"));
        mbtGotoNext.setOnClickListener(this);
        mtvBookTime.setOnClickListener(this);

        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("itemIcon"),mivProjectIcon, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("massagerIcon"),mivTherpistIcon,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

        mtvProjectName.setText(getIntent().getStringExtra("itemName"));
        // A missing "itemTime" extra shows as "-1分钟".
        mtvTherpistTime.setText(getIntent().getIntExtra("itemTime",-1)+"分钟");
        mtvTherpistMoney.setText(getIntent().getStringExtra("itemPrice"));
        mtvTherpistName.setText(getIntent().getStringExtra("massagerName"));

        LogUtils.e("indoorAdress",getIntent().getStringExtra("indoorAdress"));

        // Shows the cursor as soon as the remark field is touched. Returning false leaves the
        // touch unconsumed, so the EditText still takes focus and handles it normally.
        mtvRemarkIntroduction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mtvRemarkIntroduction.setCursorVisible(true);
                return false;
            }
        });

    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.select_service_time);
    }


    @Override
    public void onClick(View v) {

        switch(v.getId()){

            case R.id.bt_goto_next:
                /*
                点击下一步
                 */

                    mBookTime = mtvBookTime.getText().toString().trim();
                    // An empty, trimmed time field stops here with a toast, so the order screen
                    // never starts without a booking time.
                    if (mBookTime.isEmpty()) {
                        showToast("请选择上门服务时间");
                        return;
                    }

                    memark_introduction = mtvRemarkIntroduction.getText().toString().trim();
                    // Every extra passed on is read with the same key and default it arrived with,
                    // so a missing int extra reaches the order screen as -1.
                    Intent intent = new Intent(SelectServiceTimeActivity.this, SelectServiceOrderActivity.class);
                    intent.putExtra("massagerName", getIntent().getStringExtra("massagerName"));
                    intent.putExtra("massagerIcon", getIntent().getStringExtra("massagerIcon"));
                    intent.putExtra("itemPrice", getIntent().getStringExtra("itemPrice"));
                    intent.putExtra("itemTime", getIntent().getIntExtra("itemTime", -1));
                    intent.putExtra("itemIcon", getIntent().getStringExtra("itemIcon"));
                    intent.putExtra("itemName", getIntent().getStringExtra("itemName"));
                    intent.putExtra("physioId", getIntent().getIntExtra("physioId", -1));
                    LogUtils.e("理疗师项目编号从选择时间传过去", getIntent().getIntExtra("physioId", -1) + "");

                    // The time is sent twice: trimmed as "mBookTime", and as the raw CharSequence
                    // from getText under "resStartTime".
                    intent.putExtra("mBookTime", mtvBookTime.getText().toString().trim());
                    intent.putExtra("mtvRemarkIntroduction", mtvRemarkIntroduction.getText().toString().trim());
                    intent.putExtra("indoorAdress", getIntent().getStringExtra("indoorAdress"));
                    LogUtils.e("IndoorAdress", getIntent().getStringExtra("indoorAdress"));
                    intent.putExtra("detailAdress", getIntent().getStringExtra("detailAdress"));
                    intent.putExtra("phoneNumber", getIntent().getStringExtra("phoneNumber"));

                    intent.putExtra("contactPeple", getIntent().getStringExtra("contactPeple"));
                    intent.putExtra("resStartTime", mtvBookTime.getText());

                    startActivity(intent);

                break;

            case R.id.tv_book_time:
                    /*
                    点击预约时间
                     */
                    OpenTimeSelecter();

                break;
        }
    }

    /*
     调用时间选择器
     */
    private void OpenTimeSelecter() {

        // The loading indicator stays up until one of the two callbacks stops it.
        showLoading("");

        tid=getIntent().getIntExtra("tid", -1);

        DataDriver.reqTimeSelecter(tid, new GenericDataHasFailureCallBack<TimerSelceterInfo>() {
            @Override
            public void fail(String message) {
                stopLoading();
                showToast(message);
            }

            @Override
            public void finish(TimerSelceterInfo timerSelceterInfo) {
                stopLoading();
                // Copies the reply's seven days into the shared array in order, replacing any
                // values from an earlier opening.
                days[0] = timerSelceterInfo.getDay0();
                days[1] = timerSelceterInfo.getDay1();
                days[2] = timerSelceterInfo.getDay2();
                days[3] = timerSelceterInfo.getDay3();
                days[4] = timerSelceterInfo.getDay4();
                days[5] = timerSelceterInfo.getDay5();
                days[6] = timerSelceterInfo.getDay6();
                // The callback is registered before show, so a done click in the dialog reaches
                // whellViewDoneClick on this activity.
                TimeSelecterDialog timeSelecterDialog = new TimeSelecterDialog(SelectServiceTimeActivity.this,
                        timerSelceterInfo.getDate(), days, timerSelceterInfo.getIsRevise());
                timeSelecterDialog.setWhellViewCallback(SelectServiceTimeActivity.this);
                timeSelecterDialog.show();
            }
        });
    }


    @Override
    public void whellViewDoneClick(String data) {
        mtvBookTime.setText(data);
    }

}
