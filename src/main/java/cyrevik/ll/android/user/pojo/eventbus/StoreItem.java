package cyrevik.ll.android.user.pojo.eventbus;

/**
 * 商品
 * */
public class StoreItem {
}
