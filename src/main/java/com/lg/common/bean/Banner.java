package com.lg.common.bean;

/**
 * 轮播图, action 为 1 时点击打开 href
 */
public class Banner {

    public long id;
    public String title;
    public String picture;
    public int action;
    public String href;
}
