/*
 * Shows one therapist's details: a header with photo, blurred background, score, price, distance,
 * order count, project names and an expandable introduction, above a list that holds either the
 * therapist's projects or paged meal cards. initViews reads the ReserveMassagerData passed in the
 * intent, builds the header, fills it through setDataToView and installs the project adapter. The
 * tab and click handlers swap the list's adapter and set the tag field, which onItemClick reads to
 * choose the detail screen to open. Meal cards load one page at a time through searchMealCards,
 * whose callback posts to myhandler to refresh the list and end its loading state.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerDetailAdapter;
import cyrevik.ll.android.user.adapter.MealCardAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.CircleImageView;
import cyrevik.ll.android.user.view.XHTab;

/**
 * 个人理疗详情界面
 */
public class MassagerDetails2 extends BaseActivity implements
        XHTab.onXHItemClickListener, AdapterView.OnItemClickListener, LgListView.OnloadData,
        View.OnClickListener {
    @InjectView(R.id.btn_back)
    ImageButton btn_back;
    @InjectView(R.id.label_title)
    TextView label_title;
    @InjectView(R.id.btn_fav)
    ImageView btn_fav;

    private int currentKey;

    /**
     * Message codes for myhandler; searchMealCards sends the first three and handleMessage acts on
     * each of them.
     */
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    private static final int LOAD_DATA_FAIL = 0x1002;
    private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;

    private MassagerDetailAdapter massagerDetailAdapter;
    private MealCardAdapter mealCardAdapter;

    private CircleImageView headview;
    private TextView name;
    private TextView tv_coupon;
    private TextView massager_id;
    private RatingBar rb_massager_score;
    private TextView average_price;
    private TextView distance;
    private TextView order_counts;
    private TextView type;
    private TextView tvIntro1;
    private TextView tvIntro2;
    private ImageView icUpArrow;
    private ImageView down_arrow;
    private TextView tv_professional_detali;

    private ArrayList<ProjInfo> projInfoData;
    private ArrayList<MealCardData> mealCardDatas;

    private View headerView;
    private UserPushCallBack muserPushCallBack;

    private LinearLayout tabheadset;

    private ReserveMassagerData massagerDetail;

    @InjectView(R.id.listview)
    LgListView listview;
    private RelativeLayout customer_rating;
    private ImageView iv_head_bg;

    private TextView mTV_tab01;
    private View mLine01;
    private View mLine02;
    /**
     * Bound to the looper of the thread that constructs the activity, so list updates from the
     * meal card callback run there. LOAD_DATA_SUCCESS dereferences mealCardAdapter, which is
     * non-null by then because only the meal card tab starts a load and it creates the adapter
     * first.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:
                    mealCardAdapter.notifyDataSetChanged();
                    listview.loadCompelete();
                    break;
                case LOAD_DATA_ALL_SUCCESS:
                    // An empty page means no more cards, so the list is told to stop offering more
                    // before it leaves the loading state.
                    listview.setIsShowAll(false);
                    listview.loadCompelete();
                    break;
                case LOAD_DATA_FAIL:
                    listview.loadCompelete();
                    break;
            }
        }
    };
    /**
     * Paging state for meal cards: page is the next page index to request and size is the page
     * length. page rises by one after each non-empty page and returns to 0 after an empty one.
     */
    private int page = 0;
    private int size = 8;
    private int tid;
    /**
     * 0 while the list shows projects, 1 while it shows meal cards; onItemClick uses it to
     * interpret positions.
     */
    private int tag = 0;

    private int selectedBLineColor = 0xff01E2DA;

    /**
     * True while the short introduction is shown; each tap on the introduction flips it.
     */
    private boolean flag = true;
    /**
     * Accumulator for the joined project names built in setDataToView; it must start empty for the
     * join to be correct.
     */
    private String pro = "";
    private String TAG = "MassagerDetails2";
    private String professionals;
    private TextView mTV_tab02;
    private XHTab xhtab;
    private RelativeLayout tv_intro_detail;
    private DisplayImageOptions.Builder imageOptionsBuilder2;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Character count of the introduction; the expand arrow and the toggle only apply at 48 or
     * more.
     */
    private int counts;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_massager_details2;
    }

    @Override
    protected void initViews() {
        muserPushCallBack = new UserPushCallBack(this);
        // The activity needs the "massagerDetail" extra; if it is missing, reading tid below
        // throws.
        massagerDetail = (ReserveMassagerData) getIntent()
                .getSerializableExtra("massagerDetail");
        tid = massagerDetail.tid;
        // Copies the project list so the adapter never holds the data object's own list, and
        // substitutes an empty list when projInfo is null so later size checks are safe.
        projInfoData = massagerDetail.projInfo != null ? new ArrayList<>(massagerDetail.projInfo) : new ArrayList<ProjInfo>();
        if (projInfoData.isEmpty()) {
            Toast.makeText(this, "该理疗师没有项目信息", Toast.LENGTH_SHORT).show();
        }
        massagerDetailAdapter = new MassagerDetailAdapter(MassagerDetails2.this, projInfoData);

        // The header is inflated with no parent and added to the list later, so it scrolls with
        // the items and takes list position 0.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_massager_header2, null);
        headview = (CircleImageView) headerView.findViewById(R.id.headview);
        name = (TextView) headerView.findViewById(R.id.name);
        massager_id = (TextView) headerView.findViewById(R.id.massager_id);
        tv_coupon = (TextView) headerView.findViewById(R.id.tv_coupon);

        rb_massager_score = (RatingBar) headerView
                .findViewById(R.id.rb_massager_score);
        average_price = (TextView) headerView.findViewById(R.id.average_price);
        distance = (TextView) headerView.findViewById(R.id.distance);
        order_counts = (TextView) headerView.findViewById(R.id.order_counts);
        type = (TextView) headerView.findViewById(R.id.type);

        iv_head_bg = (ImageView) headerView.findViewById(R.id.iv_head_bg);
        tv_intro_detail = (RelativeLayout) headerView.findViewById(R.id.tv_intro_detail);
        tv_professional_detali = (TextView) headerView
                .findViewById(R.id.tv_professional_detali);
        customer_rating = (RelativeLayout) headerView.findViewById(R.id.customer_rating);
        tvIntro1 = (TextView) headerView.findViewById(R.id.tv_intro);
        tvIntro2 = (TextView) headerView.findViewById(R.id.tv_intro2);
        down_arrow = (ImageView) headerView.findViewById(R.id.iv_drop_down);
        icUpArrow = (ImageView) headerView.findViewById(R.id.ic_up_arrow);

        mTV_tab01 = (TextView) headerView.findViewById(R.id.tv_tab_name01);
        headerView.findViewById(R.id.layout_tab01).setOnClickListener(this);

        ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(getApplicationContext());
        imageLoader = loaderUtilsManager.imageLoader;
        options = loaderUtilsManager.options;

        //模糊背景图片
        imageOptionsBuilder2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_fake).showImageForEmptyUri(R.drawable.img_fake)
                .showImageOnFail(R.drawable.img_fake)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new BlurBitmapDisplay(25));
        label_title.setText("理疗师详情");
        btn_back.setOnClickListener(this);
        btn_fav.setOnClickListener(this);
        customer_rating.setOnClickListener(this);
        tv_intro_detail.setOnClickListener(this);
        down_arrow.setOnClickListener(this);

        // setDataToView must follow the findViewById calls and the image loader setup above, since
        // it writes to those views and uses both option sets.
        setDataToView();
        // The header is added before the adapter so that it sits at position 0; onItemClick
        // subtracts one from every position because of this.
        listview.addHeaderView(headerView);
        listview.setAdapter(massagerDetailAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_fav:
                // Without a login the screen closes and login starts with the push callback;
                // otherwise the favourite state is toggled.
                if (!LGCommon.getInstance().isLogin()) {
                    finish();
                    LGCommon
                            .getInstance()
                            .doLogin(MassagerDetails2.this,
                                    muserPushCallBack);
                } else {
                    storeUpMasssager();
                }
                break;
            case R.id.customer_rating:
                Intent intent = new Intent(MassagerDetails2.this, RatingDetailsActivity.class);
                intent.putExtra("tid", massagerDetail.tid);
                startActivity(intent);
                break;
            case R.id.tv_intro_detail:
                // Short introductions (under 48 characters) ignore taps. For a 60-character text,
                // the first tap shows tvIntro2 and the up arrow and sets flag false; the second
                // tap restores tvIntro1 and the down arrow and sets flag true.
                if (counts >= 48) {
                    if (flag) {
                        tvIntro1.setVisibility(View.GONE);
                        tvIntro2.setVisibility(View.VISIBLE);
                        down_arrow.setVisibility(View.INVISIBLE);
                        icUpArrow.setVisibility(View.VISIBLE);
                        flag = false;
                    } else {
                        down_arrow.setVisibility(View.VISIBLE);
                        tvIntro1.setVisibility(View.VISIBLE);
                        tvIntro2.setVisibility(View.GONE);
                        icUpArrow.setVisibility(View.GONE);
                        flag = true;
                    }
                }
                break;
            case R.id.layout_tab01:
                // Returns to the project list and removes the load-more listener, so scrolling no
                // longer requests meal card pages.
                tag = 0;
                listview.setAdapter(massagerDetailAdapter);
                listview.setOnloadData(null);
                break;
        }
    }


    /**
     * 收藏操作方法
     */
    private void storeUpMasssager() {
        if (!LGCommon.getInstance().isLogin()) {
            finish();
            LGCommon
                    .getInstance()
                    .doLogin(MassagerDetails2.this,
                            muserPushCallBack);
        } else {
            // The server call is the same for adding and removing a favourite; on success the
            // local isCollection decides which message and icon to show, then flips between 0 and
            // 1 to stay in step with the server.
            DataDriver.storeUpMasssager(1, massagerDetail.tid,
                    new HasFailureCallback() {
                        @Override
                        public void onFinish() {
                            if (massagerDetail.isCollection == 0) {
                                Toast.makeText(MassagerDetails2.this, "收藏成功",
                                        Toast.LENGTH_SHORT).show();
                                btn_fav.setBackgroundResource(R.drawable.iscollect);
                                massagerDetail.isCollection = 1;
                            } else {
                                Toast.makeText(MassagerDetails2.this, "取消收藏成功",
                                        Toast.LENGTH_SHORT).show();
                                massagerDetail.isCollection = 0;
                                btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
                            }
                        }

                        @Override
                        public void onFailured(String errormsg) {
                            showToast(errormsg);
                        }
                    });
        }
    }

    private void setDataToView() {
        name.setText(massagerDetail.name);
        massager_id.setText(massagerDetail.sn);
        rb_massager_score.setRating(massagerDetail.score);
        average_price
                .setText(TextParse.lengthParse(massagerDetail.avgprice, ""));
        distance.setText(massagerDetail.distance + "");
        order_counts.setText(massagerDetail.orders + "");
        type.setText(massagerDetail.strength);
        // Joins project names with "、" between them. For names A, B, C: "A、" then "A、B、" then
        // "A、B、C". If the list is empty the loop never runs, professionals stays null and the
        // label is set to null.
        for (int i = 0; i < projInfoData.size(); i++) {
            if (i == projInfoData.size() - 1) {
                professionals = pro + projInfoData.get(i).projName;
            } else {
                professionals = pro + projInfoData.get(i).projName + "、";
            }
            pro = professionals;
        }
        tv_professional_detali.setText("");
        tvIntro1.setText(massagerDetail.introduction);
        tvIntro2.setText(massagerDetail.introduction);
        // Measured on tvIntro2 after setText, so counts is the introduction's character length,
        // which onClick compares against 48.
        counts = tvIntro2.length();
        if (counts < 48) {
            down_arrow.setVisibility(View.INVISIBLE);
        }
        tv_professional_detali.setText(professionals);
        if (massagerDetail.isCollection == 1) {
            btn_fav.setBackgroundResource(R.drawable.iscollect);
        } else {
            btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
        }
        // The same icon URL feeds both the round avatar, with the shared options, and the blurred
        // background.
        imageLoader.displayImage(massagerDetail.icon, headview, options);
        imageLoader.displayImage(massagerDetail.icon, iv_head_bg, imageOptionsBuilder2.build());
    }

    @Override
    public void onXHItemClick(int key) {
        // Key 0 shows the projects and key 1 the meal cards; currentKey records the choice.
        currentKey = key;
        switch (key) {
            case 0:
                tag = 0;
                listview.setAdapter(massagerDetailAdapter);
                listview.setOnloadData(null);
                massagerDetailAdapter.notifyDataSetChanged();
                break;
            case 1:
                tag = 1;
                // The meal card list and adapter are created on first use and reused on later
                // switches, so cards already loaded are cleared and page reset to 0 before the
                // first page is fetched again.
                if (mealCardDatas == null) {
                    mealCardDatas = new ArrayList<>();
                }
                if (mealCardAdapter == null) {
                    mealCardAdapter = new MealCardAdapter(MassagerDetails2.this, mealCardDatas);
                }
                listview.setAdapter(mealCardAdapter);
                // Only this tab registers the activity for load-more, so onload and its searches
                // occur only while meal cards are shown.
                listview.setOnloadData(MassagerDetails2.this);
                mealCardDatas.clear();
                page = 0;
                searchMealCards();
                massagerDetailAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.e("MassgerDetails", "被点击了" + position);
        // Position 0 is the header and opens nothing. For position 3 the project or card at index
        // 2 is opened, because the header shifts every item by one.
        if (tag == 0) {
            if (position != 0) {
                Intent intent = new Intent(MassagerDetails2.this, MassageItemDetailsActivity.class);
                intent.putExtra("massagerDetail", massagerDetail);
                intent.putExtra("projPosition", position - 1);
                startActivity(intent);
            }
        } else if (tag == 1) {
            if (position != 0) {
                Intent intent2 = new Intent(MassagerDetails2.this, MealCardDetailActivity.class);
                intent2.putExtra("mealCardDetail", mealCardAdapter.mealCardList.get(position - 1));
                startActivity(intent2);
            }
        }

    }

    /**
     * 查询套餐卡
     */
    private void searchMealCards() {
        // The loading indicator is shown here and stopped in both the success and failure
        // callbacks.
        showDefaultLoading();
        DataDriver.searchMealCards(1, tid, page, size,
                new GenericDataHasFailureCallBack<List<MealCardData>>() {
                    @Override
                    public void finish(List<MealCardData> mealCardDatas) {
                        stopLoading();
                        // A non-empty page is appended and page advances. With size 8, a first
                        // call at page 0 that returns 8 cards moves page to 1; if the next onload
                        // at page 1 returns 0, page resets to 0 and the list is marked fully
                        // loaded.
                        int itemSize = mealCardDatas.size();
                        if (itemSize > 0) {
                            page++;
                            mealCardAdapter.mealCardList.addAll(mealCardDatas);
                            myhandler.sendMessage(myhandler
                                    .obtainMessage(LOAD_DATA_SUCCESS));
                        } else {
                            page = 0;
                            myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                        }
                    }

                    @Override
                    public void fail(String errmsg) {
                        stopLoading();
                        // The fetch failed, so page is left as it was, and the next onload asks
                        // for the same page again.
                        myhandler.sendEmptyMessage(LOAD_DATA_FAIL);
                        showToast(errmsg);
                    }
                });
    }

    @Override
    public void onload() {//分页请求
        searchMealCards();
    }
}
