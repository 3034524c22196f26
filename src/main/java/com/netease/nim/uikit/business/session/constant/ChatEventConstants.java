/*
 * Event keys for an animation being added or completed, plus a wrapper that carries a source type,
 * a payload and an action to run.
 */
package com.netease.nim.uikit.business.session.constant;

public class ChatEventConstants {

    public static final String KEY_ANIM_COMPLETE = "key_anim_complete";
    public static final String KEY_ANIM_ADD = "key_anim_add";

    public static class ChatEventWrapper {

        public int type;//来源方
        public Object obj;//实体类
        public Runnable runnable;//操作
    }

}
