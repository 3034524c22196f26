/*
 * Holds a single comment as a flat bean with no nesting of its own type. Several fields that are
 * typed in CircleCommentVo's entry are declared as Object here, so they hold whatever value is
 * assigned. The author flags are Integer rather than String. Every accessor is a direct read or
 * write.
 */
package com.alnolio.app.msg.bean;

public class CommentVo {


    private String commentId;
    private String accountId;
    private String commentContent;
    private String createTime;
    private Integer commentLevel;
    private String circleId;
    /**
     * The Object fields from here on accept any type and are not typed by this class. Reading them
     * as a number, URL or text requires an instanceof check or a conversion first.
     */
    private Object contentType;
    private Object mainPictureUrl;
    private Object textContent;
    private Object originContent;
    private String nickName;
    private Object accountIcon;
    /**
     * Object rather than a typed list, so unlike the entry in CircleCommentVo it carries no
     * compile-time element type; cast only after checking what was stored.
     */
    private Object list;
    private Object parentCommentId;
    /**
     * Integer flag, null until set. CircleCommentVo keeps a flag of the same name as a String, so
     * converting between the two needs an explicit parse or toString.
     */
    private Integer isAuthor;


    /**
     * Reply-related fields as in CircleCommentVo's entry, except that isAuthorForReply below is an
     * Integer.
     */
    private String circleAccountId;
    private String replyAccountId;
    private String replyAccountNickName;
    /**
     * Integer, so a missing value stays null, and unboxing it then throws.
     */
    private Integer isAuthorForReply;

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

    public Object getContentType() {
        return contentType;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    public Object getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(Object mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public Object getTextContent() {
        return textContent;
    }

    public void setTextContent(Object textContent) {
        this.textContent = textContent;
    }

    public Object getOriginContent() {
        return originContent;
    }

    public void setOriginContent(Object originContent) {
        this.originContent = originContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(Object accountIcon) {
        this.accountIcon = accountIcon;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public Object getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Object parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Integer getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(Integer isAuthor) {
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

    public Integer getIsAuthorForReply() {
        return isAuthorForReply;
    }

    public void setIsAuthorForReply(Integer isAuthorForReply) {
        this.isAuthorForReply = isAuthorForReply;
    }


}
