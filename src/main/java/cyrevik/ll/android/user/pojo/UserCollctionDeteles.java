/*
 * Wraps one int collection flag and holds no other state.
 */
package cyrevik.ll.android.user.pojo;

public class UserCollctionDeteles {
	/** 收藏或取消收藏*/
	public int isCollection;
}
