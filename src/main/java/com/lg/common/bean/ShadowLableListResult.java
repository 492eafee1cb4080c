/*
 * Response bean for the list of labels that can be stuck on. data holds one ShadowLable per label,
 * and each exposes its id, code and count through getters only.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 所有可贴的标签
 */
public class ShadowLableListResult extends BaseBean {

    private List<ShadowLable> data;

    public List<ShadowLable> getData() {
        return data;
    }

    public static class ShadowLable {
        private long id;
        private String labelCode;
        /**
         * labelCount is a boxed Long, so getLabelCount can return null when no count was set, and
         * unboxing that result directly would throw.
         */
        private Long labelCount;

        public long getId() {
            return id;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public Long getLabelCount() {
            return labelCount;
        }
    }
}
