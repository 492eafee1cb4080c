/*
 * Login and user-profile response: data carries a UserInfo. Its identity fields (uId, customerId,
 * mobile) can only be read, while profile fields such as nickname, sex, birthday, email, weixin
 * and the two cities have setters, so a held copy can be edited in place. UserInfo is Serializable
 * so the object can be written out and read back as a whole.
 */
package com.lg.common.bean;

import java.io.Serializable;

/**
 * 登录 / 用户信息结果
 */
public class UserInfoResult extends BaseBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * 通用平台的用户信息, 登录后缓存在 ACache 的 "userinfo"
     */
    public static class UserInfo implements Serializable {

        /**
         * Kept fixed so that a UserInfo serialized earlier still deserializes after compatible
         * field changes; changing the number makes previously stored copies fail to load with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The getter for this field is spelled getuId, so bean tools that derive property names
         * from getters may see it under a different name.
         */
        private long uId;
        /** 平台客户编号 */
        private String customerId;
        private String nickName;
        /**
         * photo and sex are public fields. sex has a setter but no getter, so readers access the
         * field directly, while photo can be read either way.
         */
        public String photo;
        /** "0" 男, "1" 女 */
        public String sex;
        /** yyyy-MM-dd */
        private String birthday;
        private String mobile;
        private String email;
        private String weixin;
        private String nowcity;
        private String homecity;
        /** 没有绑定影子助手时为 null */
        private ShadowBind shadowBind;

        public long getuId() {
            return uId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getNowcity() {
            return nowcity;
        }

        public void setNowcity(String nowcity) {
            this.nowcity = nowcity;
        }

        public String getHomecity() {
            return homecity;
        }

        public void setHomecity(String homecity) {
            this.homecity = homecity;
        }

        /**
         * Callers must check the result before reading binding details.
         */
        public ShadowBind getShadowBind() {
            return shadowBind;
        }

        public void setShadowBind(ShadowBind shadowBind) {
            this.shadowBind = shadowBind;
        }
    }
}
