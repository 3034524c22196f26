/*
 * Carries a page of like records: a count plus a flat list of like entries, each describing one
 * like and the post it belongs to. As in CircleCommentVo, the list field is smCircleLikesVOList
 * but its accessors use the name ImCircleLikesVOList. findSize is set separately from the list.
 * All members are plain getters and setters.
 */
package com.alnolio.app.msg.bean;

import java.util.List;

public class CircleLikesVo {

        private Integer findSize;
        /**
         * Null until set; the getter returns the stored reference itself, not a copy.
         */
        private List<ImCircleLikesVOListDTO> smCircleLikesVOList;

        public Integer getFindSize() {
            return findSize;
        }

        public void setFindSize(Integer findSize) {
            this.findSize = findSize;
        }

        public List<ImCircleLikesVOListDTO> getImCircleLikesVOList() {
            return smCircleLikesVOList;
        }

        public void setImCircleLikesVOList(List<ImCircleLikesVOListDTO> smCircleLikesVOList) {
            this.smCircleLikesVOList = smCircleLikesVOList;
        }

        /**
         * One like entry with no nested list, unlike the comment entry; every field is a nullable
         * wrapper or a String.
         */
        public static class ImCircleLikesVOListDTO {
        private String likesId;
        private String accountId;
        private String createTime;
        private String circleId;
        /**
         * Integer, so it stays null when absent, and unboxing it while null throws.
         */
        private Integer contentType;
        private String mainPictureUrl;
        private String textContent;
        private String nickName;
        private String accountIcon;
        /**
         * Kept as a String like createTime. Neither is parsed, so ordering by time needs parsing
         * by the caller.
         */
        private String releaseTime;

        public String getReleaseTime() {
                return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
        }

        public String getLikesId() {
                return likesId;
        }

        public void setLikesId(String likesId) {
                this.likesId = likesId;
        }

        public String getAccountId() {
                return accountId;
        }

        public void setAccountId(String accountId) {
                this.accountId = accountId;
        }

        public String getCreateTime() {
                return createTime;
        }

        public void setCreateTime(String createTime) {
                this.createTime = createTime;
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
        }
}
