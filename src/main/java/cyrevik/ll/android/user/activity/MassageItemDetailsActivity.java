/*
 * Shows one service project of a therapist and lets the user pick a duration and price option,
 * bookmark the project or go on to booking. initViews reads the project (MassagerServerInfo), the
 * therapist id tid and display extras from the launching intent. It fills the fixed texts and
 * images through setData and starts two server requests, one for the bookmark state and one for
 * the price list. When the price list arrives, myHandler preselects its first entry, and a tap on
 * the grid picks another. The chosen price, duration and physioId are passed with the project and
 * therapist data to SelectServiceAdressActivity.
 */
package cyrevik.ll.android.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.ServerTimeAdapter;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;
import cyrevik.ll.android.user.pojo.MassgerItemPrice;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserCollctionDeteles;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.MyGridView;

//技师列表项目详情
public class MassageItemDetailsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.label_title)
    TextView label_title;//标题
    @InjectView(R.id.btn_back)
    ImageButton btn_back;//返回按钮
    @InjectView(R.id.btn_fav)
    ImageButton btn_fav;//收藏按钮
    @InjectView(R.id.iv_proj_Image)
    ImageView ivProjImage;//项目的背景
    @InjectView(R.id.item_name)
    TextView itemName;//项目名称
    @InjectView(R.id.second)
    RelativeLayout second;
    @InjectView(R.id.tv_price)
    TextView tvPrice;//项目价格
    @InjectView(R.id.btn_select)
    TextView btnSelect;//项目选择的
    @InjectView(R.id.iv_small_item)
    ImageView ivSmallItem;//项目头像
    @InjectView(R.id.tv_server_adresses)
    TextView tvServerAdresses;//项目服务地址
    @InjectView(R.id.tv_sujetion)
    TextView tvSujetion;
    @InjectView(R.id.tv_warmming)
    TextView tvWarmming;//温馨提示
    @InjectView(R.id.tv_item_intro)
    TextView tvItemIntro;//项目介绍
    @InjectView(R.id.listViewItem)
    MyGridView listViewItem;
    /**
     * Taken from massagerServerInfo in initViews; together with tid it keys both server requests
     * and the bookmark call.
     */
    private int projId;//项目ID
    private ProjInfo projInfo;//项目信息类
    private MassagerServerInfo massagerServerInfo;
    private ImageLoader imageLoader;

    public final static int LOAD_SUCESS = 0x001;
    private ReserveMassagerData massagerDetail;//用户存预约技师的信息
    private int type = -1;  //用于判断进入预约的路径
    public static final int Select_Massager_Type = 0;//从抢单界面而来
    public static final int Reserver_Massager_Type = 1;//从技师的主页面而来
    /**
     * The adapter and the grid click handler read this same list object, so the price request adds
     * to it rather than replacing it.
     */
    private List<MassgerItemPrice> massgerItemPrice;//服务的时间价格列表
    private ServerTimeAdapter serverTimeAdapter;//适配器
    /**
     * duration, physioId and the tvPrice text hold the current choice: the first entry once
     * loading ends, then the grid item last tapped; they keep their defaults if the list comes
     * back empty.
     */
    private int duration; //选择项目的时长
    private int physioId;
    private int projPosition;//传递项目在集合中的位置
    private boolean flag = false;//根据checkbox是否被选择，来进行设置flag
    private String TAG = "MassageItemDetailsActivity";
    private int tid;//用于接收技师的id
    /**
     * 1 when bookmarked, otherwise 0; set from the server in getMassagerCollctionItem and flipped
     * after each successful bookmark call.
     */
    private int isCollection;//用于判断是否被选中，来收藏
    private UserPushCallBack muserPushCallBack;
    private String massagerName;
    private String massagerIcon;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_new_massage_idetails;
    }

    @Override
    protected void initViews() {
        // The price request calls stopLoading on failure, and through LOAD_SUCESS on success.
        showLoading("haha");
        muserPushCallBack = new UserPushCallBack(this);
        massgerItemPrice = new ArrayList<>();
        // The adapter wraps the list that the price request fills later.
        serverTimeAdapter = new ServerTimeAdapter(this, massgerItemPrice);
        listViewItem.setAdapter(serverTimeAdapter);
        listViewItem.setSelector(new ColorDrawable(0));//去除gridview的点击阴影
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1); //判断是抢单来的是预约
        massagerServerInfo = (MassagerServerInfo) intent.getSerializableExtra("MassagerServerInfo");//接收项目的信息类
        projPosition = intent.getIntExtra("projPosition", 0);//接受点击的方位
        // The default is the field's current value, which is 0 at this point, so a missing extra
        // leaves tid at 0.
        tid = intent.getIntExtra("tid", tid);  //接收技师的id
        massagerName = intent.getStringExtra("massagerName");
        massagerIcon = intent.getStringExtra("massagerIcon");
        LogUtils.e("MassageItemDetailsActivity", "massagerName:" + massagerName + "massagerIcon:" + massagerIcon);
        // projId must be read here, before the two requests below that send it.
        projId = massagerServerInfo.projId;  //获取项目ID
        getMassagerCollctionItem();//用于判断是否收藏过
        listViewItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e(TAG, "listview被点击了");
                // The adapter clears all checks and then checks only the tapped position, so
                // exactly one option is marked. Price, physioId and duration follow that item; for
                // example, a price of 98 shows "98元".
                flag = true;
                serverTimeAdapter.setDeletable(flag);
                serverTimeAdapter.iniClickView();//首先将所有的checkbox选择设置为未选择的状态
                serverTimeAdapter.toggleCheck(position);//传递点击的位置，设置选择的状态
                serverTimeAdapter.notifyDataSetChanged();
                physioId = massgerItemPrice.get(position).physioId;
                duration = massgerItemPrice.get(position).duration;
                LogUtils.e(TAG, "获取到服务时长" + duration);
                tvPrice.setText(massgerItemPrice.get(position).price + "元");

            }
        });

        ImageLoaderUtilsManager imageLoaderUtilsManager = ImageLoaderUtilsManager.getInstance(getApplicationContext());
        imageLoader = imageLoaderUtilsManager.imageLoader;

        btnSelect.setOnClickListener(this);  //预约按钮
        btn_fav.setOnClickListener(this);   //收藏按钮
        btn_back.setOnClickListener(this);
        getMassagerPrice();
        LogUtils.e("massgerItemPrice", "" + massgerItemPrice.size());
        setData();
    }


    // 设置控件的数据
    private void setData() {
        // The large project picture loads without rounding and the small icon with rounded
        // options.
        imageLoader.displayImage(massagerServerInfo.maxImage, ivProjImage, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
        imageLoader.displayImage(massagerServerInfo.smallIcon, ivSmallItem, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
        itemName.setText(massagerServerInfo.projName);
        tvItemIntro.setText(massagerServerInfo.projDesc);//项目的介绍
        label_title.setText(massagerServerInfo.projName);
        tvServerAdresses.setText(massagerServerInfo.serviceRange);//项目的服务地址
        tvSujetion.setText(massagerServerInfo.projNotice);
        tvWarmming.setText(massagerServerInfo.projTaboo);//项目的温馨提示


    }

    //获取技师的时间价格信息
    public void getMassagerPrice() {
        // On success the results are appended, the grid refreshes, and the handler stops the
        // loading view and preselects entry 0.
        DataDriver.reqMassagePrice(tid, projId, new GenericDataHasFailureCallBack<List<MassgerItemPrice>>() {
            @Override
            public void fail(String errorInfo) {
                stopLoading();
                showToast(errorInfo);
            }

            @Override
            public void finish(List<MassgerItemPrice> data) {
                massgerItemPrice.addAll(data);
                serverTimeAdapter.notifyDataSetChanged();//更新adapter
                myHandler.sendEmptyMessage(LOAD_SUCESS);

            }
        });
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_select:
                this.getSharedPreferences("ordermessage", Context.MODE_PRIVATE);
                // The price is sent as the label's text, such as "98元", not as a number; duration
                // and physioId are those of the current selection.
                Intent intent = new Intent(this, SelectServiceAdressActivity.class);
                intent.putExtra("massagerDetail", massagerDetail);//传递预约技师的信息
                intent.putExtra("projPosition", projPosition);
                intent.putExtra("massagerName", massagerName);
                intent.putExtra("massagerIcon", massagerIcon);
                intent.putExtra("itemPrice", tvPrice.getText());
                intent.putExtra("itemTime", duration);//传递选择项目的时间
                intent.putExtra("physioId", physioId);
                LogUtils.e("从技师详情传人的ID", "" + physioId);
                intent.putExtra("itemIcon", massagerServerInfo.maxImage);//传递服务项目的图片
                intent.putExtra("itemName", massagerServerInfo.projName);
                intent.putExtra("tid", tid);
                Log.d("abctid", tid + "tid的值");
                startActivity(intent);
                break;
            case R.id.btn_fav:
                storeUpMasssageItem();
                break;

            case R.id.btn_back:
                finish();
                break;
        }


    }


    //收藏项目   参数：技师的id 项目的Id
    private void storeUpMasssageItem() {
        // Without a login the page closes and the login flow starts, so no bookmark request is
        // sent.
        if (!LGCommon.getInstance().isLogin()) {
            finish();
            LGCommon.getInstance().doLogin(MassageItemDetailsActivity.this,muserPushCallBack);
            return;
        }

        // One request serves both bookmarking and removing the bookmark; isCollection as it stood
        // before the call decides which message and icon follow, and then it flips.
        DataDriver.storeUpMasssageItem(1, tid, projId, new HasFailureCallback() {
            @Override
            public void onFinish() {
                if (isCollection == 0) {

                    Toast.makeText(MassageItemDetailsActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    btn_fav.setBackgroundResource(R.drawable.iscollect);
                    massagerServerInfo.setIsCollection(1);
                    isCollection = 1;
                } else {
                    Toast.makeText(MassageItemDetailsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    massagerServerInfo.setIsCollection(0);//改变标识符，使其可以取消收藏
                    btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
                    isCollection = 0;
                }
            }

            @Override
            public void onFailured(String errorInfo) {
                showToast(errorInfo);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    //判断用户是否收藏过该项目
    public void getMassagerCollctionItem() {
        DataDriver.getMassagerCollectionItem(tid, projId, new GenericDataHasFailureCallBack<UserCollctionDeteles>() {
            @Override
            public void fail(String errorInfo) {
                showToast(errorInfo);
            }

            @Override
            public void finish(UserCollctionDeteles data) {
                // Sets both the stored flag and the button background, so a later tap on btn_fav
                // knows which way to toggle.
                isCollection = data.isCollection;
                if (isCollection == 1) {
                    btn_fav.setBackgroundResource(R.drawable.iscollect);
                } else {
                    btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
                }
            }
        });

    }

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled on
     * the main looper, where views may be changed.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_SUCESS:
                    stopLoading();
                    // An empty list leaves price, physioId and duration unchanged; otherwise entry
                    // 0 becomes the default, so a price of 128 shows "128元".
                    if (massgerItemPrice != null && massgerItemPrice.size() > 0) {
                        if (massgerItemPrice != null && massgerItemPrice.size() > 0) {
                            tvPrice.setText(massgerItemPrice.get(0).price + "元");
                            physioId = massgerItemPrice.get(0).physioId;
                            duration = massgerItemPrice.get(0).duration;
                        }
                    }
                    break;
            }

        }

    };


}
