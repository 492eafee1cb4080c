/*
 * Abstract base screen: subclasses give their layout id through tellMeLayout, which
 * getContainerView hands to the framework base class. Subclasses also inherit a fixed header
 * title, swipe-back, toast helpers and a single lazily built loading dialog. onResume and onPause
 * forward to LGCommonAgent, and onDestroy dismisses the dialog before the framework teardown and
 * then passes the activity to AppManager.
 */
package com.cyrevik.app.liliao.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.cyrevik.app.liliao.R;
import com.lg.common.libary.LGCommonAgent;
import com.lg.common.libary.base.LGFrameBaseActivity;
import com.lg.common.libary.util.AppManager;

public abstract class BaseActivity extends LGFrameBaseActivity{

	private AlertDialog dialog;
	protected abstract int tellMeLayout();
	private String defaultLoadingMsg;
	        @Override
	        protected void onCreate(Bundle savedInstanceState) {
	                super.onCreate(savedInstanceState);
	        }
	  
	        @Override
	        public boolean isSwipeBack() {
	                return true;
	        }
	 
	        @Override
	        protected int getContainerView() {
	               return tellMeLayout();
	        }
	         
	        @Override
	        public String getHeaderTitle() {
	                // Every subclass shows this title unless it overrides the method.
	                return "理疗";
	        }
	        
	        @Override
		protected void onResume() {
			super.onResume();
			LGCommonAgent.onResume(this);
		}
	        public void showToast() {
	        	Toast makeText = Toast.makeText(this, "功能开发中...", Toast.LENGTH_SHORT);
	    		makeText.setGravity(Gravity.CENTER, 0, 0);
	    		makeText.show();
			}
	        
	        public void showToast(String msg) {
	        	Toast makeText = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
	    		makeText.setGravity(Gravity.CENTER, 0, 0);
	    		makeText.show();
			}
	        
	        public void showLoading(String text) {
	    		// The dialog is built once per activity and reused on later calls.
	    		// defaultLoadingMsg is read from resources in this same step, so it stays null
	    		// until the first call.
	    		if(dialog == null)
	    		{
	    			defaultLoadingMsg = getResources().getString(R.string.liliao_common_loading_text);
	    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    			dialog = builder.create(); 
	    			dialog.setCancelable(true);
	    			dialog.setCanceledOnTouchOutside(false);
	    		}
	    		dialog.show(); 
	    		Window window = dialog.getWindow(); 
	    		// The custom layout is set after show() because AlertDialog installs its own
	    		// content when it is first shown and would replace a view set earlier; it is
	    		// re-applied on every call.
	    		window.setContentView(R.layout.loading_progress_dialog);
	    	}
	    	

	        @Override
	        protected void onDestroy() {
	                // Dismissing before super.onDestroy keeps the dialog from outliving its
	                // window.
	                stopLoading();
	                super.onDestroy();
	                AppManager.getAppManager().finishActivity(this);
	        }
	 
	        @Override
			protected void onPause() {
				super.onPause();
				LGCommonAgent.onPause(this);
			}
	        /**
	    	 * show the default loading view
	    	 */
	    	public void showDefaultLoading()
	    	{
	    		showLoading(defaultLoadingMsg);
	    	}
	    	
	    	/**
	    	 * stop the loading view
	    	 */
	    	public void stopLoading()
	    	{
	    		if(dialog != null && dialog.isShowing())
	    		{
	    			dialog.dismiss();
	    		}
	    	}
	 

}
