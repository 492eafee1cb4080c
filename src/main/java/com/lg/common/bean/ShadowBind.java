/*
 * Binding record with an id, the expiry time as a string in the noted pattern, and the bound
 * assistant. It is Serializable, and so is the nested ShadowAssistant.
 */
package com.lg.common.bean;

import java.io.Serializable;

/**
 * 用户与影子助手的绑定
 */
public class ShadowBind implements Serializable {

    private long id;
    /** yyyy-MM-dd HH:mm:ss */
    private String expiredTime;
    /**
     * Null unless the data includes the assistant.
     */
    private ShadowAssistant shadowAssistant;

    public long getId() {
        return id;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public ShadowAssistant getShadowAssistant() {
        return shadowAssistant;
    }
}
