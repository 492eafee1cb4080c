/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package cyrevik.ll.android.user.pojo.eventbus;

public class OrderToEvaluteEventbus {
}
