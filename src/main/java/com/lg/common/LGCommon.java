/*
 * Singleton entry point for a shared module. init stores the app id and source, loads city data,
 * applies any configured server address and initialises LGCommonAgent. doLogin keeps the caller's
 * login callback and either opens LoginFragment or reports the existing user at once; event-bus
 * messages with callback_type 1 are routed to that stored callback by onEventMainThread. The
 * obtian methods either return a new fragment when embedded, or launch it inside
 * LGFrameFragmentActivity and return null. Session queries delegate to UserManager.
 */
package com.lg.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnCommonLoginCallBack;
import com.lg.common.callback.OnLogoutBack;
import com.lg.common.fragment.colorful.ColorFulHomeFragment;
import com.lg.common.fragment.common.AboutFragment;
import com.lg.common.fragment.common.CommonBannerFragment;
import com.lg.common.fragment.common.LoginFragment;
import com.lg.common.fragment.common.SetPayPasswordFramgnet;
import com.lg.common.fragment.shadow.ShadowFragment;
import com.lg.common.fragment.user.UserAndSafetyFragment;
import com.lg.common.fragment.user.UserAndSafetySettingFragment;
import com.lg.common.http.LgCommonHttpSetting;
import com.lg.common.libary.LGCommonAgent;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ConfigUtils;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.LocationManager;
import com.lg.common.manager.SelectCityManager;
import com.lg.common.manager.UserManager;

/**
 * 模块入口 
 */
public class LGCommon {

	public static final String TAG = "LGCommon";
	private static LGCommon mInstance;
	/**
	 * APPID and APPSOURCE are static and overwritten by init; until then they hold -1 and 1, which
	 * obtianCommonBannerInstance concatenates.
	 */
	public static String APPID = "-1";
	public static int APPSOURCE = 1;
	
	/**
	 * Only one login callback is held, and each doLogin call replaces the previous one.
	 */
	private OnCommonLoginCallBack mOnCommonLoginCallBack;
	
	public LGCommon(){
		
	}
	
	/**
	 * Lazily created under the class lock, so concurrent first calls share a single instance.
	 */
	public static synchronized LGCommon getInstance(){
		if(mInstance == null){
			mInstance = new LGCommon();
		}
		return mInstance;
	}
	
	/**
	 * Registers the singleton with ManagedEventBus so its onEventMainThread receives callbacks.
	 * Obtain the instance through getInstance before calling init, since registration uses
	 * mInstance rather than this.
	 */
	public void init(Activity activity,String _appid,int _appsource){
		//注册EventBus
		ManagedEventBus.getInstance().register(mInstance);
		
		APPID = _appid;
		APPSOURCE = _appsource;
		
		//加载城市数据
		LocationManager.obtainProvince(activity, null);
        SelectCityManager.getInstance().initCityDatas(activity, null);
        
        //设置调试与否
        boolean isDebugModel = ConfigUtils.getDebugModel(activity);
        
        //设置服务器地址，未配置时保持默认地址
        String serverUrl = ConfigUtils.getServerUrl(activity);
        if (serverUrl != null && !serverUrl.equals("")) {
            LgCommonHttpSetting.setServerUrl(serverUrl);
        }
        
        LGCommonAgent.init(activity, isDebugModel);
        
	}
	
	/**
	 *	EventBus 接收UI层的call back，通用模块，自己维护一份，不需要外界同意调用
	 */
	public void onEventMainThread(CommonEventBus.EventBusOnBundelCallBack callback){
		Log.d(TAG, "LGCommon, onEventMainThread callabck , cb is null:" + (callback == null )  + "");
		
		if(callback == null){
			return;
		}
		
		Bundle b = callback.getBundle();
		// callback_type selects the handler; only 1, a login result, is handled, and any other
		// value is ignored.
		int type = b.getInt("callback_type");
		switch (type) {
		case 1:
			//处理登录回调
			boolean isCancel = b.getBoolean("isCancel");
			// The bundle is forwarded whole, so onSuccess sees everything the login side put into
			// it.
			disposeLoginCallBack(isCancel,b);
			break;

		}
	}

	private void disposeLoginCallBack(boolean isCancel,Bundle b){
		// When no callback is stored, login results are discarded.
		if(mOnCommonLoginCallBack != null){
			if(isCancel){
				mOnCommonLoginCallBack.onCancel();
			}else{
				mOnCommonLoginCallBack.onSuccess(b);
			}
			
		}
	}
	
	
	public void doLogin(Activity activity,OnCommonLoginCallBack mOnCommonLoginCallBack){
		this.mOnCommonLoginCallBack = mOnCommonLoginCallBack;
		if(isLogin() == false){//判断需不需要登录
			// In this branch the result arrives later through onEventMainThread, not from this
			// call.
			LGFrameFragmentActivity.startCommonActivity(activity, LoginFragment.class, true, null);
		}else{//如果不需要登录，直接发送消息
			// Builds the same bundle shape as an event result, with the user object under user and
			// callback_type 1, and invokes the callback synchronously.
			Bundle b = new Bundle();
			b.putSerializable("user", UserManager.getInstance().getUserInfo());
			b.putInt("callback_type", 1);
			disposeLoginCallBack(false,b);
		}
	}
	
	
	/**
	 * 实行登出
	 * @param context
	 * @param mOnLogoutBack
	 */
	public void doLogout(Context context,OnLogoutBack mOnLogoutBack){
		boolean isLogoutSuccess = UserManager.getInstance()
				.removeUserInfo(context);
		if (mOnLogoutBack != null) {
			// The boolean from removeUserInfo decides which callback runs; with a null listener
			// the result is not reported.
			if (isLogoutSuccess) {
				mOnLogoutBack.onSuccess();
			}else{
				mOnLogoutBack.onFail("尝试退出登录失败,请重新");
			}
		}
	}
	
	/**
	 * 肤色对比功能
	 * @param mMainActivity
	 * @return
	 */
	public Fragment obtianShadowInstance(Activity mMainActivity,boolean isEmbed){
		Fragment mFragment = null;
		// When embedded, the caller receives a fresh fragment to place itself. Otherwise the
		// fragment is shown in a new LGFrameFragmentActivity with isEmbed false in its arguments,
		// and null is returned.
		if(isEmbed){
			mFragment =  new ShadowFragment();
		}else{
			Bundle b = new Bundle();
			b.putBoolean("isEmbed", isEmbed);
			LGFrameFragmentActivity.startCommonActivity(mMainActivity, ShadowFragment.class, true, b);
		}
		return mFragment;
	}
	
	/**
	 * 设置支付密码
	 * @param mMainActivity
	 * @param isEmbed
	 * @return
	 */
	public Fragment obtianSetPayPwdInstance(Activity mMainActivity,boolean isEmbed){
		Fragment mFragment = null;
		if(isEmbed){
			mFragment =  new SetPayPasswordFramgnet();
		}else{
			Bundle b = new Bundle();
			b.putBoolean("isEmbed", isEmbed);
			LGFrameFragmentActivity.startCommonActivity(mMainActivity, SetPayPasswordFramgnet.class, true, b);
		}
		return mFragment;
	}
	
	/**
	 * 设置页面
	 * @param activity
	 * @param isEmbed
	 * @return
	 */
	public Fragment obtianUserSettingFragment(Activity activity,boolean isEmbed)
	{
		Fragment fragment = null;
		if(isEmbed)
		{
			fragment = new UserAndSafetySettingFragment();
		}
		else
		{
			Bundle bundle = new Bundle();
			bundle.putBoolean("isEmbed", isEmbed);
			LGFrameFragmentActivity.startCommonActivity(activity, UserAndSafetySettingFragment.class,true,bundle);
		}
		return fragment;
	}
	
	/**
	 * 用户和安全
	 * @param activity
	 * @param isEmbed
	 * @return
	 */
	public Fragment obtianUserAndSafetyInstance(Activity activity,boolean isEmbed){
		Fragment fragment = null;
		if(isEmbed){
			fragment = new UserAndSafetyFragment();
		}else{
			Bundle bundle = new Bundle();
			bundle.putBoolean("isEmbed", isEmbed);
			LGFrameFragmentActivity.startCommonActivity(activity, UserAndSafetyFragment.class,true,bundle);
		}
		return fragment;
	}
	
	/**
	 * 获取多彩主页fragment实例
	 * 
	 * @param activity
	 * @param isEmbed
	 * @param nickName 昵称
	 * @param picUrl 对方头像，不是自己头像（关注该用户的头像）
	 * @return
	 */
	public Fragment obtianColorFulInstance(Activity activity,boolean isEmbed,String nickName,String picUrl){
		Fragment fragment = null;
		// Unlike the other obtian methods, this one builds the arguments bundle for both modes, so
		// an embedded ColorFulHomeFragment also receives isEmbed, nickName and picUrl.
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEmbed", isEmbed);
		bundle.putString("nickName", nickName);
		bundle.putString("picUrl", picUrl);
		
		if(isEmbed){
			fragment = new ColorFulHomeFragment();
			fragment.setArguments(bundle);
			
		}else{
			LGFrameFragmentActivity.startCommonActivity(activity, ColorFulHomeFragment.class, true, bundle);
		}
		
		return fragment;
	}
	
	/**
	 * 关于丽燎
	 * 
	 * @param activity
	 * @param isEmbed
	 * @return
	 */
	public Fragment obtianLGAboutInstance(Activity activity, boolean isEmbed)
	{
		Fragment fragment = null;
		if(isEmbed)
		{
			fragment = new AboutFragment();
		}else
		{
			Bundle bundle = new Bundle();
			bundle.putBoolean("isEmbed", isEmbed);
			LGFrameFragmentActivity.startCommonActivity(activity, AboutFragment.class,true,bundle);
		}
		return fragment;
	}
	
	
	/**
	 * 获取通用轮播图fragment实例
	 * 
	 * @param activity
	 * @param pageId 页面Id
	 * @return
	 */
	public CommonBannerFragment obtianCommonBannerInstance(Activity activity,int pageId){
		
		// The first argument is string concatenation, not addition: APPID "-1" and APPSOURCE 1
		// give "-11". The default image resource is looked up by name at runtime.
		return CommonBannerFragment.getInstance(APPID+APPSOURCE, pageId, ResUtils.getDrawableResIDByName(activity, "lg_common_banner_default"));
	}
	
	
	/**
	 * Both session queries read UserManager directly, so they reflect its state at the moment of
	 * the call.
	 */
	public boolean isLogin() {
		return UserManager.getInstance().isLogin();
	}
	
	public UserInfoResult.UserInfo getUserInfo() {
		return UserManager.getInstance().getUserInfo();
	}
	

}
