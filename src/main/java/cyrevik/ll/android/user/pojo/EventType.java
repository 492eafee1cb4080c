/*
 * Declares an empty class with no fields or methods.
 */
package cyrevik.ll.android.user.pojo;

public class EventType {
}
