/*
 * Plain data holder for one item: an int id and five strings covering name, description and three
 * image references, each exposed through a getter and setter that copy the value with no checks.
 * Until a setter runs, the id is 0 and every string is null, so readers must allow for missing
 * text or images.
 */
package com.cyrevik.app.liliao.pojo;

public class MassageItemInfo {
    private int projId;
    private String projName;
    private String projIcon;
    private String smallIcon;
    private String projDesc;
    private String maxImage;

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjIcon() {
        return projIcon;
    }

    public void setProjIcon(String projIcon) {
        this.projIcon = projIcon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getProjDesc() {
        return projDesc;
    }

    public void setProjDesc(String projDesc) {
        this.projDesc = projDesc;
    }

    public String getMaxImage() {
        return maxImage;
    }

    public void setMaxImage(String maxImage) {
        this.maxImage = maxImage;
    }


}
