/*
 * Carries a single int type code and no other state.
 */
package cyrevik.ll.android.user.pojo;

public class RefreshEvent {
    /** 刷新用户信息 */
    public int type;
}
