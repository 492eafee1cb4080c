/*
 * Holds display text, an action with its parameter, a picture URL and a link, all as public
 * strings with no logic of their own.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 显示图片信息
 */
public class PalyerPictureInfo {
    public String content;
    public String action1;
    public String actionParamter;
    public String pictureUrl;
    public String href;
}
