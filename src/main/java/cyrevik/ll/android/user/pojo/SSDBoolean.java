/*
 * Wraps one boolean in a public field named value, with no accessors.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 单个布尔值结果
 */
public class SSDBoolean {
	public boolean value;
}
