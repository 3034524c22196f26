/*
 * Singleton facade that forwards IM account queries and nickname/avatar updates to the chat module
 * service, which it fetches once when the instance is built. Login state is judged by whether that
 * service's IM token is non-empty, and logout calls the NIM SDK's auth service directly rather
 * than the chat service.
 */
package com.alnolio.app.msg;

import android.text.TextUtils;

import com.melrovan.commonlib.router.chat.ChatProviderKt;
import com.melrovan.commonlib.router.chat.IChatModuleService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

@kotlin.Deprecated(message = "使用 chatService")
public class ImUserInfoManager {

    private static final String LOGIN_INFO = "login_info";

    /**
     * Volatile so other threads see a fully built instance through the unlocked first check.
     */
    private volatile static ImUserInfoManager instance = null;

    //用户信息
    private IChatModuleService chatService = null;

    //构造方法
    private ImUserInfoManager() {
        getChatService();
    }

    private void getChatService(){
        this.chatService = ChatProviderKt.getChatService();
    }
    //单例
    public static ImUserInfoManager getInstance() {
        if (instance == null) {
            synchronized (ImUserInfoManager.class) {
                // The second check stops two threads that both passed the first check from each
                // creating an instance.
                if (instance == null) {
                    instance = new ImUserInfoManager();
                }
            }
        }
        return instance;
    }

    public boolean isLogin(){
        // A null or empty token both count as logged out.
        return !TextUtils.isEmpty(chatService.getImToken());
    }

    public String getToken(){
        return chatService.getImToken();
    }

    public String getId(){
        return chatService.getAccountId();
    }

    public void setNameAndAvatar(String name, String avatar){
        chatService.setImNick(name);
        chatService.setImAvatar(avatar);
    }

    public String getName(){
        return chatService.getImNick();
    }

    public String getAvatar(){
        return chatService.getImAvatar();
    }

    public void logout(){
        NIMClient.getService(AuthService.class).logout();
    }
}
