/*
 * Pairs an order id with its amount; the amount is a boxed Double, so it can be null.
 */
package cyrevik.ll.android.user.pojo;

public class PayOrder {
    public String orderId;
    public Double amount;
}
