/*
 * Describes one bookable service item with name, image, order count, price, project id, score and
 * distance, and adds readList to build a list of these from a JSON response. Parsing of each
 * element is handed to readFromJson, which the class inherits from JsonEntity.
 */
package cyrevik.ll.android.user.pojo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户预约服务集合
 */
public class ReserveMassageItemBean extends JsonEntity {
    /** 项目名字 */
    private String projName;
    /** 图片链接 */
    private String smallDescImage;
    /** 订单数量 */
    private int orders;
    /** 价格 */
    private double projPrice;
    /** 按摩师项目 id */
    private int therapistProjectid;
    /** 评分 */
    private int score;
    /** 距离 */
    private int distance;

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getSmallDescImage() {
        return smallDescImage;
    }

    public void setSmallDescImage(String smallDescImage) {
        this.smallDescImage = smallDescImage;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public double getProjPrice() {
        return projPrice;
    }

    public void setProjPrice(double projPrice) {
        this.projPrice = projPrice;
    }

    public int getTherapistProjectid() {
        return therapistProjectid;
    }

    public void setTherapistProjectid(int therapistProjectid) {
        this.therapistProjectid = therapistProjectid;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Refills the caller's list in place rather than returning a new one, so any view holding the
     * same list sees the new contents.
     */
    public static void readList(String jsonStr, List<ReserveMassageItemBean> orderList) {
        // Clearing comes first, so a response that fails to parse leaves the list empty or only
        // partly filled, never holding stale items.
        orderList.clear();
        try {
            JSONObject root = new JSONObject(jsonStr);
            // Reads "data" as a string and then parses that string again as an array, so a root
            // with no "data" key throws and ends the method with the list empty.
            String arraylist = root.getString("data");
            JSONArray orders = new JSONArray(arraylist);
            if (orders != null) {
                // Items are appended in array order; for example, with "data" holding three
                // elements whose third is not an object, the first two are added and then
                // getJSONObject throws, leaving the list with two items.
                for (int i = 0; i < orders.length(); i++) {
                    ReserveMassageItemBean order = new ReserveMassageItemBean();
                    JSONObject o = orders.getJSONObject(i);
                    order.readFromJson(o);
                    orderList.add(order);
                }
            }
        } catch (JSONException e) {
            // The error is only printed; the caller gets no signal and must judge success from the
            // list's size.
            e.printStackTrace();
        }
    }
}
