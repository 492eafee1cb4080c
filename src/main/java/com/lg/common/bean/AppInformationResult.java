/*
 * Response bean for a list of app entries. The status fields come from BaseBean and data holds the
 * entries. Each entry is Serializable, so it can travel in a Bundle or Intent. The install flag is
 * the only field with a setter, so code can update it after the entry is built.
 */
package com.lg.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本公司其它应用列表
 */
public class AppInformationResult extends BaseBean {

    private List<AppInformation> data;

    public List<AppInformation> getData() {
        return data;
    }

    /**
     * Static nested class, so entries can be created and serialized without an outer instance.
     */
    public static class AppInformation implements Serializable {
        private long id;
        private String appName;
        private String pkgName;
        private String appPicture;
        private String downloadAddress;
        private String description;
        /**
         * false unless the received data sets it; setInstall is the only code here that changes
         * it.
         */
        private boolean install;

        public long getId() {
            return id;
        }

        public String getAppName() {
            return appName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getAppPicture() {
            return appPicture;
        }

        public String getDownloadAddress() {
            return downloadAddress;
        }

        public String getDescription() {
            return description;
        }

        public boolean isInstall() {
            return install;
        }

        public void setInstall(boolean install) {
            this.install = install;
        }
    }
}
