/*
 * Response bean whose data holds Banner entries, next to the BaseBean status fields.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 轮播图列表
 */
public class BannerListResult extends BaseBean {

    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }
}
