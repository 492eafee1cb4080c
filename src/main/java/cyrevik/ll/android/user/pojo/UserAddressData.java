/*
 * Address record whose id, coordinates and isdefult flag are all strings, so callers must parse
 * the coordinates.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 用户地址
 */

public class UserAddressData {
    public String addressId;
    public String longitude;
    public String latitude;
    public String address;
    public String isdefult;

}
