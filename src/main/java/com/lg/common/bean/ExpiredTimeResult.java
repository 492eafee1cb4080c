/*
 * Response bean whose data holds one server time string inside ExpiredTime, next to the BaseBean
 * status fields. The time is kept as raw text and never parsed here.
 */
package com.lg.common.bean;

/**
 * 冻结绑定的结果, data 带服务器当前时间
 */
public class ExpiredTimeResult extends BaseBean {

    private ExpiredTime data;

    public ExpiredTime getData() {
        return data;
    }

    public static class ExpiredTime {
        private String currentDateTime;

        public String getCurrentDateTime() {
            return currentDateTime;
        }
    }
}
