/*
 * Carries a page of comment results: a count plus a list of comment entries, where each entry can
 * hold its own list of entries of the same type, forming a reply tree. The outer accessors read
 * and write the field smCircleCommentVOList but expose it under the property name
 * ImCircleCommentVOList. Bean-style tools therefore see one name and field-based ones the other.
 * Nothing checks that findSize matches the list length.
 */
package com.alnolio.app.msg.bean;

import java.util.List;

public class CircleCommentVo {

        /**
         * Integer count stored apart from the list; it is null until set and never derived from
         * the list's size.
         */
        private Integer findSize;
        private List<ImCircleCommentVOListDTO> smCircleCommentVOList;

        public Integer getFindSize() {
            return findSize;
        }

        public void setFindSize(Integer findSize) {
            this.findSize = findSize;
        }

        public List<ImCircleCommentVOListDTO> getImCircleCommentVOList() {
            return smCircleCommentVOList;
        }

        public void setImCircleCommentVOList(List<ImCircleCommentVOListDTO> smCircleCommentVOList) {
            this.smCircleCommentVOList = smCircleCommentVOList;
        }

        /**
         * A single comment node. Its fields mix String, Integer and one primitive int, so unset
         * Strings and Integers are null while secondLevelCommentTotal is 0.
         */
        public static class ImCircleCommentVOListDTO {
        private String commentId;
        private String accountId;
        private String commentContent;
        private String createTime;
        /**
         * Comment level as an Integer; nothing here ties it to whether parentCommentId or list is
         * filled.
         */
        private Integer commentLevel;
        private String circleId;
        private Integer contentType;
        private String mainPictureUrl;
        private String textContent;
        private String originContent;
        private String nickName;
        private String accountIcon;
        /**
         * Refers to the parent by id as a String. The tree link in list and this id are set
         * separately, and nothing keeps them consistent.
         */
        private String parentCommentId;
        /**
         * Flag held as a String here, while CommentVo stores the same-named flag as an Integer, so
         * values copied between the two need conversion.
         */
        private String isAuthor;
        private String releaseTime;
        /**
         * Primitive int, so it defaults to 0 and can never be null. It is a stored total,
         * independent of how many entries list actually holds; for example, a total of 12 may come
         * with a list of 3.
         */
        private int secondLevelCommentTotal;



        /**
         * Child comments of the same type, so the type itself puts no limit on depth; code walking
         * it recursively must handle null at each level.
         */
        private List<ImCircleCommentVOListDTO> list;

        /**
         * The four Strings from here are set only through their setters and stay null in any entry
         * where they were never assigned.
         */
        private String circleAccountId;
        private String replyAccountId;
        private String replyAccountNickName;
        private String isAuthorForReply;

        public int getSecondLevelCommentTotal() {
                return secondLevelCommentTotal;
        }

        public void setSecondLevelCommentTotal(int secondLevelCommentTotal) {
                this.secondLevelCommentTotal = secondLevelCommentTotal;
        }

        public String getIsAuthorForReply() {
                return isAuthorForReply;
        }

        public void setIsAuthorForReply(String isAuthorForReply) {
                this.isAuthorForReply = isAuthorForReply;
        }

        public String getReleaseTime() {
                return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
        }

        public String getCommentId() {
                return commentId;
        }

        public void setCommentId(String commentId) {
                this.commentId = commentId;
        }

        public String getAccountId() {
                return accountId;
        }

        public void setAccountId(String accountId) {
                this.accountId = accountId;
        }

        public String getCommentContent() {
                return commentContent;
        }

        public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
        }

        public String getCreateTime() {
                return createTime;
        }

        public void setCreateTime(String createTime) {
                this.createTime = createTime;
        }

        public Integer getCommentLevel() {
                return commentLevel;
        }

        public void setCommentLevel(Integer commentLevel) {
                this.commentLevel = commentLevel;
        }

        public String getCircleId() {
                return circleId;
        }

        public void setCircleId(String circleId) {
                this.circleId = circleId;
        }

        public Integer getContentType() {
                return contentType;
        }

        public void setContentType(Integer contentType) {
                this.contentType = contentType;
        }

        public String getMainPictureUrl() {
                return mainPictureUrl;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
                this.mainPictureUrl = mainPictureUrl;
        }

        public String getTextContent() {
                return textContent;
        }

        public void setTextContent(String textContent) {
                this.textContent = textContent;
        }

        public String getOriginContent() {
                return originContent;
        }

        public void setOriginContent(String originContent) {
                this.originContent = originContent;
        }

        public String getNickName() {
                return nickName;
        }

        public void setNickName(String nickName) {
                this.nickName = nickName;
        }

        public String getAccountIcon() {
                return accountIcon;
        }

        public void setAccountIcon(String accountIcon) {
                this.accountIcon = accountIcon;
        }

        public List<ImCircleCommentVOListDTO> getList() {
                return list;
        }

        public void setList(List<ImCircleCommentVOListDTO> list) {
                this.list = list;
        }

        public String getParentCommentId() {
                return parentCommentId;
        }

        public void setParentCommentId(String parentCommentId) {
                this.parentCommentId = parentCommentId;
        }

        public String getIsAuthor() {
                return isAuthor;
        }

        public void setIsAuthor(String isAuthor) {
                this.isAuthor = isAuthor;
        }

        public String getCircleAccountId() {
                return circleAccountId;
        }

        public void setCircleAccountId(String circleAccountId) {
                this.circleAccountId = circleAccountId;
        }

        public String getReplyAccountId() {
                return replyAccountId;
        }

        public void setReplyAccountId(String replyAccountId) {
                this.replyAccountId = replyAccountId;
        }

        public String getReplyAccountNickName() {
                return replyAccountNickName;
        }

        public void setReplyAccountNickName(String replyAccountNickName) {
                this.replyAccountNickName = replyAccountNickName;
        }
        }
}
