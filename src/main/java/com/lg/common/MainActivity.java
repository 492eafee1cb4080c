/*
 * Home screen that opens one of four demo fragments in a shared host activity. onCreate inflates
 * the layout, lets ButterKnife fill the button fields, initialises LGCommon, and then attaches one
 * click listener to every button. The listener switches on the clicked view's id and starts
 * CommonFragmentActivity with the matching fragment class.
 */
package com.lg.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lg.common.activity.CommonFragmentActivity;
import com.lg.common.fragment.colorful.ColorFulHomeFragment;
import com.lg.common.fragment.common.LoginFragment;
import com.lg.common.fragment.shadow.ShadowFragment;
import com.lg.common.fragment.user.UserAndSafetyFragment;

public class MainActivity extends Activity {
	@InjectView(R.id.btnLogin)
	public Button btnLogin;
	@InjectView(R.id.btnShadow)
	public Button btnShadow;
	@InjectView(R.id.btnUserAndSafety)
	public Button btnUserAndSafety;
	@InjectView(R.id.btnColorFul)
	public Button btnColorFul;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lg_common_activity_main);
		// This must come after setContentView and before the listeners are set: the button fields
		// stay null until injection, so setOnClickListener would throw.
		ButterKnife.inject(this);

		LGCommon.getInstance().init(this, "02", 1);

		btnLogin.setOnClickListener(mClickListener);
		btnShadow.setOnClickListener(mClickListener);
		btnUserAndSafety.setOnClickListener(mClickListener);
		btnColorFul.setOnClickListener(mClickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A field initializer, so this single listener already exists when onCreate attaches it to all
	 * four buttons.
	 */
	public View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnLogin: {
				CommonFragmentActivity.startCommonActivity(MainActivity.this,
						LoginFragment.class, true, null);
				break;
			}
			case R.id.btnShadow: {
				CommonFragmentActivity.startCommonActivity(MainActivity.this,
						ShadowFragment.class, true, null);
				break;
			}
			case R.id.btnUserAndSafety: {
				CommonFragmentActivity.startCommonActivity(MainActivity.this,
						UserAndSafetyFragment.class, true, null);
				break;
			}
			case R.id.btnColorFul: {
				CommonFragmentActivity.startCommonActivity(MainActivity.this,
						ColorFulHomeFragment.class, true, null);
				break;
			}
			// Ids other than the four buttons are ignored.
			default:
				break;
			}
		}
	};
}
