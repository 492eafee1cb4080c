/*
 * Response bean whose data holds comments. Each ShadowComment carries two ids, the commenter's
 * nickname and photo URL, the text, and the creation time as a string. ShadowCommentAdapter shows
 * everything except the two ids.
 */
package com.lg.common.bean;

import java.util.List;

/**
 * 影子助手的评论列表
 */
public class ShadowCommentListResult extends BaseBean {

    private List<ShadowComment> data;

    public List<ShadowComment> getData() {
        return data;
    }

    public static class ShadowComment {
        private long id;
        private long uId;
        private String nickName;
        /**
         * Passed straight to ImageLoader by the adapter, so it must be a full URL or empty.
         */
        private String photo;
        private String content;
        /** yyyy-MM-dd HH:mm:ss */
        private String createTime;

        public long getId() {
            return id;
        }

        public long getuId() {
            return uId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        /**
         * Kept as text and shown unchanged by the adapter; nothing here parses it.
         */
        public String getCreateTime() {
            return createTime;
        }
    }
}
