/*
 * Serializable holder for one picture path, so it can sit inside ShadowAssistant's picture list.
 */
package com.lg.common.bean;

import java.io.Serializable;

/**
 * 影子助手的照片
 */
public class ShadowAssistantPicture implements Serializable {

    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}
