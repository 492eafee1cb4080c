/*
 * Shows the detail screen for one massager, passed in the intent as "massagerDetail". initViews
 * reads that object and its tid, then starts three server requests for price, favourite state and
 * rating summary, whose callbacks update views and fields later. It then binds the views, fills
 * them from the passed object or from cached price strings, and puts a detail fragment in the
 * container. onClick handles back, the favourite toggle, expanding the intro text, opening rating
 * screens, and two tabs that swap the detail and comment fragments. isCollection, flag and
 * evaluateScoreDetailDatas carry state between these callbacks and clicks.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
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
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.cache.ACache;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.log.Log;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.ConmentFragement;
import cyrevik.ll.android.user.frag.MassagerNewDetailFragment;
import cyrevik.ll.android.user.pojo.EvaluateScoreDetailData;
import cyrevik.ll.android.user.pojo.MassageItemPrice;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserCollctionDeteles;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.pojo.eventbus.StoreMassager;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.CircleImageView;

public class MassagerNewDetail extends BaseActivity implements View.OnClickListener {

	private CircleImageView headview;
	private TextView name, massager_id, average_price, distance, order_counts,
			type, tv_professional_detali;
	private ImageView iv_bottom, iv_head_bg;
	private RelativeLayout tv_intro_detail;
	private RatingBar rb_massager_score;
	@InjectView(R.id.btn_back)
	ImageButton btn_back;
	@InjectView(R.id.btn_fav)
	ImageView btn_fav;
	@InjectView(R.id.label_title)
	TextView label_title;
	private MassagerNewDetailFragment massagerNewDetailFragment;
	private ConmentFragement conmentFragement;
	public ReserveMassagerData massagerDetail;
	public int tid;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DisplayImageOptions.Builder imageOptionsBuilder2;
	private RelativeLayout rlRemainConment;
	private TextView tvAllConment;
	private View mLine01, mLine02;
	private TextView mTV_tab01, mTV_tab02;
	private LinearLayout tabheadset;
	/**
	 * True while tvIntro1 and tv_professional_detali are the visible pair; each drop-down press
	 * flips it and swaps which pair is shown.
	 */
	private boolean flag;
	private boolean selectItemFlag;
	private TextView tvIntro1, tvIntro2;
	private int normalColor, normalLineColor;
	private UserPushCallBack muserPushCallBack;
	/**
	 * Replaced by the rating-summary reply; the comments tab reads its scoreSum to decide whether
	 * to show the all-comments row.
	 */
	private EvaluateScoreDetailData evaluateScoreDetailDatas;
	/**
	 * 1 when favourited, 0 otherwise; set from the server at load and flipped after each
	 * successful favourite request.
	 */
	private int isCollection;
	/**
	 * Colour int used for the selected tab's text and underline; normalColor and normalLineColor
	 * mark the unselected tab.
	 */
	private int selectedBLineColor = -16653606;
	@InjectView(R.id.tv_professional_detali2)
	TextView tvProfessionalDetali2;
	@InjectView(R.id.iv_drop_down)
	ImageView ivDropDown;

	private int counts;
	private int conunt;

	protected int tellMeLayout() {
		return R.layout.activity_massager_header2;
	}

	@Override
	protected void initViews() {
		muserPushCallBack = new UserPushCallBack(this);
		// The intent must carry "massagerDetail", because tid is read from it on the next line,
		// and a missing extra fails there.
		massagerDetail = (ReserveMassagerData) getIntent().getSerializableExtra("massagerDetail");
		tid = massagerDetail.tid;

		// The callback of this request writes average_price and order_counts, which are only
		// looked up further down in this method.
		getMassagePrice();

		// Only passed on to the detail fragment.
		this.selectItemFlag = getIntent().getBooleanExtra("selectItemFlag", false);
		getMassagerCollectionItem();
		iv_bottom = (ImageView) findViewById(R.id.iv_bottom);

		// Placeholder until getMassageAllConmentCount replies, so a comments-tab click before then
		// reads this object's scoreSum.
		evaluateScoreDetailDatas = new EvaluateScoreDetailData();
		normalColor = getResources().getColor(R.color.gray);
		normalLineColor = getResources().getColor(R.color.backgroundbg);
		LogUtils.e("MassagerNewDetail", "tid值为" + tid);
		headview = (CircleImageView) findViewById(R.id.headview);
		name = (TextView) findViewById(R.id.name);
		massager_id = (TextView) findViewById(R.id.massager_id);
		rb_massager_score = (RatingBar) findViewById(R.id.rb_massager_score);
		average_price = (TextView) findViewById(R.id.average_price);
		distance = (TextView) findViewById(R.id.distance);
		order_counts = (TextView) findViewById(R.id.order_counts);
		type = (TextView) findViewById(R.id.type);
		iv_head_bg = (ImageView) findViewById(R.id.iv_head_bg);
		tv_intro_detail = (RelativeLayout) findViewById(R.id.tv_intro_detail);
		tv_professional_detali = (TextView) findViewById(R.id.tv_professional_detali);
		tvIntro1 = (TextView) findViewById(R.id.tv_intro);
		tvIntro2 = (TextView) findViewById(R.id.tv_intro2);
		rlRemainConment = (RelativeLayout) findViewById(R.id.rl_remain_conment);
		tvAllConment = (TextView) findViewById(R.id.tv_all_conment);
		mTV_tab01 = (TextView) findViewById(R.id.tv_tab_name01);
		mTV_tab02 = (TextView) findViewById(R.id.tv_tab_name02);
		findViewById(R.id.layout_tab01).setOnClickListener(this);
		findViewById(R.id.layout_tab02).setOnClickListener(this);
		rlRemainConment.setOnClickListener(this);
		findViewById(R.id.customer_rating).setOnClickListener(this);
		mLine01 = findViewById(R.id.line01);
		mLine02 = findViewById(R.id.line02);
		// Tab one starts selected, matching the detail fragment placed at the end of this method.
		mTV_tab01.setTextColor(selectedBLineColor);
		mLine01.setBackgroundColor(selectedBLineColor);
		iv_bottom.setVisibility(View.GONE);
		mLine01.setVisibility(View.VISIBLE);
		rlRemainConment.setVisibility(View.GONE);
		mLine02.setVisibility(View.VISIBLE);

		ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(getApplicationContext());
		imageLoader = loaderUtilsManager.imageLoader;
		options = loaderUtilsManager.options;
		// The background copy of the icon uses the same placeholder for loading, empty and failed
		// URIs, caches in memory and on disk, and is drawn through BlurBitmapDisplay.
		imageOptionsBuilder2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_fake)
				.showImageForEmptyUri(R.drawable.img_fake).showImageOnFail(R.drawable.img_fake)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new BlurBitmapDisplay(25f));
		label_title.setText("详情");
		btn_back.setOnClickListener(this);
		btn_fav.setOnClickListener(this);

		tv_intro_detail.setOnClickListener(this);
		ivDropDown.setOnClickListener(this);

		// The reply fills tvAllConment, which was looked up above, and replaces
		// evaluateScoreDetailDatas.
		getMassageAllConmentCount();

		// This needs every view above to be found and imageLoader, options and
		// imageOptionsBuilder2 to be set first.
		setDataToView();

		// Both fragments are created once and reused by every tab switch; the comment fragment
		// only needs the tid, while the detail fragment gets the whole object.
		massagerNewDetailFragment = new MassagerNewDetailFragment();
		conmentFragement = new ConmentFragement();
		conmentFragement.setMassagerTid(tid);
		massagerNewDetailFragment.setSelectItemFlag(selectItemFlag);
		massagerNewDetailFragment.setMassagerNewDetail(massagerDetail,tid);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, massagerNewDetailFragment).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_fav:
				// When not logged in, the screen finishes and login starts with muserPushCallBack
				// instead of sending the favourite request.
				if (!LGCommon.getInstance().isLogin()) {
					finish();
					LGCommon.getInstance().doLogin(MassagerNewDetail.this, muserPushCallBack);
					return;
				}
				storeUpMasssager();
				break;
			case R.id.rl_remain_conment:
				Intent intent1 = new Intent(MassagerNewDetail.this, AllconmentCountActivity.class);
				intent1.putExtra("tid", tid);
				startActivity(intent1);
				break;
			case R.id.customer_rating:
				Intent intent = new Intent(MassagerNewDetail.this, RatingDetailsActivity.class);
				intent.putExtra("tid", massagerDetail.tid);
				startActivity(intent);
				break;
			case R.id.iv_drop_down:
				// short texts need no expand/collapse toggle
				if (massagerDetail.introduction.length() < 48 && massagerDetail.major.length()<28){
					return;
				}
				LogUtils.e("被点击了","向下按钮");
				// Pressing with flag true shows tvIntro2 and tvProfessionalDetali2 and sets flag
				// false; pressing with flag false shows the other pair and sets it true.
				if (flag){
					ivDropDown.setImageResource(R.drawable.btn_on_user_normal);
					tvIntro1.setVisibility(View.GONE);
					tv_professional_detali.setVisibility(View.GONE);
					tvIntro2.setVisibility(View.VISIBLE);
					tvProfessionalDetali2.setVisibility(View.VISIBLE);
					flag = false;
				}else{
					ivDropDown.setImageResource(R.drawable.btn_down_user_normal);
					tvIntro1.setVisibility(View.VISIBLE);
					tv_professional_detali.setVisibility(View.VISIBLE);
					tvIntro2.setVisibility(View.GONE);
					tvProfessionalDetali2.setVisibility(View.GONE);
					flag = true;
				}
				break;
			case R.id.layout_tab01:
				// Tab one hides the all-comments row and iv_bottom, recolours both tabs, and puts
				// back the same detail fragment instance.
				rlRemainConment.setVisibility(View.GONE);
				iv_bottom.setVisibility(View.GONE);
				mTV_tab01.setTextColor(selectedBLineColor);
				mLine01.setBackgroundColor(selectedBLineColor);
				mTV_tab02.setTextColor(normalColor);
				mLine02.setBackgroundColor(normalLineColor);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, massagerNewDetailFragment).commit();
				break;
			case R.id.layout_tab02:
				LogUtils.e("evaluateScoreDetailDatas.scoreSum",""+evaluateScoreDetailDatas.scoreSum);
				// The all-comments row and iv_bottom appear only when scoreSum is above zero; for
				// example, a scoreSum of 0 keeps both hidden.
				if (evaluateScoreDetailDatas.scoreSum >0) {
					rlRemainConment.setVisibility(View.VISIBLE);
					iv_bottom.setVisibility(View.VISIBLE);
				} else {
					rlRemainConment.setVisibility(View.GONE);
					iv_bottom.setVisibility(View.GONE);
				}
				mLine02.setVisibility(View.VISIBLE);
				mTV_tab01.setTextColor(normalColor);
				mLine01.setBackgroundColor(normalLineColor);
				mTV_tab02.setTextColor(selectedBLineColor);
				mLine02.setBackgroundColor(selectedBLineColor);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, conmentFragement).commit();
				break;
			default:
				break;
		}
	}

	/**
	 * Fills the header views from massagerDetail, apart from price and order count, which may come
	 * from the cache.
	 */
	private void setDataToView() {
		name.setText(massagerDetail.name);
		massager_id.setText(massagerDetail.sn);
		rb_massager_score.setRating(massagerDetail.score);
		average_price.setText(TextParse.lengthParse(massagerDetail.avgprice, ""));
		distance.setText(massagerDetail.area + "");
		// Cached strings are used only when both keys exist for this tid, such as "avgPrice42" and
		// "srvCount42". If either key is missing, both values come from the passed object.
		if (ACache.get(this).getAsString("avgPrice" + tid) == null || ACache.get(this).getAsString("srvCount" + tid) == null) {
			order_counts.setText(massagerDetail.srvCount + "");
			average_price.setText(TextParse.lengthParse(massagerDetail.avgprice, ""));
		}else {
			order_counts.setText(ACache.get(this).getAsString("srvCount" + tid));
			average_price.setText(ACache.get(this).getAsString("avgPrice" + tid));
		}

		// A sex of 0 shows the male label; any other value shows the female label.
		if (massagerDetail.sex == 0) {
			type.setText("男");
		} else {
			type.setText("女");
		}
		tv_professional_detali.setText("");
		tvIntro1.setText(massagerDetail.introduction);
		tvIntro2.setText(massagerDetail.introduction);

		// Holds the number of characters in the introduction as set on tvIntro2.
		counts = tvIntro2.length();
		tv_professional_detali.setText(massagerDetail.major);
		tvProfessionalDetali2.setText(massagerDetail.major);

		LogUtils.e("是否收藏",""+ massagerDetail.isCollection);

		// The same icon URL is loaded twice: sharp into the round headview with the shared
		// options, and blurred into the background view.
		imageLoader.displayImage(massagerDetail.icon, headview, options);
		imageLoader.displayImage(massagerDetail.icon, iv_head_bg,
				imageOptionsBuilder2.build());
	}

	/**
	 * Sends the favourite request with 1 and the tid. On success, the branch taken depends only on
	 * isCollection at reply time.
	 */
	private void storeUpMasssager() {
		if (!LGCommon.getInstance().isLogin()) {
			finish();
			LGCommon.getInstance().doLogin(this, muserPushCallBack);
		} else {
			DataDriver.storeUpMasssager(1, massagerDetail.tid,new HasFailureCallback() {

								@Override
								public void onFinish() {

										// 0 means the request added the favourite; any other value
										// goes to the removal branch. Both branches post
										// StoreMassager on the managed event bus.
										if (isCollection == 0) {
											ManagedEventBus.getInstance().post(new StoreMassager());
											Toast.makeText(MassagerNewDetail.this, "收藏成功", Toast.LENGTH_SHORT)
													.show();
											btn_fav.setBackgroundResource(R.drawable.iscollect);
											isCollection = 1;
											massagerDetail.setIsCollection(1);
											LogUtils.e("保存的收藏的值", ""+massagerDetail.isCollection);
										}else{
											ManagedEventBus.getInstance().post(new StoreMassager());
											Toast.makeText(MassagerNewDetail.this, "取消收藏成功", Toast.LENGTH_SHORT)
													.show();
											isCollection = 0;
											massagerDetail.setIsCollection(0);
											btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
										}

								}

								@Override
								public void onFailured(String message) {
									// On failure isCollection and the icon stay unchanged, so the
									// next press repeats the same branch.
									showToast(message);
								}
							});
		}
	}

	/**
	 * Returns false for the toolbar query; this screen uses its own btn_back and label_title
	 * instead.
	 */
	@Override
	public boolean isShowToolBar() {
		return false;
	}

	/**
	 * Fetches the rating summary for the tid. The reply is kept for the comments-tab check and
	 * written into the all-comments label; for example, a scoreSum of 12 reads "查看全部12条评价".
	 */
	public void getMassageAllConmentCount() {
		DataDriver.getRatingScoreDetail(tid,
				new GenericDataHasFailureCallBack<EvaluateScoreDetailData>() {

						@Override
						public void fail(String message) {
							MassagerNewDetail.this.showToast(message);
						}

						@Override
						public void finish(EvaluateScoreDetailData evaluateScoreDetailData) {
							evaluateScoreDetailDatas = evaluateScoreDetailData;
							tvAllConment.setText("查看全部"+evaluateScoreDetailData.scoreSum+"条评价");
						}
					});
	}

	/**
	 * Fetches whether this massager is favourited and sets isCollection, which storeUpMasssager
	 * then toggles. 1 shows the iscollect icon, any other value shows icon_fav_0.
	 */
	public void getMassagerCollectionItem() {
		DataDriver.getMassagerCollctionDeteles(tid,
				new GenericDataHasFailureCallBack<UserCollctionDeteles>() {

						@Override
						public void fail(String message) {
							showToast(message);
						}

						@Override
						public void finish(UserCollctionDeteles massagerCollectionDeteles) {
							isCollection=massagerCollectionDeteles.isCollection;
							if (isCollection == 1) {
								btn_fav.setBackgroundResource(R.drawable.iscollect);
							} else {
								btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
							}
						}
					});
	}

	/**
	 * Shows the server price and order count, and caches both as strings under "avgPrice" and
	 * "srvCount" followed by the tid, for setDataToView to read.
	 */
	public void getMassagePrice() {
		DataDriver.getMassgerItemPrice(tid, new GenericDataHasFailureCallBack<MassageItemPrice>() {

			@Override
			public void fail(String message) {
				showToast(message);
			}
			@Override
			public void finish(MassageItemPrice massagerItemPrice) {
				// These writes replace whatever setDataToView showed from massagerDetail or the
				// cache.
				average_price.setText(TextParse.lengthParse(massagerItemPrice.avgPrice,""));
				order_counts.setText(massagerItemPrice.srvCount + "");
				Log.d("getMassagePrice", "getMassagePrice");
				// The cache holds the price already passed through TextParse.lengthParse, so
				// setDataToView shows the cached string as is.
				ACache.get(MassagerNewDetail.this).put("avgPrice" + tid, TextParse.lengthParse(massagerItemPrice.avgPrice, ""));
				ACache.get(MassagerNewDetail.this).put("srvCount" + tid, "" + massagerItemPrice.srvCount);

			}
		});

	}
	
}
