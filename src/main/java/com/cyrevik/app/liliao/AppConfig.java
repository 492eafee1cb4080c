/*
 * Holds app-wide constants (cache path, timing and paging values, map zoom levels, offline city
 * ids) plus verifyText, which checks mobile and password input by length only. Everything is
 * reached statically, and the private constructor stops instances from being made.
 */
package com.cyrevik.app.liliao;

/**
 * 以常量形式保存程序相关的全局配置。
 */
public final class AppConfig {

	private AppConfig() {

	}
	
	/**
	 * 基础配置
	 */
	public static final String ImageCachPath = "/example.daijia/dl/images/";// 图片缓存路径
	
    
    public static final int LOCSCANSPAN = 30 * 1000;
    public static final String NOTICE = "数据加载中,请稍候...";
    public static final int PAGESIZE = 20;
    
    
    public static final float LATLNGZOOMTAG = 16f;
    public static final float MAXLATLNGZOOMTAG=7f;
    
    public static final int ORDER_REFRESH_LOCATION=20;
    public static final int DRIVER_REFRESH_LOCATION=30;
    
    public static final int MUTILRESULTREFRESH=32;
    public static final int MUTILRESULTREFRESHMAX=6;
    /**
     * 72*60*60*1000 is evaluated in int arithmetic to 259,200,000, which is below
     * Integer.MAX_VALUE; a first factor above 596 would overflow before any widening to long could
     * happen.
     */
    public static final int WILLORDERTIME=72*60*60*1000;
    
    
    
    /** Constant for verify text type. */
	public enum TextType {
		MOBILE, PASSWORD
	}
	
	/**手机号输入最小长度*/
	private static int MOBILE_MIN_LENGTH = 13;
	/**密码输入长度范围*/
	private static int PASSWORD_MIN_LENGTH = 1, PASSWORD_MAX_LENGTH = 1;


	/**
	 * Verify text.
	 * 
	 * @param type
	 *            Text type {@link TextType}.
	 * @param text
	 *            Text to verify.
	 * @return <b>true</b> verify success, <b>false</b> otherwise.
	 */
	public static boolean verifyText(TextType type, String text) {
		boolean result = false;
		// A null text skips the switch entirely and returns false for either type.
		if (text != null) {
			int length = text.length();
			switch (type) {
			case MOBILE:
				// This is only a lower bound: a 13-character string passes and a 12-character one
				// fails, with no check on which characters they are.
				result = (length >= MOBILE_MIN_LENGTH);
				break;
			case PASSWORD:
			// PASSWORD and default share this branch, so any TextType constant added later is
			// checked as a password.
			default:
				// A maximum of 1 or less turns the upper bound off. With both limits at 1, as set
				// above, any non-empty string passes: for length 40, 40 >= 1 holds and the first
				// disjunct is true.
				result = (length >= PASSWORD_MIN_LENGTH)
						&& (PASSWORD_MAX_LENGTH <= 1 || length <= PASSWORD_MAX_LENGTH);
				break;
			}
		}
		return result;
	}
	
	/**
	 * 离线地图ID
	 */
	interface OfflineMapCityId {
		
		/** 成都 */
		public static final int ChengDu = 75;
		
		/** 北京 */
		public static final int BeiJing = 131;
		
		/** 上海 */
		public static final int ShangHai = 289;
		
		/** 广州 */
		public static final int GuangZhou = 257;
		
		/** 深圳 */
		public static final int ShenZhen = 340;
		
		/** 杭州 */
		public static final int HangZhou = 179;
		
		/** 南京 */
		public static final int NanJing = 315;
		
		/** 西安 */
		public static final int XiAn = 233;
	}
	
	/**
	 * 地图Zoom放大级别，数值越大地图显示范围越小
	 */
	interface MapZoomScale {
		
		/** 2000公里 */
		public static final int SCALE_2000000 = 2000000;
		
		/** 1000公里 */
		public static final int SCALE_1000000 = 1000000;
		
		/** 500公里 */
		public static final int SCALE_500000 = 500000;
		
		/** 200公里 */
		public static final int SCALE_200000 = 200000;
		
		/** 100公里 */
		public static final int SCALE_100000 = 100000;
		
		/** 50公里 */
		public static final int SCALE_50000 = 50000;
		
		/** 25公里 */
		public static final int SCALE_25000 = 25000;
		
		/** 20公里 */
		public static final int SCALE_20000 = 20000;
		
		/** 10公里 */
		public static final int SCALE_10000 = 10000;
		
		/** 5公里 */
		public static final int SCALE_5000 = 5000;
		
		/** 2公里 */
		public static final int SCALE_2000 = 2000;
		
		/** 1公里 */
		public static final int SCALE_1000 = 1000;
		
		/** 500米 */
		public static final int SCALE_500 = 500;
		
		/** 200米 */
		public static final int SCALE_200 = 200;
		
		/** 100米 */
		public static final int SCALE_100 = 100;
		
		/** 50米 */
		public static final int SCALE_50 = 50;
		
		/** 20米 */
		public static final int SCALE_20 = 20;
	}
}
