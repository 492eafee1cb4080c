/*
 * String key names shared across the app for an order code, money amount, online-pay return URL,
 * user id, additional info and transaction record.
 */
package cyrevik.ll.android.user;

public class AppConstants {


    public static final String KEY_ORDERCODE = "orderCode";
    public static final String KEY_MONEY = "money";
    public static final String KEY_ONLINEPAYRETURNURL = "onLinePayReturnUrl";
    public static final String KEY_UID = "uid";
    public static final String KEY_ADDITIONALINFO = "additionalInfo";
    public static final String KEY_TRANSACTION_RECORD = "transactionRecord";
}
