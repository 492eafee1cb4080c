/*
 * Response envelope carrying a list of UserAddressData entries next to the usual result, code,
 * message, debug and session id.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;

/**
 * 用户地址集合
 */
public class UserAddressBean {
    public boolean result;
    public String debug;
    public String message;
    public int code;
    public ArrayList<UserAddressData> data;
    public String sessionId;
}
