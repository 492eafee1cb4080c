/*
 * Shows one therapist's details, taken from the "massagerDetail" intent extra. It lists the
 * therapist's projects, opens a project or ratings screen, and toggles the favourite state on the
 * server. initViews reads the extras, sets up the image options and listeners, and then calls
 * setDataToView. setDataToView fills the views and sets projInfoData, and only after that is the
 * adapter built from it. The massagerDetail object is the state that every handler reads, and its
 * isCollection flag is changed locally after each successful favourite call.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerDetailAdapter;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.view.CircleImageView;

public class MassagerDetailsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	@InjectView(R.id.btn_back)
	ImageButton btn_back;
	@InjectView(R.id.label_title)
	TextView label_title;
	@InjectView(R.id.btn_fav)
	ImageButton btn_fav;
	@InjectView(R.id.iv_head_bg)
	ImageView iv_head_bg;
	@InjectView(R.id.headview)
	CircleImageView headview;
	@InjectView(R.id.name)
	TextView name;
	@InjectView(R.id.massager_id)
	TextView massager_id;
	@InjectView(R.id.average_price)
	TextView average_price;
	@InjectView(R.id.distance)
	TextView distance;
	@InjectView(R.id.order_counts)
	TextView order_counts;
	@InjectView(R.id.type)
	TextView type;
	@InjectView(R.id.customer_rating)
	RelativeLayout customer_rating;
	@InjectView(R.id.listview)
	LgListView listview;
	@InjectView(R.id.rb_massager_score)
	RatingBar rb_massager_score;

	/**
	 * Therapist record taken from the intent. storeUpMasssager flips its isCollection after each
	 * successful call, so the icon and the next toggle follow the latest state.
	 */
	private ReserveMassagerData massagerDetail;
	private MassagerDetailAdapter adapter;
	/**
	 * Refers to massagerDetail.projInfo once setDataToView has run. A list position in onItemClick
	 * indexes straight into it.
	 */
	private ArrayList<ProjInfo> projInfoData;
	/**
	 * Names the screen that opened this one. onItemClick turns it into the "type" extra.
	 */
	private String inputactivity = "";

	/**
	 * 以下其中的对象为图片加载所用
	 */
	private ImageLoader imageLoader;
	/**
	 * Shared options from ImageLoaderUtilsManager, used for the round head image.
	 */
	private DisplayImageOptions options;
	/**
	 * Options for the blurred background image. They are built fresh for each display in
	 * setDataToView.
	 */
	private DisplayImageOptions.Builder imageOptionsBuilder2;
	
	/**
	 * Passed to the login flow when the favourite button is pressed while logged out.
	 */
	private UserPushCallBack muserPushCallBack ;

	@Override
	public boolean isShowToolBar() {
		// The layout supplies its own title, back button and favourite button, so the base toolbar
		// is hidden.
		return false;
	}

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_massager_details;
	}

	@Override
	protected void initViews() {
		muserPushCallBack = new UserPushCallBack(this);
		Intent intent = getIntent();
		massagerDetail = (ReserveMassagerData) intent
				.getSerializableExtra("massagerDetail");
		inputactivity = intent.getStringExtra("inputactivity");

		ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager
				.getInstance(getApplicationContext());
		imageLoader = loaderUtilsManager.imageLoader;
		options = loaderUtilsManager.options;
		// Every state (loading, empty URI, failure) uses the img_fake placeholder. Images are
		// cached in memory and on disk and are drawn through BlurBitmapDisplay with 25.0F.
		imageOptionsBuilder2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_fake)
				.showImageForEmptyUri(R.drawable.img_fake)
				.showImageOnFail(R.drawable.img_fake).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new BlurBitmapDisplay(25.0F));

		label_title.setText("理疗师详情");
		btn_back.setOnClickListener(this);
		btn_fav.setOnClickListener(this);
		customer_rating.setOnClickListener(this);
		// Must run before the adapter is created, because it is what assigns projInfoData; without
		// it the adapter would receive null.
		setDataToView();
		adapter = new MassagerDetailAdapter(this, projInfoData);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, MassageItemDetailsActivity.class);
		intent.putExtra("massagerDetail", massagerDetail);
		intent.putExtra("projPosition", position);
		// MassageItemDetailsActivity needs the project and the therapist.
		MassagerServerInfo serverInfo = new MassagerServerInfo();
		// phyProjId is a string and is parsed here, so a non-numeric value throws
		// NumberFormatException before the screen starts.
		serverInfo.projId = Integer.parseInt(projInfoData.get(position).phyProjId);
		serverInfo.projName = projInfoData.get(position).projName;
		serverInfo.maxImage = projInfoData.get(position).smallDescImage;
		intent.putExtra("MassagerServerInfo", serverInfo);
		intent.putExtra("tid", massagerDetail.tid);
		intent.putExtra("massagerName", massagerDetail.name);
		intent.putExtra("massagerIcon", massagerDetail.icon);
		// "MineStoreUpActivity" gives type 0 and "MassagerListActivity" gives type 1. Any other
		// caller makes this screen finish, yet the next screen is still started, with no type
		// extra.
		if (inputactivity.equals("MineStoreUpActivity")) {
			intent.putExtra("type", 0);
		} else if (inputactivity.equals("MassagerListActivity")) {
			intent.putExtra("type", 1);
		} else {
			this.finish();
		}

		startActivity(intent);
	}

	private void setDataToView() {
		projInfoData = massagerDetail.projInfo;
		name.setText(massagerDetail.name);
		massager_id.setText(massagerDetail.sn);
		// The average price is cast to int, which drops the fraction: 88.9 is shown as "88".
		average_price.setText("" + (int) massagerDetail.avgprice);
		// The "" + turns the number into a string. setText with a bare int would treat it as a
		// resource id.
		distance.setText("" + massagerDetail.distance);
		order_counts.setText("" + massagerDetail.orders);
		type.setText(massagerDetail.strength);
		rb_massager_score.setRating(massagerDetail.score);
		// Only the value 1 shows the favourited icon; any other value shows the plain one.
		if (massagerDetail.isCollection == 1) {
			btn_fav.setBackgroundResource(R.drawable.iscollect);
		} else {
			btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
		}

		// The same icon URL is loaded twice: sharp in the round head view and blurred behind it.
		imageLoader.displayImage(massagerDetail.icon, headview, options);
		imageLoader.displayImage(massagerDetail.icon, iv_head_bg,
				imageOptionsBuilder2.build());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		case R.id.btn_fav:
			// A logged-out user loses this screen first, and login is then started with the push
			// callback.
			if (!LGCommon.getInstance().isLogin()){
				this.finish();
				LGCommon.getInstance().doLogin(this,muserPushCallBack);

			}	
			else 
				storeUpMasssager();
			break;

		case R.id.customer_rating:
			// The ratings screen is opened with only the therapist's tid.
			Intent intent = new Intent(this, RatingDetailsActivity.class);
			intent.putExtra("tid", massagerDetail.tid);
			startActivity(intent);
			break;
		}

	}

	/**
	 * The same request, with 1 and the therapist's tid, is sent for both adding and removing.
	 * onFinish chooses the message from the local flag and then flips it. For example,
	 * isCollection 0 shows the success toast, sets the iscollect icon and stores 1, so the next
	 * press takes the other branch.
	 */
	private void storeUpMasssager() {
		DataDriver.storeUpMasssager(1, massagerDetail.tid,
				new HasFailureCallback() {
					@Override
					public void onFinish() {
						if (massagerDetail.isCollection == 0) {
							Toast.makeText(MassagerDetailsActivity.this,
									"收藏成功", Toast.LENGTH_SHORT).show();
							btn_fav.setBackgroundResource(R.drawable.iscollect);
							massagerDetail.isCollection = 1;

						} else {
							Toast.makeText(MassagerDetailsActivity.this,
									"取消收藏成功", Toast.LENGTH_SHORT).show();
							massagerDetail.isCollection = 0;
							btn_fav.setBackgroundResource(R.drawable.icon_fav_0);

						}

					}

					@Override
					public void onFailured(String msg) {
						// The server's failure message is shown as is, and the flag and icon stay
						// unchanged.
						showToast(msg);
					}
				});
	}
}
