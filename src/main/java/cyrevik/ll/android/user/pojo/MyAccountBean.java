/*
 * Serializable account summary: an icon and a money amount, both held as text.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MyAccountBean implements Serializable {
	public String icon;
	public String money;
}
