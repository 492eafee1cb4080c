/*
 * Carries a single int type code and no other state.
 */
package cyrevik.ll.android.user.pojo;

public class RefreshMineEvent {
    public int type;
}
