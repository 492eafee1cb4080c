/*
 * Response bean listing label codes, each with the number of times it was given. The code is a
 * string and the count is an int.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 某个影子助手被贴的标签及次数
 */
public class ShadowGetLableListResult extends BaseBean {

    private List<ShadowGetLable> data;

    public List<ShadowGetLable> getData() {
        return data;
    }

    public static class ShadowGetLable {
        private String labelCode;
        private int labelCount;

        public String getLabelCode() {
            return labelCode;
        }

        /**
         * A count with no default other than 0 when the data leaves it out.
         */
        public int getLabelCount() {
            return labelCount;
        }
    }
}
