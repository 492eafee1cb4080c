package cyrevik.ll.android.user.pojo;

/** 处理数据回调 */
public interface SDBooleanCallback {

    /** 完成数据处理回调 */
    void onFinish(SDBooleanResult response);
}
