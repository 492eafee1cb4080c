/*
 * Gives the caller a fixed province and city and never locates the device. The result always goes
 * to the callback passed in.
 */
package com.lg.common.manager;

import android.content.Context;

/**
 * 用户所在省市. 本模块不做定位, 默认广东深圳 (影子助手列表的默认城市)
 */
public class LocationManager {

    public static final String DEFAULT_PROVINCE = "广东";
    public static final String DEFAULT_CITY = "深圳";

    public interface OnProvinceCallBack {
        void onProvince(String province, String city);
    }

    /**
     * With a null callback nothing happens. Otherwise the callback runs synchronously, before this
     * method returns.
     */
    public static void obtainProvince(Context context, OnProvinceCallBack callBack) {
        if (callBack != null) {
            callBack.onProvince(DEFAULT_PROVINCE, DEFAULT_CITY);
        }
    }
}
