package cyrevik.ll.android.user.pojo;

/**
 * 用户支付信息
 */
public class UserPayInfoBean {
    /** 获取账户余额以及是否能够使用爱心来进行支付 */
    public int isCanUseLove;
    /** 获取账户余额以及是否能够使用套餐来进行支付 */
    public int isCanUseTaocan;
    /** 总价格 */
    public double totalPrice;
    /** 用户余额 */
    public double userBalance;

}
