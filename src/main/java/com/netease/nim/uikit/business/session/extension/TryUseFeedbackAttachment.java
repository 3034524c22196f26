/*
 * Carries a trial-pack feedback message: a text, a question URL and name, and a message type, all
 * as strings. parseData reads each one with getString, which leaves null for a missing key.
 * packData writes them back under the same four keys. The constructor tags it with
 * CustomAttachmentType.TRIAL_FEEDBACK_CYCLE.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 试用装反馈消息
 */
public class TryUseFeedbackAttachment extends CustomAttachment {

    private static final String KEY_MSG = "msg";
    private static final String KEY_QUESTION_URL = "questionUrl";
    private static final String KEY_MSG_TYPE = "msgType";
    private static final String KEY_QUESTION_NAME = "questionName";

  private String msg;
  private String questionUrl;
  private String msgType;
  private String questionName;

  public TryUseFeedbackAttachment() {
    super(CustomAttachmentType.TRIAL_FEEDBACK_CYCLE);
  }


    @Override
    protected void parseData(JSONObject data) {
        // An absent "msg" key leaves msg null, and the other three reads behave the same way, so
        // display code must allow for any of them being null.
        this.msg = data.getString(KEY_MSG);
        this.questionUrl = data.getString(KEY_QUESTION_URL);
        this.msgType = data.getString(KEY_MSG_TYPE);
        this.questionName = data.getString(KEY_QUESTION_NAME);
    }

    @Override
    protected JSONObject packData() {
        // Each call builds a new object from the current fields, so values changed by setters
        // after parsing are what the next pack sends.
        JSONObject data = new JSONObject();
        data.put(KEY_MSG, msg);
        data.put(KEY_QUESTION_URL, questionUrl);
        data.put(KEY_MSG_TYPE, msgType);
        data.put(KEY_QUESTION_NAME, questionName);
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}
