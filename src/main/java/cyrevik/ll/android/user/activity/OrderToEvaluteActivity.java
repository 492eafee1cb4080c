/*
 * Lets the user rate an order with one to five stars and type a review of up to 100 characters.
 * initViews reads the order id from the launching intent and wires the five star buttons and the
 * submit button to onClick. It also keeps the stars in starList in display order, so a star level
 * maps to list indices. changeStarEvaluation keeps starLevel and the buttons' selected state in
 * step by touching only the stars between the old and new levels. The Handler reacts to success
 * and failure messages: success posts an OrderToEvaluteEventbus event and closes the screen.
 * onDestroy drops any pending message.
 */
package cyrevik.ll.android.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.http.RequestHandle;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.eventbus.OrderToEvaluteEventbus;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.utils.Logger;

/**
 * 订单评论界面
 */
public class OrderToEvaluteActivity extends LiLiaoUserBaseActivity {
	/**
	 * Result code passed to setResult by closeActivity, so the launching screen can tell in
	 * onActivityResult that the order was reviewed.
	 */
	public static final int EVALUTE_RESULT_CODE = 0x1022;
	@InjectView(R.id.start_1)
	Button start_1;
	@InjectView(R.id.start_2)
	Button start_2;
	@InjectView(R.id.start_3)
	Button start_3;
	@InjectView(R.id.start_4)
	Button start_4;
	@InjectView(R.id.start_5)
	Button start_5;
	@InjectView(R.id.evaluation_edittext)
	EditText evaluation_edittext;
	@InjectView(R.id.order_evaluation_button)
	Button order_evaluation_button;
	@InjectView(R.id.edittextlabel)
	TextView medittextlabel;

	/**
	 * Number of stars currently selected, from 0 (the start value, none) up to 5; it equals the
	 * count of leading buttons in starList whose selected state is true.
	 */
	private int starLevel = 0;
	private static final int START_LEVEL_ONE = 1;
	private static final int START_LEVEL_TWO = 2;
	private static final int START_LEVEL_THREE = 3;
	private static final int START_LEVEL_FOUR = 4;
	private static final int START_LEVEL_FIVE = 5;
	private static final String TAG = "OrderToEvaluteActivity";
	/**
	 * Holds start_1 to start_5 in that order, so index i is star i+1; the range loops in
	 * changeStarStatusSelect and changeStarStatusNormal depend on this order.
	 */
	List<Button> starList;
	private String orderId;// 订单编号

	private static final int EVALUTE_SUCCESS = 0x1001;
	private static final int EVALUTE_FALIL = 0x1002;
	private RequestHandle requestHandle;

	/**
	 * Created with no Looper argument while the activity is constructed, so it is bound to the
	 * main thread and its toasts and closeActivity call run there.
	 */
	private Handler myhandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EVALUTE_SUCCESS:
				Toast.makeText(OrderToEvaluteActivity.this, "评论成功",
						Toast.LENGTH_SHORT).show();
				//发送通知，告知已经评论订单
				ManagedEventBus.getInstance().post(new OrderToEvaluteEventbus());
		
			
				// 关闭当前界面
				closeActivity();

				break;
			case EVALUTE_FALIL:

				Toast.makeText(OrderToEvaluteActivity.this, "评论失败",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};



	@Override
	protected int tellMeLayout() {

		return R.layout.activity_order_to_evalute;
	}

	@Override
	protected void initViews() {
		// Null when the intent has no orderId extra; clickCommit checks for that case.
		orderId = getIntent().getStringExtra("orderId");
		getToolBar().setTitle("评价");
		starList = new ArrayList<Button>();
		start_1.setOnClickListener(this);
		start_2.setOnClickListener(this);
		start_3.setOnClickListener(this);
		start_4.setOnClickListener(this);
		start_5.setOnClickListener(this);
		order_evaluation_button.setOnClickListener(this);
		starList.add(start_1);
		starList.add(start_2);
		starList.add(start_3);
		starList.add(start_4);
		starList.add(start_5);
		evaluation_edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The counter counts the trimmed text, so leading and trailing spaces are not
				// counted. Example: pasting 120 characters keeps the first 100, writes them back
				// and shows 100/100.
				String content = s.toString().trim();
				int length = content.length();
				if (length > 100) {
					content = content.substring(0, 100);
					// setText fires this watcher again, but the new text is at most 100 characters
					// long, so the second pass does not truncate and the nesting stops after one
					// level.
					evaluation_edittext.setText(content);
				}
				medittextlabel.setText(content.length() + "/100");

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_1:
			changeStarEvaluation(START_LEVEL_ONE);
			break;
		case R.id.start_2:
			changeStarEvaluation(START_LEVEL_TWO);

			break;
		case R.id.start_3:
			changeStarEvaluation(START_LEVEL_THREE);
			break;
		case R.id.start_4:
			changeStarEvaluation(START_LEVEL_FOUR);
			break;
		case R.id.start_5:
			changeStarEvaluation(START_LEVEL_FIVE);
			break;
		case R.id.order_evaluation_button:

			clickCommit();
			break;

		default:
			break;
		}
	}

	/**
	 * setResult must come before finish so the result code reaches the caller.
	 */
	private void closeActivity() {
		setResult(EVALUTE_RESULT_CODE);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeCallbacksAndMessages(null) clears every pending message and callback, so
		// handleMessage cannot show a toast or call closeActivity after the activity is destroyed.
		if(starList  !=null){
			starList.clear();
		}
		if(myhandler !=null){
			myhandler.removeCallbacksAndMessages(null);
		}

	}

	/**
	 * 变更评价星级
	 * 
	 * @param level
	 *            星级
	 */
	private void changeStarEvaluation(int level) {
		// Only the stars between the old and new level change state. Example: from 0, tapping star
		// 3 selects indices 0 to 2; tapping star 1 next clears indices 1 and 2. Tapping the
		// current level changes nothing.
		if (level > starLevel) {
			int startIndedx = starLevel;
			int endIndex = level;
			changeStarStatusSelect(startIndedx, endIndex);
		} else if (level < starLevel) {
			int startIndedx = level;
			int endIndex = starLevel;
			changeStarStatusNormal(startIndedx, endIndex);
		}
		starLevel = level;

	}

	/**
	 * 选中星星
	 * 
	 * @param startIndedx
	 *            开始
	 * @param endIndex
	 *            结束
	 */
	private void changeStarStatusSelect(int startIndedx, int endIndex) {
		// Half-open range: startIndedx is included and endIndex is not. Callers pass star levels
		// from 0 to 5, so the indices stay within the five-element starList.
		for (int i = startIndedx; i < endIndex; i++) {
			starList.get(i).setSelected(true);
		}
	}

	/**
	 * 还原星星
	 * 
	 * @param startIndedx
	 *            开始
	 * @param endIndex
	 *            结束
	 */
	private void changeStarStatusNormal(int startIndedx, int endIndex) {
		for (int i = startIndedx; i < endIndex; i++) {
			starList.get(i).setSelected(false);
		}
	}

	/**
	 * 提交评论内容
	 */
	private void clickCommit() {
		LogUtils.e("被点击了", "orderId::" + orderId);
		// Without an order id nothing further is checked and only a log entry is written.
		if (orderId == null) {
			// 订单编号不能为空
			Logger.logger(TAG, "orderI订单编号不能为空");
			
		} else {
			// Only the empty case is handled here, with a toast asking for review text.
			String msg = evaluation_edittext.getText().toString();

			if (TextUtils.isEmpty(msg)) {
				Toast.makeText(this, "评价内容不能为空!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @InjectView fields through the matching ViewInjector after the base onCreate
		// has run.
		ButterKnife.inject(this);
	}

}
