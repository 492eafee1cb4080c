/*
 * Integer order type codes, with a lookup that gives display text for codes 1 and 2 only.
 */
package com.cyrevik.app.liliao.utils;

public class OrderType {
    // 即时单
    public static final int Order_Type_Now = 1;
    // 预约单
    public static final int Order_Type_Reserve = 2;
    // 帖子
    public static final int ORDER_TYPE_POST = 3;
    //团购的type = 4
    public static final int ORDER_TYPE_TCK = 4;
    public static String getString(int i)
    {
        String orderType=null;
        // Codes 3, 4 and any unknown value leave orderType null, so callers must handle a null
        // result.
        switch (i)
        {
            case Order_Type_Now:
                orderType="即时按摩";
                break;
            case Order_Type_Reserve:
                orderType= "预约理疗";
                break;
        }
        return orderType;
    }
}
