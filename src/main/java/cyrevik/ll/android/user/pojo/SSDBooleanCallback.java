package cyrevik.ll.android.user.pojo;

/** 处理数据回调 */
public interface SSDBooleanCallback {

    /** 完成数据处理回调 */
    void onFinish(SSDBoolean response);
}
