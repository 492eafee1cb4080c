/*
 * Shows one item offered by a massager and lets the user pick a price option before continuing to
 * SelectServiceAdressActivity. initViews reads the massager data, tid and projId from the intent
 * and starts three DataDriver requests: favourite state, item details and the price list. It then
 * fills the massager section straight from the intent data. The price callback appends rows to a
 * shared list that the grid adapter already wraps, and hands off to myHandler, which selects entry
 * 0 by default. Row taps, the favourite button and the expand arrow then update shared fields
 * (physioId, duration, isCoupon, isCollection, flag), which onClick reads when starting the next
 * screen.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.lg.common.libary.event.ManagedEventBus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.ServerTimeAdapter;
import cyrevik.ll.android.user.pojo.MassagerItemDetels;
import cyrevik.ll.android.user.pojo.MassgerItemPrice;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserCollctionDeteles;
import cyrevik.ll.android.user.pojo.eventbus.StoreItem;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.MyGridView;

public class SelectItemDetelsActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.btn_back)
    ImageButton btnBack;
    @InjectView(R.id.label_title)
    TextView labelTitle;
    @InjectView(R.id.top)
    RelativeLayout top;
    @InjectView(R.id.imageview)
    ImageView imageView;
    @InjectView(R.id.name)
    TextView tvName;
    @InjectView(R.id.ratingbar)
    RatingBar rbRatingBar;
    @InjectView(R.id.tv_service)
    TextView tvService;
    @InjectView(R.id.tv_counts)
    TextView tvCounts;
    @InjectView(R.id.tv_skill_detetil)
    TextView tvSkillDetetil;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_intro_infos)
    TextView tvIntroInfos;
    @InjectView(R.id.tv_intro)
    TextView tvIntro;
    @InjectView(R.id.tv_intro2)
    TextView tvIntro2;
    /**
     * Despite the tv prefix, this is a RelativeLayout. The injector casts to that type.
     */
    @InjectView(R.id.tv_intro_detail)
    RelativeLayout tvIntroDetail;
    @InjectView(R.id.listViewItem)
    MyGridView listViewItem;
    @InjectView(R.id.second)
    RelativeLayout second;
    @InjectView(R.id.tv_major)
    TextView tvMajor;
    @InjectView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @InjectView(R.id.tv_service_place)
    TextView tvServicePlace;
    @InjectView(R.id.tv_service_ban)
    TextView tvServiceBan;
    @InjectView(R.id.tv_service_kown_detels)
    TextView tvServiceKownDetels;
    @InjectView(R.id.tv_support_coup)
    TextView tvSupportCoup;
    @InjectView(R.id.tv_major2)
    TextView tvMajor2;
    @InjectView(R.id.btn_fav)
    ImageView btnFav;
    @InjectView(R.id.rl_massager_detels)
    RelativeLayout rlMassagerDetels;
    @InjectView(R.id.tv_all_price)
    TextView tvAllPrice;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_select)
    Button btnSelect;
    @InjectView(R.id.iv_proj_Image)
    ImageView ivProjImage;
    @InjectView(R.id.tv_item_intro)
    TextView tvItemIntro;
    @InjectView(R.id.iv_small_item)
    ImageView ivSmallItem;
    @InjectView(R.id.item_name)
    TextView itemNameDetels;

    /**
     * Read from the "massagerDetail" extra in initViews and passed on unchanged to
     * SelectServiceAdressActivity and MassagerNewDetail. setData and the drop-down toggle
     * dereference it, so callers must supply that extra.
     */
    public ReserveMassagerData massagerDetail;

    /**
     * tid and projId key all three requests. physioId, duration and isCoupon hold the currently
     * chosen price row. isCollection mirrors the server's favourite state, where 1 means
     * collected.
     */
    private int tid;
    private int projId;
    private int introCounts;
    private int physioId;
    private int projPosition;
    private int isCollection;
    private int isCoupon;
    private int duration;
    private String massagerName;
    private String massagerIcon;
    private String itemIcon;
    private String itemName;
    /**
     * The what value sent to myHandler once the price list has been added.
     */
    public static final int LOAD_SUCESS = 1;
    private int type=-1;
    /**
     * flag true means the short intro and major views are showing; the iv_drop_down case of
     * onClick flips it.
     */
    private boolean flag =true;


    private ImageLoader imageLoader;
    private MassagerItemDetels massagerItemDetels;
    private ProjInfo projInfo;


    /**
     * The adapter is built over this exact list once in initViews. The price callback must
     * therefore add into it, not replace it, for the grid to show new rows.
     */
    List<MassgerItemPrice> massgerItemPrice;
    private ServerTimeAdapter serverTimeAdapter;

    /**
     * The returned layout must contain every id the view injector binds.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_new_item_idetails;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. initViews reads the injected fields, which stay null until
        // this call has run.
        ButterKnife.inject(this);
    }

    /**
     * Order matters here. The adapter is attached to the still-empty price list before
     * getMassagerPrice can fill it, and massagerDetail is read before setData dereferences it.
     */
    @Override
    protected void initViews() {
        // stopLoading is called from the LOAD_SUCESS branch of myHandler, which runs after
        // the price list arrives, or when the price list request fails.
        showLoading("");
        massagerItemDetels=new MassagerItemDetels();

        massagerDetail=(ReserveMassagerData)getIntent().getSerializableExtra("massagerDetail");
        massgerItemPrice = new ArrayList<>();
        serverTimeAdapter = new ServerTimeAdapter(SelectItemDetelsActivity.this, massgerItemPrice);
        listViewItem.setAdapter(serverTimeAdapter);
        // A fully transparent selector, so the grid draws no default press highlight; the chosen
        // row is marked through the adapter with toggleCheck instead.
        listViewItem.setSelector(new ColorDrawable(0x00000000));
        Intent intent=getIntent();
        // The fallback is the field's current value, 0. A missing extra therefore leaves projId
        // (and tid below) at 0, and the requests send that value.
        projId=intent.getIntExtra("projId",projId);

        tid=intent.getIntExtra("tid",tid);
        getMassagerCollctionItem();
        reqMassagerItemDetels();
        massagerName=intent.getStringExtra("massagerName");
        massagerIcon=intent.getStringExtra("massagerIcon");
        tvIntroDetail.setOnClickListener(this);
        ivDropDown.setOnClickListener(this);
        // A tap copies that row's physioId, duration and isCoupon into the fields btn_select
        // reads. For example, tapping position 1 shows the second entry's price as "<price>元" and
        // replaces the default taken from entry 0 in myHandler.
        listViewItem.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                LogUtils.e(TAG,"listview被点击了");
                // The flag field belongs to the iv_drop_down expand toggle in onClick and is not
                // changed here.
                serverTimeAdapter.setDeletable(true);
                // iniClickView runs before toggleCheck, and notifyDataSetChanged then redraws the
                // grid with the new check state.
                serverTimeAdapter.iniClickView();
                serverTimeAdapter.toggleCheck(position);
                serverTimeAdapter.notifyDataSetChanged();

                physioId=massgerItemPrice.get(position).physioId;
                duration=massgerItemPrice.get(position).duration;
                LogUtils.e(TAG,"获取到服务时长"+duration);
                tvPrice.setText( massgerItemPrice.get(position).price+"元");

                isCoupon=massgerItemPrice.get(position).isCoupon;
                // An isCoupon of 0 means vouchers are not accepted; any other value means they
                // are.
                if (isCoupon==0){
                    tvSupportCoup.setText("(不支持代金券)");
                }else{
                    tvSupportCoup.setText("(支持代金券)");

                }
            }
        });

        // This loader draws the item images in reqMassagerItemDetels, while setData uses the
        // ImageLoader singleton directly for the massager portrait.
        ImageLoaderUtilsManager loaderUtilsManager=ImageLoaderUtilsManager.getInstance(getApplicationContext());
        imageLoader=loaderUtilsManager.imageLoader;
        btnSelect.setOnClickListener(this);
        btnFav.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        tvIntroInfos.setOnClickListener(this);
        rlMassagerDetels.setOnClickListener(this);

        // The price request starts last. setData follows immediately and uses only intent data, so
        // it does not wait for any request.
        getMassagerPrice();
        LogUtils.e("massgerItemPrice",massgerItemPrice.size() + "");
        setData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_fav:
                storeUpMasssageItem();
                break;
            case R.id.btn_select:
                // Sends the selection as it stands at tap time. The price goes as tvPrice's
                // displayed text with its 元 suffix, not as a number. duration and physioId come
                // from the tapped row or the default row. itemIcon and itemName are null until
                // reqMassagerItemDetels has answered.
                Intent intent=new Intent(SelectItemDetelsActivity.this,SelectServiceAdressActivity.class);
                intent.putExtra("massagerDetail",massagerDetail);
                intent.putExtra("projPosition",projPosition);
                intent.putExtra("massagerName",massagerName);
                intent.putExtra("massagerIcon",massagerIcon);
                intent.putExtra("itemPrice",tvPrice.getText());
                intent.putExtra("itemTime",duration);
                intent.putExtra("physioId", physioId);
                intent.putExtra("itemIcon", itemIcon);
                intent.putExtra("tid", tid);
                LogUtils.e("SelectItemDetelsActivity","从选项目传入tid::"+tid);
                LogUtils.e(TAG, "理疗项目图片URL为：" + massagerItemDetels.projIcon);
                intent.putExtra("itemName", itemName);

                startActivity(intent);
                break;
            case R.id.iv_drop_down:
                // The toggle only works for long text: an introduction of at least 48 characters
                // or a major of at least 25. For example, a 30-character introduction with a
                // 10-character major leaves the views and flag unchanged.
                if (massagerDetail.introduction.length()>=48||massagerDetail.major.length()>=25) {
                    // When flag is true, switch to the full tvIntro2/tvMajor2 views and the
                    // collapse icon. When false, switch back to the short views and the expand
                    // icon.
                    if (flag) {
                        tvIntro.setVisibility(View.GONE);
                        tvMajor.setVisibility(View.GONE);
                        tvIntro2.setVisibility(View.VISIBLE);
                        tvMajor2.setVisibility(View.VISIBLE);
                        ivDropDown.setImageResource(R.drawable.btn_on_information_normal);
                        flag = false;
                    } else {

                        tvIntro.setVisibility(View.VISIBLE);
                        tvMajor.setVisibility(View.VISIBLE);
                        tvIntro2.setVisibility(View.GONE);
                        tvMajor2.setVisibility(View.GONE);
                        ivDropDown.setImageResource(R.drawable.btn_on_user_item_normal);
                        flag = true;
                    }
                }
                break;

            case R.id.rl_massager_detels:
            //按摩师的详情
                Intent intent3=new Intent(SelectItemDetelsActivity.this,MassagerNewDetail.class);
                intent3.putExtra("massagerDetail", massagerDetail);
                startActivity(intent3);

                break;
        }
    }

    /**
     * Fills the massager section only from massagerDetail, so it can run before any request
     * returns. introCounts stores the introduction's length as held by tvIntro2.
     */
    public void setData(){

        tvIntro.setText(massagerDetail.introduction);
        tvIntro2.setText(massagerDetail.introduction);
        introCounts=tvIntro2.length();
        ImageLoader.getInstance().displayImage(massagerDetail.icon, imageView, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
        rbRatingBar.setRating(massagerDetail.score);
        // Shows the service count with the 单 suffix; for example, srvCount 12 gives "12单".
        tvCounts.setText(massagerDetail.srvCount+"单");

        tvSkillDetetil.setText(massagerDetail.major);
        tvAddress.setText(massagerDetail.area);
        tvName.setText(massagerDetail.name);
        tvMajor.setText(massagerDetail.major);
        tvMajor2.setText(massagerDetail.major);
    }

    /**
     * 调接口收藏或取消收藏项目
     */
    private void storeUpMasssageItem() {

        // When the user is not logged in, the screen closes and the login flow starts; no request
        // is sent.
        if (!LGCommon.getInstance().isLogin()) {
            finish();
            LGCommon.getInstance().doLogin(SelectItemDetelsActivity.this, null);
        } else {
            // The same call both adds and removes a favourite. The callback chooses which by the
            // isCollection value held before the call, then flips it. Until
            // getMassagerCollctionItem answers, isCollection is 0, so a tap made then is handled
            // as an add.
            DataDriver.storeUpMasssageItem(1, tid, projId, new HasFailureCallback() {
                @Override
                public void onFinish() {
                    if (isCollection==0){
                        // Both branches post a StoreItem event on ManagedEventBus before updating
                        // the icon and state.
                        ManagedEventBus.getInstance().post(new StoreItem());
                        Toast.makeText(SelectItemDetelsActivity.this,"收藏成功",Toast.LENGTH_SHORT).show();
                        btnFav.setBackgroundResource(R.drawable.iscollect);
                        massagerItemDetels.setIsCollection(1);
                        isCollection=1;
                        return;
                    }else {
                        ManagedEventBus.getInstance().post(new StoreItem());
                        Toast.makeText(SelectItemDetelsActivity.this,"取消收藏成功",Toast.LENGTH_SHORT).show();
                        massagerItemDetels.setIsCollection(0);
                        btnFav.setBackgroundResource(R.drawable.icon_fav_0);
                        isCollection=0;
                        return;
                    }

                }

                @Override
                public void onFailured(String message) {
                    showToast(message);
                }
            });
        }
    }
    /**
     * 调用接口获得按摩师的价格列表
     */
    public void getMassagerPrice(){
        // The callback appends rather than replaces, so a second call would list every price
        // twice. The view update after adding is routed through myHandler with LOAD_SUCESS.
        DataDriver.reqMassagePrice(
                tid, projId, new GenericDataHasFailureCallBack<List<MassgerItemPrice>>() {
                    @Override
                    public void fail(String message) {
                        stopLoading();
                        showToast(message);
                    }

                    @Override
                    public void finish(List<MassgerItemPrice> data) {


                        massgerItemPrice.addAll(data);
                        serverTimeAdapter.notifyDataSetChanged();
                        myHandler.sendEmptyMessage(LOAD_SUCESS);


                    }
                });

    }


    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity. LOAD_SUCESS ends the loading indicator and takes entry 0 as the default selection.
     * With an empty list only the indicator stops, and tvPrice, physioId, duration and isCoupon
     * keep their earlier values.
     */
    private Handler myHandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case LOAD_SUCESS:
                    stopLoading();
                    if (massgerItemPrice != null && massgerItemPrice.size() > 0) {
                        if (massgerItemPrice != null && massgerItemPrice.size() > 0) {
                            tvPrice.setText(massgerItemPrice.get(0).price + "元");
                            physioId = massgerItemPrice.get(0).physioId;
                            duration = massgerItemPrice.get(0).duration;


                            isCoupon = massgerItemPrice.get(0).isCoupon;
                            if (isCoupon == 0) {
                                tvSupportCoup.setText("(不支持代金券)");
                            } else {
                                tvSupportCoup.setText("(支持代金券)");

                            }
                        }

                    }
                    break;

            }
        }
    };


    private String TAG = "SelectItemDetels";

    /**
     * Fills the item section. projName also becomes the screen title, and maxImage and projName
     * are kept in itemIcon and itemName for btn_select. On failure only a toast appears, so those
     * two stay null.
     */
    public void reqMassagerItemDetels(){
        DataDriver.reqMassagerItemDetels(tid, projId, new GenericDataHasFailureCallBack<MassagerItemDetels>() {
            @Override
            public void finish(MassagerItemDetels data) {
                // The large image is drawn without rounding; the small icon is drawn rounded.
                imageLoader.displayImage(data.maxImage, ivProjImage, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
                imageLoader.displayImage(data.smallIcon, ivSmallItem,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
                LogUtils.e(TAG, "获取到项目的小图标url" + data.smallIcon);
                itemNameDetels.setText(data.projName);
                tvItemIntro.setText(data.projDesc);
                tvServicePlace.setText(data.getServiceRange());
                tvServiceBan.setText(data.projTaboo);
                tvServiceKownDetels.setText(data.projNotice);
                itemIcon=data.maxImage;
                itemName=data.projName;
                labelTitle.setText(data.projName);

            }

            @Override
            public void fail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Loads isCollection from the server and sets the matching favourite icon: 1 shows the
     * collected drawable, and any other value shows the empty one. storeUpMasssageItem's toggle
     * matches the server only after this has answered.
     */
    public void getMassagerCollctionItem()
    {
        DataDriver.getMassagerCollectionItem(tid, projId, new GenericDataHasFailureCallBack<UserCollctionDeteles>() {
            @Override
            public void fail(String message) {
                showToast(message);
            }

            @Override
            public void finish(UserCollctionDeteles data) {
                isCollection=data.isCollection;

                if(isCollection==1)
                {
                    btnFav.setBackgroundResource(R.drawable.iscollect);
                }else{
                    btnFav.setBackgroundResource(R.drawable.icon_fav_0);
                }
            }
        });
    }
}
