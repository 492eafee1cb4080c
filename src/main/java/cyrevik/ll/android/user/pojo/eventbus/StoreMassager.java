/*
 * Holds no state or behaviour; instances differ from others only by type.
 */
package cyrevik.ll.android.user.pojo.eventbus;

public class StoreMassager {
}
