/*
 * Event holding a string-to-int-array map; the constructor stores the caller's map.
 */
package cyrevik.ll.android.user.pojo.eventbus;

import java.util.HashMap;
import java.util.Map;

public class QueryMassgerEvent {

    public Map<String,int[]> args = new HashMap<>();

    public QueryMassgerEvent(Map<String,int[]> map) {
        this.args = map;
    }
}
