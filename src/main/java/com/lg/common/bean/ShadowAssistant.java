/*
 * Data holder for one assistant, with getters only. It has a numeric id, a list of extra pictures,
 * and text fields for names, picture, sex, language, service day and time, contacts and
 * introduction. It is Serializable so it can pass through a Bundle; its picture list items are
 * Serializable too, which this requires.
 */
package com.lg.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 影子助手
 */
public class ShadowAssistant implements Serializable {

    private long id;
    private String nickname;
    private String shadowName;
    /**
     * ShadowAssistantAdapter builds its resized logo URL from this field.
     */
    private String picture;
    /**
     * Nothing here gives it a default, so it is null unless the data fills it; check before
     * iterating.
     */
    private List<ShadowAssistantPicture> pictureList;
    private String sex;
    private String language;
    private String serviceDay;
    private String serviceTime;
    private String shadowMobile;
    private String shadowQQ;
    private String shadowWeixin;
    private String introduction;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShadowName() {
        return shadowName;
    }

    public String getPicture() {
        return picture;
    }

    public List<ShadowAssistantPicture> getPictureList() {
        return pictureList;
    }

    public String getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Free text that the adapter shows unchanged; no day format is enforced here.
     */
    public String getServiceDay() {
        return serviceDay;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getShadowMobile() {
        return shadowMobile;
    }

    public String getShadowQQ() {
        return shadowQQ;
    }

    public String getShadowWeixin() {
        return shadowWeixin;
    }

    public String getIntroduction() {
        return introduction;
    }
}
