/*
 * Event carrying a string map, which the constructor swaps for the one passed in.
 */
package cyrevik.ll.android.user.pojo.eventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于传送常用地址的数据
 * */
public class FruquentlyAdressEvent {

    public Map<String,String> args = new HashMap<>();

    public FruquentlyAdressEvent(Map<String,String> map) {
        this.args = map;
    }
}
