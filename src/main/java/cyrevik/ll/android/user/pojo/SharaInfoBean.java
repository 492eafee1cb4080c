/*
 * Holds the share text, target URL and image URL as public strings.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 分享信息类
 */
public class SharaInfoBean {
    public String content;
    public String tagerUrl;
    public String ImageUrl;
}
