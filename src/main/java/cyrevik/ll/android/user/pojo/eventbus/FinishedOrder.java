package cyrevik.ll.android.user.pojo.eventbus;

/**
 * 完成的订单
 * */
public class FinishedOrder{
}
