/*
 * Response bean wrapping one ShadowBind in data, next to the BaseBean status fields.
 */
package com.lg.common.bean;

/**
 * 绑定影子助手的结果, data 为新的绑定
 */
public class BindResult extends BaseBean {

    private ShadowBind data;

    public ShadowBind getData() {
        return data;
    }
}
