/*
 * Holds four dates and four lists of time strings as public fields; nothing here checks that any
 * list matches its date.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;
import java.util.Date;

/**
 * 可用时间
 */
public class UseableTimeBean {
    public Date day0;
    public Date day1;
    public Date day2;
    public Date day3;
    public ArrayList<String> d0;
    public ArrayList<String> d1;
    public ArrayList<String> d2;
    public ArrayList<String> d3;
}
