/*
 * Status fields shared by the response beans that extend this class; each subclass adds its own
 * data field. There are getters only, no setters.
 */
package com.lg.common.bean;

/**
 * 通用服务返回的公共部分 {result, code, message}
 */
public class BaseBean {

    private boolean result;
    private int code;
    private String message;

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
