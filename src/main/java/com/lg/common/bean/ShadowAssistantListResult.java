/*
 * Response bean whose data holds a list of ShadowAssistant entries, next to the BaseBean status
 * fields.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 影子助手列表
 */
public class ShadowAssistantListResult extends BaseBean {

    private List<ShadowAssistant> data;

    public List<ShadowAssistant> getData() {
        return data;
    }
}
