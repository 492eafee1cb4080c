/*
 * Response bean listing price options. Each ShadowCost has an int id, a display name and a double
 * price.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 某服务时段的套餐列表
 */
public class ShadowCostResult extends BaseBean {

    private List<ShadowCost> data;

    public List<ShadowCost> getData() {
        return data;
    }

    public static class ShadowCost {
        private int costId;
        /** 套餐名, 如 "一个月" */
        private String costType;
        /**
         * A double price; TextParse.getFormatMoney can turn it into two-decimal text, for example
         * 30 becomes "30.00".
         */
        private double cost;

        public int getCostId() {
            return costId;
        }

        public String getCostType() {
            return costType;
        }

        public double getCost() {
            return cost;
        }
    }
}
