package com.alnolio.app.imtest_logic.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrovan.utils.LogUtils;
import com.netease.nim.uikit.business.session.extension.Brand2Attachment;
import com.netease.nim.uikit.business.session.extension.BrandAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.netease.nim.uikit.business.session.extension.PromotionAttachment;
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.alnolio.app.imtest.bean.MsgProtoBuf;
import com.alnolio.app.imtest.core.LocalDataReciever;
import com.alnolio.app.imtest.core.LocalDataSender;
import com.alnolio.app.imtest.core.LocalSocketProvider;
import com.alnolio.app.imtest.core.QoS4SendDaemon;
import com.alnolio.app.imtest.listener.LoginObserver;
import com.alnolio.app.imtest.listener.MsgReceiveObserver;
import com.alnolio.app.imtest.sqlite.GroupInfoTable;
import com.alnolio.app.imtest.sqlite.GroupMsgTable;
import com.alnolio.app.imtest.sqlite.MemberInfoTable;
import com.alnolio.app.imtest.sqlite.SessionTable;
import com.alnolio.app.imtest.sqlite.UserInfoTable;
import com.alnolio.app.imtest.utils.MBThreadPoolExecutor;
import com.alnolio.app.imtest_logic.bean.Announcement;
import com.alnolio.app.imtest_logic.bean.GroupInfo;
import com.alnolio.app.imtest_logic.bean.IMsg;
import com.alnolio.app.imtest_logic.bean.ImLoginVo;
import com.alnolio.app.imtest_logic.bean.JoinGroup;
import com.alnolio.app.imtest_logic.bean.MemberInfo;
import com.alnolio.app.imtest_logic.bean.OfflineMsg;
import com.alnolio.app.imtest_logic.bean.Session;
import com.alnolio.app.imtest_logic.bean.UserInfo;
import com.alnolio.app.imtest_logic.listener.IAckMsgService;
import com.alnolio.app.imtest_logic.listener.ILoginService;
import com.alnolio.app.imtest_logic.listener.INormalMsgService;
import com.alnolio.app.imtest_logic.listener.ISessionTopService;
import com.alnolio.app.imtest_logic.listener.ISyncMsgService;
import com.alnolio.app.msg.SpManager;
import com.alnolio.app.msg.UserInfoManager;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.LimitRequester;
import com.alnolio.app.msg.util.NetworkUtils;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.msg.widget.CommonDeletePop;

import io.netty.channel.Channel;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMHelper {
    private volatile static IMHelper instance;
    private final String TAG = "IMHelper";
    private Context mContext;
    private ILoginService loginService;
    private ISyncMsgService syncMsgService;
    private INormalMsgService normalMsgService;
    private IAckMsgService ackMsgService;
    private boolean init = false;
    private String myId;
    /**
     * 是否第一次登录
     */
    private int initialRemote;
    /**
     * 是否第一次登录
     */
    private boolean initialLocal;
    /**
     * 是否是新：新注册，老用户新设备登录
     */
    private int newRegister;
    /**
     * 未读消息数量
     */
    private int unread;
    /**
     * 好友和注册用户信息数据列表
     */
    private final List<UserInfo> userInfoList = new ArrayList<>();
    /**
     * 本地保存会话id
     */
    private final List<String> oldSessionIds = new ArrayList<>();
    /**
     * 用于展示的会话数据列表
     */
    private final List<Session> sessionList = new ArrayList<>();
    /**
     * 群聊数据列表
     */
    private final List<GroupInfo> groupInfoList = new ArrayList<>();
    /**
     * 群聊成员数据列表
     */
    private final Map<String, List<MemberInfo>> memberInfoMaps = new HashMap<>();
    private boolean isFirstPullHistoryMsg = true;
    private boolean isSureFinish = false;
    private LoadingPopupView xPopup;
    private UserInfoTable userInfoTable;
    private GroupInfoTable groupInfoTable;
    private GroupMsgTable groupMsgTable;
    private MemberInfoTable memberInfoTable;
    private SessionTable sessionTable;
    private boolean isFirstPullOfflineMsg = true;
    private long anchorTime = 0;
    public boolean hasJoinResult = false;
    private final MsgReceiveObserver msgObserver = new MsgReceiveObserver() {
        @Override
        public void onReceiveMsg(MsgProtoBuf.msg_protocol msgProtocol, int socketType) {
            // Socket types 1 and 7 carry chat messages, 3 carries send acknowledgements and 4
            // means the connection went offline. Any other type is ignored.
            if (socketType == 1 || socketType == 7) {
                // 99:打包消息
                if (msgProtocol.getMessageType() == 99) {
                    String sessionId = String.valueOf(msgProtocol.getTo());
                    // Bales for groups the user is not in are dropped. Bales are also dropped
                    // while a join result is pending; handleGroupMemberListener clears that flag.
                    if (!isMyGroup(sessionId) || hasJoinResult) {
                        return;
                    }
                    // Every bale is buffered per session first. The flush below runs at most once
                    // per 1000 ms. Example: flush at t=0, bales at 400 and 900 are only buffered,
                    // and the bale at 1200 flushes all three. A bale that arrives inside the
                    // window is flushed by a delayed run once the window has passed.
                    startHandleBaleMsg(msgProtocol, sessionId);
                    long time = System.currentTimeMillis();
                    if ((time - anchorTime) >= 1000) {
                        anchorTime = time;
                        handleBaleMsg();
                    } else {
                        mHandler.postDelayed(() -> MBThreadPoolExecutor.runInBackground(IMHelper.this::handleBaleMsg), 1000);
                    }
                } else {
                    IMsg imsg = MsgProtoBuf2IMsg(msgProtocol);
                    if (imsg == null) {
                        return;
                    }
                    String sessionId = String.valueOf(imsg.getTo());
                    if (imsg.getSessionType() != 7 && !isMyGroup(sessionId)) {
                        return;
                    }
                    saveMsgAndUpdateUI(imsg);
                }
            } else if (socketType == 3) {
                updateAckMsgData(msgProtocol);
            } else if (socketType == 4) {
                if (loginService != null) {
                    loginService.onOffline();
                }
            }
        }

        @Override
        public void onMsgFailureReceive() {

        }
    };
    /**
     * 发送错误码
     */
    private int sendErrorCode = -1;
    private final Map<String, List<IMsg>> baleMap = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LimitRequester requester = new LimitRequester(new Handler(Looper.getMainLooper()), 200);

    private IMHelper() {

    }

    /**
     * Double-checked locking; the field is volatile so other threads never see a partly built
     * instance.
     */
    public static IMHelper getInstance() {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper();
                }
            }
        }
        return instance;
    }

    public void setLoginService(ILoginService login1Service) {
        this.loginService = login1Service;
    }

    public void setSyncMsgService(ISyncMsgService syncMsgService) {
        this.syncMsgService = syncMsgService;
    }


    /**
     * A call before login does nothing. Setting init to false makes pending async callbacks skip
     * their database writes. The socket closes before the tables do.
     */
    public void logout() {
        if (!init) {
            return;
        }
        unread = 0;
        userInfoList.clear();
        memberInfoMaps.clear();
        groupInfoList.clear();
        oldSessionIds.clear();
        sessionList.clear();
        init = false;
        LocalSocketProvider.getInstance().closeLocalSocket();
        if (groupMsgTable != null) {
            groupMsgTable.close();
        }
        if (userInfoTable != null) {
            userInfoTable.close();
        }
        if (groupInfoTable != null) {
            groupInfoTable.close();
        }
        if (memberInfoTable != null) {
            memberInfoTable.close();
        }
        if (sessionTable != null) {
            sessionTable.close();
        }
    }

    public boolean isLogin() {
        Channel localSocket = LocalSocketProvider.getInstance().getLocalSocket();
        if (localSocket == null) {
            return false;
        }
        if (localSocket.isOpen() && localSocket.isActive()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 本地socket是否处于重置连接状态
     */
    public boolean isImSelfLogin() {
        return LocalSocketProvider.getInstance().isResetConnect;
    }


    public void sendMsg(IMsg imsg) {
        MsgProtoBuf.msg_protocol message = IMsg2MsgProtoBuf(imsg);
        LocalDataSender.getInstance().send(message.toBuilder());
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Shielded sessions were never part of the total, so only an unshielded current session is
     * subtracted.
     */
    public int getUnreadExcludeCurrentSession(Session currentSession) {
        int temp = unread;
        if (currentSession == null) {
            return temp;
        }
        int shieldStatus = currentSession.getShieldStatus();
        if (shieldStatus == 0) {
            temp -= currentSession.getNotReadCount();
        }
        return temp;

    }

    /**
     * The init flag makes repeated logins within a session do nothing until logout. Every table
     * must be open before initData reads from it.
     */
    private void init() {
        if (!init) {
            init = true;
            unread = 0;
            myId = UserInfoManager.getInstance().getId();
            initialRemote = UserInfoManager.getInstance().getInitialize();
            initialLocal = SpManager.getBoolean(myId, false);
            newRegister = UserInfoManager.getInstance().getRegister();
            groupMsgTable = GroupMsgTable.getInstance(mContext);
            groupMsgTable.open();
            userInfoTable = UserInfoTable.getInstance(mContext);
            userInfoTable.open();
            groupInfoTable = GroupInfoTable.getInstance(mContext);
            groupInfoTable.open();
            memberInfoTable = MemberInfoTable.getInstance(mContext);
            memberInfoTable.open();
            sessionTable = SessionTable.getInstance(mContext);
            sessionTable.open();
            initData();
        }
    }

    /**
     * The lists are cleared here, then refilled on a worker thread from the database. The group
     * member map is built from the stored groups before sessions are loaded, because session data
     * relies on the group list.
     */
    private void initData() {
        userInfoList.clear();
        groupInfoList.clear();
        memberInfoMaps.clear();
        sessionList.clear();
        oldSessionIds.clear();
        new Thread() {
            @Override
            public void run() {
                userInfoList.addAll(userInfoTable.getUserInfoList());
                //初始化群聊数据
                groupInfoList.addAll(groupInfoTable.getAllGroup());
                for (int i = 0; i < groupInfoList.size(); i++) {
                    GroupInfo g = groupInfoList.get(i);
                    String sessionId = g.getGroupId();
                    memberInfoMaps.put(sessionId, getMemberListFromTable(sessionId));
                }
                initSessionsData();
                // A server flag of 1, or no local flag for this account, means first login. The
                // full login info is then fetched before connecting. Otherwise the socket login
                // uses the cached data just loaded.
                if (initialRemote == 1 || !initialLocal) {
                    initialLoginInfo();
                } else {
                    imLogin(true);
                }
            }
        }.start();
    }

    /**
     * 初始化用于展示的会话数据
     */
    private void initSessionsData() {
        List<Session> sessionList1 = sessionTable.getSessionList();
        //从本地数据库获取会话数据
        for (int i = 0; i < sessionList1.size(); i++) {
            Session lastMessage = sessionList1.get(i);
            String sessionId = lastMessage.getSessionId();
            // Ids that are missing, "0" or the text "null" are skipped, and they stay out of both
            // lists.
            if (sessionId == null || sessionId.equals("0") || sessionId.equals("null")) {
                continue;
            }
            oldSessionIds.add(sessionId);
            Session session = complementSessionData(lastMessage);
            sessionList.add(session);
            //考虑免打扰的未读消息数量
            if (session.getShieldStatus() == 0) {
                unread += session.getNotReadCount();
            }
        }
        sortSessions(sessionList);
        MBThreadPoolExecutor.runOnMainThread(() -> {
            if (loginService != null) {
                loginService.onInitDataSuccess();
            }
            if (normalMsgService != null) {
                normalMsgService.onTotalUnreadCount(unread);
            }
        });

    }

    public List<Session> getSessionList() {
        return sessionList;
    }

    /**
     * 清理用户切换后的旧数据
     */
    private void clearOldData() {
        //清理团队相关数据
        deleteAllGroup();
        //清理团队成员相关数据
        deleteAllMember();
        //清理团队消息相关数据
        deleteAllMsg();
        //清理会话列表相关数据
        deleteAllSession();
    }

    public void loginIM(Context context) {
        mContext = context;
        init();
    }

    /**
     * 是否属于团队群
     */
    public void isMyTeam(String groupId, Consumer<Boolean> consumer) {
        // Any failure or exception is reported as not the user's team, so the consumer is always
        // called exactly once.
        NIMClient.getService(TeamService.class).searchTeam(groupId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                LogUtils.i("search Team " + groupId, team.getName());
                consumer.accept(team.isMyTeam());
            }

            @Override
            public void onFailed(int code) {
                consumer.accept(false);
            }

            @Override
            public void onException(Throwable exception) {
                consumer.accept(false);
            }
        });
    }

    private void initialLoginInfo() {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall == null) {
            return;
        }
        httpCall.initialLoginInfo(new Observer<ImLoginVo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ImLoginVo imLoginVo) {
                // The result is ignored if logout happened while the request was in flight.
                if (init) {
                    handleInitLoginInfo(imLoginVo);
                    imLogin(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                XLog.i(TAG, "xxxx");
                if (init) {
                    imLogin(true);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showAsyncMsgDialog() {
        // The flags are read again because handleInitLoginInfo has changed them by now. A later
        // pullOfflineMsg then no longer treats this device as new.
        initialRemote = UserInfoManager.getInstance().getInitialize();
        initialLocal = SpManager.getBoolean(myId, false);
        CommonDeletePop commonDeletePop = new CommonDeletePop(mContext, "确定", "取消", "是否同步历史消息?");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(commonDeletePop)
                .show();
        commonDeletePop.setOnCommonListener(() -> {
            if (syncMsgService != null) {
                syncMsgService.syncMsg();
            }
            isSureFinish = false;
            //同步历史消息
            syncGroupMessage();
            //展示弹框
            showLoadingOfAsyncMsg();
            return null;
        }, () -> {
            // Declining the sync marks it finished, so no stop prompt follows.
            isSureFinish = true;
            return null;
        });
    }

    private void showLoadingOfAsyncMsg() {
        xPopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Dismissing the loading popup asks whether to stop, unless the sync
                        // already ended or the user already confirmed stopping.
                        if (!isSureFinish) {
                            showStopAsyncMsgDialog();
                        }
                    }
                }).asLoading("历史消息同步中！");
        xPopup.show();
    }

    private void showStopAsyncMsgDialog() {
        CommonDeletePop commonDeletePop = new CommonDeletePop(mContext, "确定", "取消", "确认停止加载历史消息?");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(commonDeletePop)
                .show();
        commonDeletePop.setOnCommonListener(() -> {
            // The flag is set before the dismiss, so onDismiss does not open the stop dialog
            // again.
            isSureFinish = true;
            xPopup.dismiss();
            return null;
        }, () -> {
            //展示弹框
            showLoadingOfAsyncMsg();
            return null;
        });
    }

    public void syncGroupMessage() {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall == null) {
            return;
        }
        Observer observer = new Observer<OfflineMsg>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OfflineMsg offlineMsg) {
                int pullStatus = offlineMsg.getPullStatus();
                List<OfflineMsg.GroupMsgProtocol> protocols = offlineMsg.getGroupMsgProtocolList();
                if (protocols.size() > 0) {
                    handleHistoryMsg(protocols);
                }
                if (pullStatus == 0) {
                    isFirstPullHistoryMsg = false;
                    // Paging continues only until the user confirms stopping.
                    // isFirstPullHistoryMsg makes only the very first request send tag 1.
                    if (!isSureFinish) {
                        syncGroupMessage();
                    }
                } else {
                    // The flag is set before the dismiss so the final page closes the loader
                    // without the stop prompt.
                    isSureFinish = true;
                    xPopup.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                XLog.i(TAG, "xxxx");
                isSureFinish = true;
                xPopup.dismiss();
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new HashMap<>();
        if (isFirstPullHistoryMsg) {
            map.put("tag", 1);
        } else {
            map.put("tag", 0);
        }
        httpCall.syncGroupMessage(map, observer);
    }

    /**
     * The flags are saved first, so the next start reads local data and logs in directly instead
     * of asking the server again.
     */
    private void handleInitLoginInfo(ImLoginVo vo) {
        //第一次登录本地保存默认为true
        SpManager.saveBoolean(myId, true);
        //将用户首次登录远程保存为false
        UserInfoManager.getInstance().setInitialize(-1);
        List<GroupInfo> groupList = vo.getGroupDetailList();
        if (groupList.size() > 0) {
            groupInfoList.addAll(groupList);
        }
        List<UserInfo> userList = vo.getAccountDetailList();
        if (userList.size() > 0) {
            userInfoList.addAll(userList);
        }
        List<ImLoginVo.OneGroupAccount> group = vo.getOneGroupAccountList();
        if (group.size() > 0) {
            for (int i = 0; i < group.size(); i++) {
                long id = group.get(i).getGroupId();
                List<MemberInfo> members = group.get(i).getGroupAccountDetailList();
                memberInfoMaps.put(String.valueOf(id), members);
            }
        }
        new Thread() {
            @Override
            public void run() {
                // initialLocal still holds the value read in init(), before the flag was saved
                // above. Old tables are cleared only when this device already had a login stored.
                if (initialLocal) {
                    clearOldData();
                    // The server data is put back into memory after the clear.
                    groupInfoList.addAll(groupList);
                    for (ImLoginVo.OneGroupAccount g : group) {
                        memberInfoMaps.put(String.valueOf(g.getGroupId()), g.getGroupAccountDetailList());
                    }
                }
                if (groupInfoList.size() > 0) {
                    // Each write is guarded by init, so a logout in the meantime (which closes the
                    // tables) stops the remaining inserts.
                    if (init)
                        putGroupInfoList(groupInfoList);
                }
                if (userInfoList.size() > 0) {
                    if (init) {
                        putUserInfoList(userInfoList);
                    }
                }
                if (memberInfoMaps.size() > 0) {
                    if (init) {
                        for (Map.Entry<String, List<MemberInfo>> g : memberInfoMaps.entrySet()) {
                            List<MemberInfo> members = g.getValue();
                            putMemberInfoList(members);
                        }
                    }
                }
            }
        }.start();
    }

    public void imLogin(boolean isSetMsgObserver) {
        LocalSocketProvider.getInstance().resetLocalSocket();
        LocalDataReciever.getInstance().setLoginObserver(new LoginObserver() {
            @Override
            public void onSuccessLogin(MsgProtoBuf.msg_protocol msgProtocol) {
                if (loginService != null) {
                    loginService.onLoginSuccess(msgProtocol);
                }
                // The message observer is attached before the offline pull starts, so live
                // messages are received during paging. Both paths drop ids that are already
                // stored.
                if (isSetMsgObserver) {
                    setMsgObserver();
                }
                pullOfflineMsg(isSetMsgObserver);
            }

            @Override
            public void onFailLogin(MsgProtoBuf.msg_protocol msgProtocol) {
                if (loginService != null) {
                    loginService.onLoginFail(msgProtocol);
                }
            }
        });
    }

    public void onlyLoginIM() {
        LocalSocketProvider.getInstance().resetLocalSocket();
    }

    public void pullOfflineMsg(boolean isSetMsgObserver) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall == null) {
            return;
        }
        Observer observer = new Observer<OfflineMsg>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OfflineMsg offlineMsg) {
                int pullStatus = offlineMsg.getPullStatus();
                List<OfflineMsg.GroupMsgProtocol> protocols = offlineMsg.getGroupMsgProtocolList();
                if (protocols.size() > 0) {
                    handleOfflineMsg(protocols);
                }
                // Status 0 means more pages remain, so the next page is requested. Any other value
                // ends paging.
                if (pullStatus == 0) {
                    isFirstPullOfflineMsg = false;
                    pullOfflineMsg(isSetMsgObserver);
                } else {
                    if (isSetMsgObserver) {
                        // The history sync prompt appears only for an existing account logging in
                        // for the first time on this device, and only on the path that attached
                        // the message observer.
                        if (newRegister == -1 && (initialRemote == 1 || !initialLocal)) {
                            //首次登录的旧账号
                            showAsyncMsgDialog();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                XLog.i("pullOfflineMsg", "拉取离线消息失败");
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new HashMap<>();
        // The first page goes out with ack 0 and every later page with ack 1. The flag is only
        // cleared after a page reports that more remain.
        if (!isFirstPullOfflineMsg) {
            map.put("ack", 1);
        } else {
            map.put("ack", 0);
        }
        httpCall.pullOfflineMsg(map, observer);
    }

    private void handleOfflineMsg(List<OfflineMsg.GroupMsgProtocol> protocols) {
        MBThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (OfflineMsg.GroupMsgProtocol protocol : protocols) {
                    String sessionId = protocol.getId();
                    List<IMsg> msgList = filterOfflineMsgs(sessionId,
                            protocol.getMsgProtocolList(), true);
                    if (msgList.size() > 0) {
                        // Offline pages are taken as oldest first, so the last entry becomes the
                        // session's last message.
                        IMsg lastMsg = msgList.get(msgList.size() - 1);
                        updateMsg2SessionAndUnread(lastMsg, msgList.size(), sessionId);
                        MBThreadPoolExecutor.runOnMainThread(() -> {
                            if (normalMsgService != null) {
                                normalMsgService.onBaleMsg(msgList, sessionId);
                            }
                        });
                        putGroupMsgList(msgList, sessionId);
                    }
                }
            }
        });
    }

    private int getTotalUnread() {
        int total = 0;
        for (Session session : sessionList) {
            if (session.getShieldStatus() != 0) {
                continue;
            }
            total += session.getNotReadCount();
        }
        return total;
    }

    private void handleHistoryMsg(List<OfflineMsg.GroupMsgProtocol> protocols) {
        MBThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (OfflineMsg.GroupMsgProtocol protocol : protocols) {
                    String sessionId = protocol.getId();
                    List<IMsg> msgList = filterOfflineMsgs(sessionId, protocol.getMsgProtocolList(), false);
                    if (msgList.size() > 0) {
                        // History pages use the first entry as the session's last message.
                        IMsg lastMsg = msgList.get(0);
                        putGroupMsgList(msgList, sessionId);
                        updateMsg2SessionAndUnread(lastMsg, msgList.size(), sessionId);
                        MBThreadPoolExecutor.runOnMainThread(() -> {
                            if (normalMsgService != null) {
                                normalMsgService.onBaleMsg(msgList, sessionId);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * isFirstLogin is true for offline pulls, where membership, group and profile changes are
     * applied to memory and the database. It is false for history sync, which only builds display
     * text. Bale messages in group sessions are unpacked, and each inner message takes the bale's
     * session type and target.
     */
    public List<IMsg> filterOfflineMsgs(String sessionId, List<IMsg> msgList, boolean isFirstLogin) {
        List<IMsg> imsgList = new ArrayList<>();
        for (IMsg imsg : msgList) {
            int messageType = imsg.getMessageType();
            // 群聊中的打包消息需要拆开处理
            if (imsg.getSessionType() == 1 && messageType == 99) {
                for (IMsg m : imsg.getMessageContents()) {
                    m.setSessionType(imsg.getSessionType());
                    m.setTo(imsg.getTo());
                    IMsg msg = handleOfflineMsg(m, sessionId, isFirstLogin);
                    if (msg != null) {
                        imsgList.add(msg);
                    }
                }
            } else {
                IMsg msg = handleOfflineMsg(imsg, sessionId, isFirstLogin);
                if (msg != null) {
                    imsgList.add(msg);
                }
            }
        }
        return imsgList;
    }

    /**
     * Returns null for messages that should not be stored or shown. That covers system updates
     * applied in place, the user's own join or voluntary leave, unknown types, and ids already in
     * the database. Every kept message is marked as delivered and unread.
     */
    private IMsg handleOfflineMsg(IMsg msg, String sessionId, boolean isFirstLogin) {
        msg.setMsgSendStatus(1);
        msg.setMsgReadStatus(0);
        int messageType = msg.getMessageType();
        // 1:群聊 7:系统通知
        int sessionType = msg.getSessionType();
        if (sessionType == 1) {
            msg.setTo(Long.parseLong(sessionId));
            if (messageType == 2) {
                msg.getVoiceContent().setIsPlayed(0);
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 12) {
                IMsg.GroupJoin groupJoin = msg.getGroupJoin();
                String accountId = groupJoin.getAccountId();
                // The user's own join is dropped here. The user joining a group arrives as system
                // type 10 instead.
                if (accountId.equals(myId)) {
                    return null;
                }
                String groupNick = groupJoin.getGroupNick();
                if (TextUtils.isEmpty(groupNick)) {
                    groupNick = groupJoin.getImNick();
                }
                msg.setMessageContent(groupNick + "已加入群聊");
                if (isFirstLogin) {
                    saveMemberAndUserInfo(sessionId, groupJoin);
                }
            } else if (messageType == 15) {
                IMsg.GroupAccount groupAccount = msg.getGroupAccount();
                String accountId = String.valueOf(groupAccount.getAccountId());
                MemberInfo existMember = getMember(accountId, String.valueOf(msg.getTo()));
                if (existMember == null) {
                    return null;
                }
                String groupNick = groupAccount.getGroupNick();
                if (TextUtils.isEmpty(groupNick)) {
                    UserInfo userInfo = getUserInfo(accountId);
                    if (userInfo != null) {
                        groupNick = userInfo.getImNick();
                    }
                }
                existMember.setGroupNick(groupNick);
                int role = groupAccount.getGroupRole();
                // Role 0 means only the nickname changed. The member is updated, but no visible
                // message is produced.
                if (role == 0) {
                    if (isFirstLogin) {
                        updateMemberInfo(existMember);
                    }
                    return null;
                }
                existMember.setGroupRole(role);
                msg.setMessageContent(groupNick + "成为" + getRoleDesc(role));
                if (isFirstLogin) {
                    updateMemberInfo(existMember);
                }
            } else if (messageType == 13) {
                IMsg.GroupOut groupOut = msg.getGroupOut();
                boolean isKick = groupOut.isKick();
                //踢人者ID
                long kickAccountId = groupOut.getKickAccountId();
                String accountId = groupOut.getAccountId();
                if (!isKick && accountId.equals(myId)) {
                    return null;
                }
                String sid = String.valueOf(msg.getTo());
                // Nicknames are read before deleteGroupMember below removes the member. Reading
                // them afterwards would fall back to the user profile or the raw id.
                String bottomNick = getMemberNick(sid, accountId);
                if (isKick) {
                    String topNick = getMemberNick(sid, String.valueOf(kickAccountId));
                    msg.setMessageContent(topNick + "把" + bottomNick + "踢出群聊");
                } else {
                    msg.setMessageContent(bottomNick + "已退出群聊");
                }
                if (isFirstLogin) {
                    deleteGroupMember(accountId, sid);
                }
            } else if (messageType == 14) {
                GroupInfo groupInfo = msg.getGroupInfo();
                groupInfo.setGroupId(sessionId);
                GroupInfo group = getGroupInfo(sessionId);
                // The incoming group info replaces the cached one. Top, shield and mute settings
                // are copied across so local choices survive the overwrite.
                groupInfo.setIsTop(group.getIsTop());
                groupInfo.setShieldStatus(group.getShieldStatus());
                groupInfo.setMuteStatus(group.getMuteStatus());
                if (isFirstLogin) {
                    updateGroupInfo(groupInfo);
                    updateGroupInfo2SessionData(groupInfo);
                }
                // Group info updates are applied silently and never appear as a message.
                return null;
            } else if (messageType == 1 || messageType == 3 || messageType == 4 || messageType == 5
                    || messageType == 16 || messageType == 17 || messageType == 18 || messageType == 19
                    || messageType == 20) {
                msg.setMessageContent(DigestUtil.getDefaultDigest(msg));
            } else if (messageType == 6) {
                msg.setMessageContent(msg.getAtContent().getContent());
            } else if (messageType == 31) {
                IMsg.Mute muteContent = msg.getMuteContent();
                boolean isAll = muteContent.isAll();
                int status = muteContent.getStatus();
                if (isAll) {
                    if (status == 1) {
                        msg.setMessageContent("管理员开启全员禁言");
                    } else {
                        msg.setMessageContent("管理员开启全员发言");
                    }
                    if (isFirstLogin) {
                        updateGroupMute(String.valueOf(msg.getTo()), status);
                        if (normalMsgService != null) {
                            normalMsgService.onGroupMute(status);
                        }
                    }
                } else {
                    String accountId = muteContent.getAccountId();
                    MemberInfo existMember = getMember(accountId, sessionId);
                    if (existMember == null) {
                        return null;
                    }
                    String name = "你";
                    if (!accountId.equals(myId)) {
                        name = existMember.getGroupNick();
                        if (TextUtils.isEmpty(name)) {
                            UserInfo userInfo = getUserInfo(accountId);
                            name = userInfo.getImNick();
                            if (TextUtils.isEmpty(name)) {
                                name = accountId;
                            }
                        }
                    }
                    long time = 0;
                    if (status == 1) {
                        msg.setMessageContent(name + "被管理员禁言");
                        time = muteContent.getMuteTime();
                    } else {
                        msg.setMessageContent(name + "被管理员解除禁言");
                    }
                    if (isFirstLogin) {
                        existMember.setMuteTime(time);
                        updateMemberInfo(existMember);
                        if (normalMsgService != null) {
                            if (accountId.equals(myId)) {
                                normalMsgService.onMeMute(time);
                            }
                        }
                    }
                }
            } else if (messageType == 30) {
                // An empty content means the revoke has no target id. Otherwise the content is the
                // id of the revoked message.
                if (TextUtils.isEmpty(msg.getMessageContent())) {
                    String accountId = String.valueOf(msg.getFrom());
                    String groupNick = getMemberNick(sessionId, accountId);
                    msg.setMessageContent(groupNick + "撤回了一条消息");
                } else {
                    String deleteMsgId = msg.getMessageContent();
                    IMsg historyMsg = getGroupMsgById(deleteMsgId, sessionId);
                    // A stored copy with no sender is treated like no copy. The notice then takes
                    // the revoked message's id, so it shares that id in the message table.
                    if (historyMsg.getFrom() == null) {
                        msg.setMessageId(Long.parseLong(deleteMsgId));
                        String accountId = String.valueOf(msg.getFrom());
                        String groupNick = getMemberNick(sessionId, accountId);
                        msg.setMessageContent(groupNick + "撤回了一条消息");
                    } else {
                        // When the original is stored locally, it is rewritten in place as a
                        // revoke notice. Null is returned so no second message is added.
                        historyMsg.setMessageType(messageType);
                        Long realFromId = historyMsg.getFrom();
                        String name = "你";
                        String accountId = String.valueOf(realFromId);
                        if (!accountId.equals(myId)) {
                            name = getMemberNick(sessionId, accountId);
                        }
                        historyMsg.setMessageContent(name + "撤回了一条消息");
                        if (isFirstLogin) {
                            updateGroupMsg(historyMsg);
                            revokeMsgAndUpdateUI(historyMsg);
                        }
                        return null;
                    }
                }
            } else if (messageType != 7) {
                return null;
            }
        } else if (sessionType == 7) {
            if (messageType == 10) {
                if (isFirstLogin) {
                    IMsg.SystemJoinResult result = msg.getSystemJoinResult();
                    if (result.isResult()) {
                        String groupId = result.getGroupId();
                        //拉取成员列表消息
                        groupMemberList(msg, groupId);
                    }
                }
                return null;
            } else if (messageType == 1) {
                IMsg.SystemAccount systemAccount = msg.getSystemAccount();
                if (systemAccount != null) {
                    String accountId = systemAccount.getAccountId();
                    UserInfo userInfo = getUserInfo(accountId);
                    String imNick = systemAccount.getImNick();
                    if (!TextUtils.isEmpty(imNick)) {
                        userInfo.setImNick(imNick);
                    }
                    String iconUrl = systemAccount.getIconUrl();
                    if (!TextUtils.isEmpty(iconUrl)) {
                        userInfo.setIconUrl(iconUrl);
                    }
                    if (isFirstLogin) {
                        updateUserInfo(userInfo);
                    }
                }
                return null;
            } else if (messageType == 11) {
                // For kick (11) and dissolve (16) notices, the content is the group id. sessionId
                // is replaced here so the notice is filed under that group and the duplicate check
                // below looks there.
                sessionId = msg.getMessageContent();
                msg.setMessageContent("你已被踢出群聊");
                //在群中删除此群成员数据
                if (isFirstLogin) {
                    deleteMemberOfMe(sessionId);
                }
                msg.setTo(Long.parseLong(sessionId));
            } else if (messageType == 16) {
                sessionId = msg.getMessageContent();
                msg.setMessageContent("此群已解散");
                //在群中删除此群成员数据
                if (isFirstLogin) {
                    deleteMemberOfMe(sessionId);
                }
                msg.setTo(Long.parseLong(sessionId));
            } else {
                return null;
            }
        }
        // A message whose id is already stored in the session is dropped. This keeps the live and
        // offline paths from saving the same message twice.
        String messageId = String.valueOf(msg.getMessageId());
        if (isExistIMsg(sessionId, messageId)) {
            return null;
        } else {
            return msg;
        }
    }

    /**
     * 获取群成员列表
     */
    private void groupMemberList(IMsg msg, String groupId) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall == null) {
            return;
        }
        Observer observer = new Observer<JoinGroup>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JoinGroup joinGroup) {
                handleGroupMemberResult(joinGroup, msg, groupId);
            }

            @Override
            public void onError(Throwable e) {
                XLog.i("sss", "xxxx");
                hasJoinResult = false;
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        httpCall.groupMemberList(map, observer);
    }


    /**
     * The group and members go into memory at once so isMyGroup holds before the listener fires.
     * The database writes follow on a separate thread. Only accounts not already in userInfoList
     * are added as users.
     */
    private void handleGroupMemberResult(JoinGroup joinGroup, IMsg msg, String groupId) {
        List<IMsg.GroupJoin> members = joinGroup.getAccountList();
        GroupInfo groupInfo = joinGroup.getGroupDetail();
        groupInfoList.add(groupInfo);
        List<MemberInfo> memberList = new ArrayList<>();
        List<UserInfo> newUserList = new ArrayList<>();
        for (IMsg.GroupJoin groupJoin : members) {
            UserInfo newUserInfo = getNewUserInfo(groupJoin);
            if (newUserInfo != null) {
                newUserList.add(newUserInfo);
            }
            MemberInfo newMemberInfo = getNewMemberInfo(groupId, groupJoin);
            memberList.add(newMemberInfo);
        }
        if (newUserList.size() > 0) {
            userInfoList.addAll(newUserList);
        }
        memberInfoMaps.put(groupId, memberList);
        handleGroupMemberListener(msg, groupId);
        new Thread() {
            @Override
            public void run() {
                putGroupInfo(groupInfo);
                putMemberInfoList(memberList);
                if (newUserList.size() > 0) {
                    putUserInfoList(newUserList);
                }
            }
        }.start();
    }

    /**
     * 处理拉取到的群成员数据给出监听响应
     */
    private void handleGroupMemberListener(IMsg msg, String groupId) {
        // The join result message is stored and counted as one unread message. Listeners are
        // called only after the member map was filled in handleGroupMemberResult.
        msg.setMessageContent("你已加入群聊");
        putGroupMsg(msg);
        updateMsg2SessionAndUnread(msg, 1, groupId);
        if (normalMsgService != null) {
            normalMsgService.onJoinResult(msg, groupId);
        }
        //接收状态复位
        hasJoinResult = false;
    }

    /**
     * 设置消息监听器
     */
    private void setMsgObserver() {
        // The same observer also receives messages from the send QoS daemon.
        LocalDataReciever.getInstance().setMsgObserver(msgObserver);
        QoS4SendDaemon.getInstance().setMsgObserver(msgObserver);
    }

    public void setHasJoinResult(boolean hasJoinResult) {
        this.hasJoinResult = hasJoinResult;
    }

    /**
     * 更新最后一条消息到会话数据同时更新未读数量
     */
    public synchronized void updateMsg2SessionAndUnread(IMsg lastMsg, int message, String sessionId) {
        // oldSessionIds holds the same ids as sessionList, so this check decides between updating
        // a session and creating one. Callers pass 0 as the count when they only want to refresh
        // the last message.
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (sessionId.equals(session.getSessionId())) {
                    // The unread count and the running total grow only when the new last message
                    // is unread.
                    if (lastMsg.getMsgReadStatus() == 0) {
                        session.setNotReadCount(session.getNotReadCount() + message);
                        updateSessionUnread(session, message);
                    }
                    session.setLastMessage(lastMsg);
                    session.setLastMessageTime(String.valueOf(lastMsg.getMessageTime()));
                    updateSession(session);
                    break;
                }
            }
            sortSessions(sessionList);
        } else {
            Session session = IMsg2Session(lastMsg, message, sessionId);
            putSession(session);
            oldSessionIds.add(sessionId);
            sessionList.add(session);
            updateSessionUnread(session, message);
            sortSessions(sessionList);
        }
    }

    private void updateSessionUnread(Session session, int message) {
        // The total changes only while a message listener is set, for non-zero counts, and for
        // sessions that are not shielded. It is posted to the main thread, so unread is only ever
        // written there. Callers that remove a session pass a negative count.
        if (normalMsgService != null && message != 0) {
            if (session.getShieldStatus() == 0) {
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    unread += message;
                    normalMsgService.onTotalUnreadCount(unread);
                });
            }
        }
    }

    private boolean isExistSession(String sessionId) {
        return oldSessionIds.contains(sessionId);
    }

    /**
     * 用户从群聊中主动退出时处理相关数据
     */
    public synchronized void exitGroupUpdateSessionData(String sessionId) {
        // The unread total is lowered before the session is removed. Group info, members and
        // messages are deleted even when no session exists.
        if (oldSessionIds.contains(sessionId)) {
            oldSessionIds.remove(sessionId);
            deleteSession(sessionId);
            for (Session session : sessionList) {
                //更新未读的消息数量
                if (session.getSessionId().equals(sessionId)) {
                    setUpdateRead2Lower(session);
                    // Removing inside the for-each is followed by an immediate break, so the
                    // iterator is not used again after the change.
                    sessionList.remove(session);
                    break;
                }
            }
        }
        deleteGroupInfo(sessionId);
        deleteGroupAllMember(sessionId);
        deleteGroupAllMsg(sessionId);
    }

    /**
     * 删除此条会话数据时更新会话列表数据
     */
    public synchronized void deleteSessionUpdateSession(Session session) {
        String sessionId = session.getSessionId();
        oldSessionIds.remove(sessionId);
        for (Session s : sessionList) {
            if (s.getSessionId().equals(sessionId)) {
                //更新未读的消息数量
                setUpdateRead2Lower(s);
                sessionList.remove(s);
                break;
            }
        }
        deleteSession(sessionId);
        //删除此条会话消息
        deleteGroupAllMsg(sessionId);
        //不再属于此群时删除团队数据
        if (!isMyGroup(sessionId)) {
            deleteGroupInfo(sessionId);
            deleteGroupAllMember(sessionId);
        }
    }

    /**
     * 设置会话置顶 1:置顶0:取消置顶
     */
    public void updateSessionTop(int isTop, String sessionId, ISessionTopService sessionTopService) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (httpCall == null) {
            return;
        }
        Observer observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean flag) {
                // Local state changes only after the server confirms. A false reply leaves
                // everything as it was.
                if (flag) {
                    handleSessionTop(isTop, sessionId, sessionTopService);
                }
            }

            @Override
            public void onError(Throwable e) {
                XUtils.showFailureToast("修改失败");
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("sessionType", 1);
        map.put("sessionId", sessionId);
        map.put("enable", isTop);
        httpCall.updateSessionTop(map, observer);
    }

    private synchronized void handleSessionTop(int isTop, String sessionId, ISessionTopService sessionTopService) {
        updateGroupInfoTop(sessionId, isTop);
        for (Session session : sessionList) {
            if (session.getSessionId().equals(sessionId)) {
                session.setIsTop(isTop);
                updateSession(session);
                //排序所有会话数据
                sortSessions(sessionList);
                if (sessionTopService != null) {
                    sessionTopService.onSessionTopSuccess();
                }
                break;
            }
        }
    }

    /**
     * 清空所有历史聊天记录时更新会话数据为空
     */
    public synchronized void clearMsgUpdateSessionData(String sessionId) {
        deleteGroupAllMsg(sessionId);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    // The total is lowered first, while getNotReadCount still holds the old value.
                    setUpdateRead2Lower(session);
                    session.setNotReadCount(0);
                    session.setLastMessage(null);
                    // The time is set to now rather than left empty, because the session
                    // comparator parses this field as a number.
                    session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    updateSession(session);
                    break;
                }
            }
        }
    }

    /**
     * 从总未读数量中减去该会话的未读数量
     */
    private void setUpdateRead2Lower(Session session) {
        // Callers must run this before zeroing the count or changing the shield status. It
        // subtracts the current count, and only when the session is not shielded at that moment.
        updateSessionUnread(session, -session.getNotReadCount());
    }

    /**
     * 将该会话下的未读消息数量刷新为消息已读状态
     */
    public synchronized void setGroupMsg2Read(String sessionId) {
        setGroupMsgUnread2Read(sessionId);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    setUpdateRead2Lower(session);
                    session.setNotReadCount(0);
                    if (session.getLastMessage() != null) {
                        session.getLastMessage().setMsgReadStatus(1);
                    }
                    updateSession(session);
                    break;
                }
            }
        }
    }

    public synchronized void updateSessionShield(int isShield, String sessionId) {
        updateGroupInfoShield(sessionId, isShield);
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    // This runs before the shield status changes, so whether the count leaves the
                    // total depends on the old status. It rejoins the total under the new status.
                    setUpdateRead2Lower(session);
                    session.setShieldStatus(isShield);
                    updateSessionUnread(session, session.getNotReadCount());
                    updateSession(session);
                    break;
                }
            }
        }
    }

    /**
     * 群信息更新，更新群所在会话数据
     */
    private synchronized void updateGroupInfo2SessionData(GroupInfo groupInfo) {
        String groupId = groupInfo.getGroupId();
        if (oldSessionIds.contains(groupId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(groupId)) {
                    session.setSessionName(groupInfo.getGroupName());
                    session.setAvatar(groupInfo.getGroupIconUrl());
                    updateSession(session);
                    break;
                }
            }
        }
    }

    /**
     * 删除消息后，更新会话数据
     */
    public synchronized void updateDeleteMsg2SessionData(String sessionId, IMsg msg) {
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    session.setLastMessage(msg);
                    if (msg != null) {
                        session.setLastMessageTime(String.valueOf(msg.getMessageTime()));
                    } else {
                        // With no remaining message, the time is set to now so the session still
                        // sorts as a number.
                        session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    }
                    sortSessions(sessionList);
                    updateSession(session);
                    break;
                }
            }
        }
    }

    /**
     * 拉取消息后，更新会话数据
     */
    public synchronized void updatePullMsg2SessionData(String sessionId, IMsg msg) {
        if (oldSessionIds.contains(sessionId)) {
            for (Session session : sessionList) {
                if (session.getSessionId().equals(sessionId)) {
                    session.setLastMessage(msg);
                    if (msg != null) {
                        session.setLastMessageTime(String.valueOf(msg.getMessageTime()));
                    } else {
                        session.setLastMessageTime(String.valueOf(System.currentTimeMillis()));
                    }
                    sortSessions(sessionList);
                    updateSession(session);
                    break;
                }
            }
        } else {
            // An unknown session is created with no unread messages.
            updateMsg2SessionAndUnread(msg, 0, sessionId);
        }
    }

    /**
     * 将IMsg消息体数据转换为Session会话列表数据
     */
    private Session IMsg2Session(IMsg lastMsg, int message, String id) {
        // A new session is always created as session type 1 (group). Its name, avatar, shield and
        // top status come from the cached group, when there is one.
        Session session = new Session();
        session.setSessionId(id);
        session = complementSessionData(session);
        session.setSessionType(1);
        session.setNotReadCount(message);
        session.setLastMessageTime(String.valueOf(lastMsg.getMessageTime()));
        session.setLastMessage(lastMsg);
        return session;
    }

    /**
     * 补全会话列表里面的数据
     */
    private Session complementSessionData(Session session) {
        GroupInfo groupInfo = getGroupInfo(session.getSessionId());
        if (groupInfo != null) {
            session.setAvatar(groupInfo.getGroupIconUrl());
            session.setSessionName(groupInfo.getGroupName());
            session.setShieldStatus(groupInfo.getShieldStatus());
            session.setIsTop(groupInfo.getIsTop());
        }
        return session;
    }

    /**
     * 消息发送后确认，更新ACK消息数据
     */
    private void updateAckMsgData(MsgProtoBuf.msg_protocol message) {
        String sessionId = String.valueOf(message.getTo());
        // Acks are matched to the stored outgoing message by app key.
        IMsg ackMsg = getMsgByKey(message.getAppKey(), sessionId);
        // A non-zero server id means success. The server id and time replace the locally assigned
        // ones, and the message is marked as sent (1).
        if (message.getMessageId() != 0) {
            ackMsg.setMessageId(message.getMessageId());
            ackMsg.setMsgSendStatus(1);
            ackMsg.setMessageTime(message.getMessageTime());
            updateAckMsg(ackMsg);
            //更新最新一条消息到会话数据
            updateMsg2SessionAndUnread(ackMsg, 0, sessionId);
            MBThreadPoolExecutor.runOnMainThread(() -> {
                if (ackMsgService != null) {
                    ackMsgService.onAckMsg(ackMsg, sessionId);
                }
            });
        } else {
            // Failure marks the message as status 2. A message time of -1 maps to error code -1,
            // and any other time maps to -2.
            ackMsg.setMsgSendStatus(2);
            updateAckMsg(ackMsg);
            if (message.getMessageTime() == -1) {
                sendErrorCode = -1;
            } else {
                sendErrorCode = -2;
            }
            //更新最新一条消息到会话数据
            updateMsg2SessionAndUnread(ackMsg, 0, sessionId);
            MBThreadPoolExecutor.runOnMainThread(() -> {
                if (ackMsgService != null) {
                    ackMsgService.onAckMsgSendFail(ackMsg, sendErrorCode);
                }
            });
        }
    }

    private synchronized void startHandleBaleMsg(MsgProtoBuf.msg_protocol baleProtocol, String sessionId) {
        MsgProtoBuf.msg_protocol.Builder messageBuilder = null;
        List<IMsg> msgList = new ArrayList<>();
        for (MsgProtoBuf.msg_protocol m : baleProtocol.getMessageContentsList()) {
            messageBuilder = m.toBuilder();
            messageBuilder.setTo(baleProtocol.getTo()).setSessionType(baleProtocol.getSessionType());
            IMsg imsg = MsgProtoBuf2IMsg(messageBuilder.build());
            if (imsg == null) {
                continue;
            }
            msgList.add(imsg);
        }
        if (!baleMap.containsKey(sessionId)) {
            baleMap.put(sessionId, msgList);
        } else {
            baleMap.get(sessionId).addAll(msgList);
        }
    }

    private synchronized void handleBaleMsg() {
        for (Map.Entry<String, List<IMsg>> entry : baleMap.entrySet()) {
            String sessionId = entry.getKey();
            List<IMsg> msgList = entry.getValue();
            if (msgList.size() > 0) {
                saveBaleMsgAndUpdateUI(sessionId, msgList);
            }
        }
        // The buffer is emptied after every flush, so each message is saved once.
        baleMap.clear();
    }

    private int count = 0;

    private void logForBale() {
        count++;
        XLog.e("wusir", count + "xxx");
    }

    private synchronized void saveBaleMsgAndUpdateUI(String sessionId, List<IMsg> msgList) {
        // The last buffered message becomes the session's last message, and unread grows by the
        // number of messages in the batch.
        updateMsg2SessionAndUnread(msgList.get(msgList.size() - 1), msgList.size(), sessionId);
        MBThreadPoolExecutor.runOnMainThread(() -> {
            if (normalMsgService != null) {
                normalMsgService.onBaleMsg(msgList, sessionId);
            }
        });
        putGroupMsgList(msgList, sessionId);
    }

    /**
     * This converts a live protocol message. Types with side effects (join, leave, group info,
     * profile, and revoke of a stored message) save and notify on their own and return null, so
     * the caller does not store them again.
     */
    private IMsg MsgProtoBuf2IMsg(MsgProtoBuf.msg_protocol message) {
        IMsg imsg = new IMsg();
        imsg.setMsgSendStatus(1);
        imsg.setMsgReadStatus(0);
        imsg.setAppKey(message.getAppKey());
        int sessionType = message.getSessionType();
        imsg.setSessionType(sessionType);
        imsg.setMessageId(message.getMessageId());
        imsg.setTo(message.getTo());
        imsg.setFrom(message.getFrom());
        imsg.setMessageTime(message.getMessageTime());
        int messageType = message.getMessageType();
        imsg.setMessageType(messageType);
        // 1:群聊 7:系统通知
        if (sessionType == 1) {
            if (messageType == 1) {
                imsg.setMessageContent(message.getMessageContent());
            } else if (messageType == 3) {
                IMsg.ImageDTO imageDTO = new IMsg.ImageDTO();
                imageDTO.setImageUrl(message.getImageContent().getImageUrl());
                imageDTO.setThImageUrl(message.getImageContent().getThImageUrl());
                imsg.setImageContent(imageDTO);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 4) {
                IMsg.VideoDTO videoDTO = new IMsg.VideoDTO();
                videoDTO.setVideoUrl(message.getVideoContent().getVideoUrl());
                videoDTO.setImageUrl(message.getVideoContent().getImageUrl());
                videoDTO.setLength(message.getVideoContent().getLength());
                imsg.setVideoContent(videoDTO);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 2) {
                IMsg.VoiceDTO voiceDTO = new IMsg.VoiceDTO();
                voiceDTO.setVoiceUrl(message.getVoiceContent().getVoiceUrl());
                voiceDTO.setLength(message.getVoiceContent().getLength());
                voiceDTO.setIsPlayed(0);
                imsg.setVoiceContent(voiceDTO);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 6) {
                IMsg.AitDTO aitDTO = new IMsg.AitDTO();
                List<Long> longList = message.getAtContent().getAccountIdsList();
                List<String> accountIds = new ArrayList<>();
                for (int i = 0; i < longList.size(); i++) {
                    accountIds.add(String.valueOf(longList.get(i)));
                }
                aitDTO.setAccountIds(accountIds);
                aitDTO.setAll(message.getAtContent().getIsAll());
                aitDTO.setContent(message.getAtContent().getContent());
                imsg.setAtContent(aitDTO);
                imsg.setMessageContent(message.getAtContent().getContent());
            } else if (messageType == 5) {
                MsgProtoBuf.msg_protocol.card shareCard = message.getCardContent();
                IMsg.Card card = new IMsg.Card();
                card.setAccountId(String.valueOf(shareCard.getAccountId()));
                card.setIconUrl(shareCard.getIconUrl());
                card.setCompany(shareCard.getCompany());
                card.setPosition(shareCard.getPosition());
                card.setImNick(shareCard.getImNick());
                card.setSign(shareCard.getSign());
                imsg.setCardContent(card);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 16) {
                MsgProtoBuf.msg_protocol.share_activity activity = message.getShareActivity();
                IMsg.Event event = new IMsg.Event();
                event.setActivityId(activity.getActivityId());
                event.setActivityAddr(activity.getActivityAddr());
                event.setActivityImgUrl(activity.getActivityImgUrl());
                event.setActivityTime(activity.getActivityTime());
                event.setActivityName(activity.getActivityName());
                imsg.setShareActivity(event);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 17) {
                MsgProtoBuf.msg_protocol.share_brand brand = message.getShareBrand();
                IMsg.Brand brand1 = new IMsg.Brand();
                brand1.setBrandId(brand.getBrandId());
                brand1.setBrandCountry(brand.getBrandCountry());
                brand1.setBrandName(brand.getBrandName());
                brand1.setBrandPrice(brand.getBrandPrice());
                brand1.setLogoUrl(brand.getLogoUrl());
                brand1.setMainCategoryList(brand.getMainCategoryListList());
                imsg.setShareBrand(brand1);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 18) {
                MsgProtoBuf.msg_protocol.share_circle circle = message.getShareCircle();
                IMsg.Circle circle1 = new IMsg.Circle();
                circle1.setCircleId(circle.getCircleId());
                // The content type is a string in the protocol and an int in IMsg. A non-numeric
                // value makes parseInt throw NumberFormatException.
                circle1.setContentType(Integer.parseInt(circle.getContentType()));
                circle1.setMainPictureUrl(circle.getMainPictureUrl());
                circle1.setTextContent(circle.getTextContent());
                imsg.setShareCircle(circle1);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 19) {
                MsgProtoBuf.msg_protocol.share_live live = message.getShareLive();
                IMsg.Live live1 = new IMsg.Live();
                live1.setLiveId(live.getLiveId());
                live1.setLiveName(live.getLiveName());
                live1.setLiveTime(live.getLiveTime());
                imsg.setShareLive(live1);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 20) {
                MsgProtoBuf.msg_protocol.share_group shareGroup = message.getShareGroup();
                IMsg.ShareGroup shareGroup1 = new IMsg.ShareGroup();
                shareGroup1.setGroupId(String.valueOf(shareGroup.getGroupId()));
                shareGroup1.setGroupName(shareGroup.getGroupName());
                shareGroup1.setGroupIconUrl(shareGroup.getGroupIconUrl());
                shareGroup1.setGroupMark(String.valueOf(shareGroup.getGroupMark()));
                shareGroup1.setInvitationCode(shareGroup.getInvitationCode());
                imsg.setShareGroup(shareGroup1);
                imsg.setMessageContent(DigestUtil.getDefaultDigest(imsg));
            } else if (messageType == 12) {
                MsgProtoBuf.msg_protocol.group_join groupJoin = message.getGroupJoin();
                String accountId = String.valueOf(groupJoin.getAccountId());
                if (accountId.equals(myId)) {
                    //消息不处理
                    return null;
                }
                IMsg.GroupJoin groupJoin1 = new IMsg.GroupJoin();
                groupJoin1.setAccountId(accountId);
                groupJoin1.setGroupNick(groupJoin.getGroupNick());
                groupJoin1.setImNick(groupJoin.getImNick());
                groupJoin1.setGroupRole(groupJoin.getGroupRole());
                imsg.setGroupJoin(groupJoin1);
                String groupNick = groupJoin.getGroupNick();
                if (TextUtils.isEmpty(groupNick)) {
                    groupNick = groupJoin.getImNick();
                }
                imsg.setMessageContent(groupNick + "已加入群聊");
                imsg.setFrom(groupJoin.getAccountId());
                String sessionId = String.valueOf(imsg.getTo());
                // The join message is stored and counted here. Null is returned so
                // saveMsgAndUpdateUI does not insert it a second time.
                saveMemberAndUserInfo(sessionId, groupJoin1);
                putGroupMsg(imsg);
                updateMsg2SessionAndUnread(imsg, 1, sessionId);
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    if (normalMsgService != null) {
                        normalMsgService.onMemberCountUpdate(imsg, sessionId);
                    }
                });
                return null;
            } else if (messageType == 13) {
                IMsg.GroupOut groupOut = new IMsg.GroupOut();
                String accountId = String.valueOf(message.getGroupOut().getAccountId());
                groupOut.setAccountId(accountId);
                boolean isKick = message.getGroupOut().getIsKick();
                if (!isKick && accountId.equals(myId)) {
                    //消息不处理
                    return null;
                }
                //踢人者ID
                long kickAccountId = message.getGroupOut().getKickAccountId();
                groupOut.setKick(isKick);
                groupOut.setKickAccountId(kickAccountId);
                String sessionId = String.valueOf(imsg.getTo());
                // The nickname is resolved before the member is removed at the line that follows.
                String bottom = getMemberNick(sessionId, groupOut.getAccountId());
                if (isKick) {
                    String topNick = getMemberNick(sessionId, String.valueOf(kickAccountId));
                    imsg.setMessageContent(topNick + "把" + bottom + "踢出群聊");
                } else {
                    imsg.setMessageContent(bottom + "已退出群聊");
                }
                imsg.setGroupOut(groupOut);
                imsg.setFrom(message.getGroupOut().getAccountId());
                deleteGroupMember(accountId, sessionId);//退出群聊时主动删除相应群成员数据
                putGroupMsg(imsg);
                updateMsg2SessionAndUnread(imsg, 1, sessionId);
                MBThreadPoolExecutor.runOnMainThread(() -> {
                    if (normalMsgService != null) {
                        normalMsgService.onMemberCountUpdate(imsg, sessionId);
                    }
                });
                return null;
            } else if (messageType == 15) {
                MsgProtoBuf.msg_protocol.group_account groupAccountInfo = message.getGroupAccount();
                String accountId = String.valueOf(groupAccountInfo.getAccountId());
                String sessionId = String.valueOf(message.getTo());
                MemberInfo existMember = getMember(accountId, sessionId);
                if (existMember == null) {
                    return null;
                }
                IMsg.GroupAccount groupAccount = new IMsg.GroupAccount();
                groupAccount.setAccountId(accountId);
                String groupNick = groupAccountInfo.getGroupNick();
                // An empty nickname in the update leaves the stored one unchanged.
                if (!TextUtils.isEmpty(groupNick)) {
                    groupAccount.setGroupNick(groupNick);
                    existMember.setGroupNick(groupNick);
                }
                int role = groupAccountInfo.getGroupRole();
                if (role == 0) {
                    imsg.setGroupAccount(groupAccount);
                    updateMemberInfo(existMember);
                    return null;
                }
                groupAccount.setGroupRole(role);
                imsg.setMessageContent(getMemberNick(sessionId, accountId) + "成为" + getRoleDesc(role));
                imsg.setGroupAccount(groupAccount);
                existMember.setGroupRole(role);
                updateMemberInfo(existMember);
                if (normalMsgService != null) {
                    normalMsgService.onGroupMemberInfoUpdate(role, sessionId);
                }
            } else if (messageType == 14) {
                GroupInfo group = new GroupInfo();
                MsgProtoBuf.msg_protocol.group_info groupInfo = message.getGroupInfo();
                String sessionId = String.valueOf(message.getTo());
                group.setGroupId(sessionId);
                group.setBy(String.valueOf(groupInfo.getBy()));
                group.setGroupName(groupInfo.getGroupName());
                int groupType = groupInfo.getGroupType();
                // Zero is the protobuf default for an unset int32, so a zero group type leaves the
                // field untouched.
                if (groupType != 0) {
                    group.setGroupType(groupType);
                }
                MsgProtoBuf.msg_protocol.group_announcement groupAnnouncement = groupInfo.getAnnouncement();
                Announcement announcement = new Announcement();
                announcement.setBy(String.valueOf(groupAnnouncement.getBy()));
                announcement.setContent(groupAnnouncement.getContent());
                announcement.setTime(String.valueOf(groupAnnouncement.getTime()));
                group.setAnnouncement(announcement);
                group.setGroupIntro(groupInfo.getGroupIntro());
                group.setGroupIconUrl(groupInfo.getGroupIconUrl());
                group.setQrCodeUrl(groupInfo.getQrCodeUrl());
                group.setInviteMode(groupInfo.getInviteMode());
                group.setUpdateInfoMode(groupInfo.getUpdateInfoMode());
                group.setUpdateCustomMode(groupInfo.getUpdateCustomMode());
                // Top, shield and mute status are not part of this message. They are carried over
                // from the cached group.
                GroupInfo g = getGroupInfo(sessionId);
                group.setIsTop(g.getIsTop());
                group.setShieldStatus(g.getShieldStatus());
                group.setMuteStatus(g.getMuteStatus());
                updateGroupInfo(group);
                updateGroupInfo2SessionData(group);
                if (normalMsgService != null) {
                    normalMsgService.onGroupInfoUpdate(group);
                }
                return null;
            } else if (messageType == 31) {
                MsgProtoBuf.msg_protocol.mute muteContent = message.getMuteContent();
                boolean isAll = muteContent.getIsAll();
                int status = muteContent.getStatus();
                String sessionId = String.valueOf(message.getTo());
                if (isAll) {
                    if (status == 1) {
                        imsg.setMessageContent("管理员开启全员禁言");
                    } else {
                        imsg.setMessageContent("管理员取消全员禁言");
                    }
                    updateGroupMute(sessionId, status);
                    if (normalMsgService != null) {
                        normalMsgService.onGroupMute(status);
                    }
                } else {
                    String accountId = String.valueOf(muteContent.getAccountId());
                    MemberInfo existMember = getMember(accountId, sessionId);
                    if (existMember == null) {
                        return null;
                    }
                    String name = "你";
                    if (!accountId.equals(myId)) {
                        name = existMember.getGroupNick();
                        if (TextUtils.isEmpty(name)) {
                            UserInfo userInfo = getUserInfo(accountId);
                            name = userInfo.getImNick();
                            if (TextUtils.isEmpty(name)) {
                                name = accountId;
                            }
                        }
                    }
                    long time = 0;
                    if (status == 1) {
                        imsg.setMessageContent(name + "被管理员禁言");
                        time = muteContent.getMuteTime();
                    } else {
                        imsg.setMessageContent(name + "被管理员解除禁言");
                    }
                    existMember.setMuteTime(time);
                    updateMemberInfo(existMember);
                    if (normalMsgService != null) {
                        if (accountId.equals(myId)) {
                            normalMsgService.onMeMute(time);
                        }
                    }

                }
            } else if (messageType == 30) {
                String deleteMsgId = message.getMessageContent();
                String sessionId = String.valueOf(message.getTo());
                if (TextUtils.isEmpty(deleteMsgId)) {
                    String groupNick = getMemberNick(sessionId, String.valueOf(message.getFrom()));
                    imsg.setMessageContent(groupNick + "撤回了一条消息");
                } else {
                    IMsg historyMsg = getMsgById(deleteMsgId, sessionId);
                    if (historyMsg.getFrom() == null) {
                        imsg.setMessageId(Long.parseLong(deleteMsgId));
                        String groupNick = getMemberNick(sessionId, String.valueOf(message.getFrom()));
                        imsg.setMessageContent(groupNick + "撤回了一条消息");
                    } else {
                        historyMsg.setMessageType(messageType);
                        Long realFromId = historyMsg.getFrom();
                        String name = "你";
                        String accountId = String.valueOf(realFromId);
                        if (!accountId.equals(myId)) {
                            name = getMemberNick(sessionId, accountId);
                        }
                        historyMsg.setMessageContent(name + "撤回了一条消息");
                        updateGroupMsg(historyMsg);
                        revokeMsgAndUpdateUI(historyMsg);
                        return null;
                    }
                }
            } else if (messageType != 7) {
                return null;
            }
        } else if (sessionType == 7) {
            if (messageType == 11) {
                String sessionId = message.getMessageContent();
                imsg.setMessageContent("你已被踢出群聊");
                imsg.setTo(Long.parseLong(sessionId));
                //在群中删除此群成员数据
                deleteMemberOfMe(sessionId);
            } else if (messageType == 16) {
                String sessionId = message.getMessageContent();
                imsg.setMessageContent("此群已解散");
                imsg.setTo(Long.parseLong(sessionId));
                //在群中删除此群成员数据
                deleteMemberOfMe(sessionId);
            } else if (messageType == 10) {
                MsgProtoBuf.msg_protocol.system_join_result result = message.getSystemJoinResult();
                boolean isResult = result.getResult();
                if (isResult) {
                    String groupId = String.valueOf(result.getGroupId());
                    //拉取成员列表消息
                    groupMemberList(imsg, groupId);
                }
                return null;
            } else if (messageType == 1) {
                MsgProtoBuf.msg_protocol.system_account systemAccount = message.getSystemAccount();
                String imNick = systemAccount.getImNick();
                String iconUrl = systemAccount.getIconUrl();
                String accountId = String.valueOf(systemAccount.getAccountId());
                UserInfo userInfo = getUserInfo(accountId);
                if (!TextUtils.isEmpty(imNick)) {
                    userInfo.setImNick(imNick);
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    userInfo.setIconUrl(iconUrl);
                }
                updateUserInfo(userInfo);
                return null;
            } else {
                return null;
            }
        }
        // Live messages are checked for duplicates against the stored messages of their target
        // session.
        String messageId = String.valueOf(message.getMessageId());
        if (isExistIMsg(String.valueOf(imsg.getTo()), messageId)) {
            return null;
        } else {
            return imsg;
        }
    }


    /**
     * 更新新消息到本地数据库和会话列表数据
     */
    private void saveMsgAndUpdateUI(IMsg imsg) {
        //更新团队消息数据
        String sessionId = String.valueOf(imsg.getTo());
        putGroupMsg(imsg);
        updateMsg2SessionAndUnread(imsg, 1, sessionId);
        if (normalMsgService != null) {
            MBThreadPoolExecutor.runOnMainThread(() -> normalMsgService.onNormalMsg(imsg, sessionId));
        }
    }


    /**
     * A revoke counts as one new unread message in its session.
     */
    private void revokeMsgAndUpdateUI(IMsg imsg) {
        //更新团队消息数据
        String sessionId = String.valueOf(imsg.getTo());
        updateMsg2SessionAndUnread(imsg, 1, sessionId);
        if (normalMsgService != null) {
            MBThreadPoolExecutor.runOnMainThread(() -> normalMsgService.onMsgRevoke(imsg, sessionId));
        }
    }

    public void setAckMsgService(IAckMsgService sendMsgService) {
        this.ackMsgService = sendMsgService;
    }

    public void setNormalMsgService(INormalMsgService msgService) {
        this.normalMsgService = msgService;
    }

    /**
     * This builds the outgoing protocol message. Only the content block matching the message type
     * is filled. Unknown types carry a placeholder text.
     */
    private MsgProtoBuf.msg_protocol IMsg2MsgProtoBuf(IMsg imsg) {
        MsgProtoBuf.msg_protocol.Builder message = MsgProtoBuf.msg_protocol.newBuilder();
        message.setSessionType(imsg.getSessionType());
        message.setTo(imsg.getTo());
        message.setFrom(imsg.getFrom());
        message.setAppKey(imsg.getAppKey());
        message.setMessageTime(imsg.getMessageTime());
        int messageType = imsg.getMessageType();
        message.setMessageType(imsg.getMessageType());
        if (messageType == 1) {
            message.setMessageContent(imsg.getMessageContent());
        } else if (messageType == 3) {
            MsgProtoBuf.msg_protocol.image image = MsgProtoBuf.msg_protocol.image.newBuilder()
                    .setImageUrl(imsg.getImageContent().getImageUrl())
                    .setThImageUrl(imsg.getImageContent().getThImageUrl())
                    .build();
            message.setImageContent(image);
        } else if (messageType == 4) {
            MsgProtoBuf.msg_protocol.video video = MsgProtoBuf.msg_protocol.video.newBuilder()
                    .setVideoUrl(imsg.getVideoContent().getVideoUrl())
                    .setImageUrl(imsg.getVideoContent().getImageUrl())
                    .setLength(imsg.getVideoContent().getLength())
                    .build();
            message.setVideoContent(video);
        } else if (messageType == 2) {
            MsgProtoBuf.msg_protocol.voice voice = MsgProtoBuf.msg_protocol.voice.newBuilder()
                    .setLength(imsg.getVoiceContent().getLength())
                    .setVoiceUrl(imsg.getVoiceContent().getVoiceUrl())
                    .build();
            message.setVoiceContent(voice);
        } else if (messageType == 6) {
            MsgProtoBuf.msg_protocol.at.Builder atBuilder = MsgProtoBuf.msg_protocol.at.newBuilder();
            IMsg.AitDTO messageContents = imsg.getAtContent();
            boolean isAll = messageContents.isAll();
            List<String> accountIds = messageContents.getAccountIds();
            String content = messageContents.getContent();
            // Account ids are sent only for targeted mentions. A mention of everyone sends just
            // the flag and text. Each id must parse as a long.
            if (!isAll) {
                List<Long> longList = new ArrayList<>();
                for (int i = 0; i < accountIds.size(); i++) {
                    longList.add(Long.parseLong(accountIds.get(i)));
                }
                atBuilder.addAllAccountIds(longList);
            }
            atBuilder.setIsAll(isAll);
            atBuilder.setContent(content);
            message.setAtContent(atBuilder);
        } else if (messageType == 5) {
            MsgProtoBuf.msg_protocol.card.Builder cardBuilder = MsgProtoBuf.msg_protocol.card.newBuilder();
            IMsg.Card cardContent = imsg.getCardContent();
            // The card's account id must be numeric, or parseLong throws. The optional fields are
            // set only when non-null, because protobuf builder setters throw on null.
            cardBuilder.setAccountId(Long.parseLong(cardContent.getAccountId()));
            if (cardContent.getIconUrl() != null) {
                cardBuilder.setIconUrl(cardContent.getIconUrl());
            }
            if (cardContent.getCompany() != null) {
                cardBuilder.setCompany(cardContent.getCompany());
            }
            if (cardContent.getPosition() != null) {
                cardBuilder.setPosition(cardContent.getPosition());
            }
            if (cardContent.getSign() != null) {
                cardBuilder.setSign(cardContent.getSign());
            }
            cardBuilder.setImNick(cardContent.getImNick());
            message.setCardContent(cardBuilder);
        } else if (messageType == 16) {
            MsgProtoBuf.msg_protocol.share_activity.Builder event = MsgProtoBuf.msg_protocol.share_activity.newBuilder();
            IMsg.Event event1 = imsg.getShareActivity();
            event.setActivityId(event1.getActivityId());
            event.setActivityAddr(event1.getActivityAddr());
            event.setActivityName(event1.getActivityName());
            event.setActivityImgUrl(event1.getActivityImgUrl());
            event.setActivityTime(event1.getActivityTime());
            message.setShareActivity(event);
        } else if (messageType == 17) {
            MsgProtoBuf.msg_protocol.share_brand.Builder brand = MsgProtoBuf.msg_protocol.share_brand.newBuilder();
            IMsg.Brand brand1 = imsg.getShareBrand();
            brand.setBrandId(brand1.getBrandId());
            brand.setBrandCountry(brand1.getBrandCountry());
            brand.setBrandName(brand1.getBrandName());
            brand.setBrandPrice(brand1.getBrandPrice());
            brand.setLogoUrl(brand1.getLogoUrl());
            brand.addAllMainCategoryList(brand1.getMainCategoryList());
            message.setShareBrand(brand);
        } else if (messageType == 18) {
            MsgProtoBuf.msg_protocol.share_circle.Builder circle = MsgProtoBuf.msg_protocol.share_circle.newBuilder();
            IMsg.Circle circle1 = imsg.getShareCircle();
            circle.setCircleId(circle1.getCircleId());
            circle.setContentType(String.valueOf(circle1.getContentType()));
            circle.setMainPictureUrl(circle1.getMainPictureUrl());
            circle.setTextContent(circle1.getTextContent());
            message.setShareCircle(circle);
        } else if (messageType == 19) {
            MsgProtoBuf.msg_protocol.share_live.Builder live = MsgProtoBuf.msg_protocol.share_live.newBuilder();
            IMsg.Live live1 = imsg.getShareLive();
            live.setLiveId(live1.getLiveId());
            live.setLiveName(live1.getLiveName());
            live.setLiveTime(live1.getLiveTime());
            message.setShareLive(live);
        } else if (messageType == 20) {
            MsgProtoBuf.msg_protocol.share_group.Builder group = MsgProtoBuf.msg_protocol.share_group.newBuilder();
            IMsg.ShareGroup shareGroup = imsg.getShareGroup();
            group.setGroupId(Long.parseLong(shareGroup.getGroupId()));
            group.setGroupName(shareGroup.getGroupName());
            group.setGroupIconUrl(shareGroup.getGroupIconUrl());
            // Group ids and marks are numeric in the protocol and strings in IMsg, so both must
            // parse.
            group.setGroupMark(Integer.parseInt(shareGroup.getGroupMark()));
            group.setInvitationCode(shareGroup.getInvitationCode());
            message.setShareGroup(group);
        } else {
            message.setMessageContent("未定义的消息类型");
        }
        return message.build();
    }

    private void saveMemberAndUserInfo(String sessionId, IMsg.GroupJoin groupJoin1) {
        MemberInfo newMemberInfo = getNewMemberInfo(sessionId, groupJoin1);
        putMemberInfo(newMemberInfo, sessionId);
        UserInfo newUserInfo = getNewUserInfo(groupJoin1);
        if (newUserInfo != null) {
            putUserInfo(newUserInfo);
            userInfoList.add(newUserInfo);
        }
    }

    private MemberInfo getNewMemberInfo(String sessionId, IMsg.GroupJoin groupJoin1) {
        String accountId = groupJoin1.getAccountId();
        MemberInfo newMemberInfo = new MemberInfo();
        newMemberInfo.setAccountId(accountId);
        newMemberInfo.setGroupId(sessionId);
        newMemberInfo.setGroupNick(groupJoin1.getGroupNick());
        newMemberInfo.setGroupRole(groupJoin1.getGroupRole());
        return newMemberInfo;
    }

    /**
     * Returns null when the account is already known, so callers add only new users.
     */
    private UserInfo getNewUserInfo(IMsg.GroupJoin groupJoin) {
        String accountId = groupJoin.getAccountId();
        boolean isUserInfoExist = false;
        for (int i = 0; i < userInfoList.size(); i++) {
            if (accountId.equals(userInfoList.get(i).getAccountId())) {
                isUserInfoExist = true;
                break;
            }
        }
        if (!isUserInfoExist) {
            UserInfo newUserInfo = new UserInfo();
            newUserInfo.setAccountId(accountId);
            newUserInfo.setIconUrl(groupJoin.getIconUrl());
            newUserInfo.setImNick(groupJoin.getImNick());
            return newUserInfo;
        }
        return null;
    }

    /**
     * The display name falls back from group nickname, to IM nickname, to the raw account id.
     */
    private String getMemberNick(String sessionId, String accountId) {
        String nick = "";
        MemberInfo memberInfo = getMember(accountId, sessionId);
        if (memberInfo != null) {
            nick = memberInfo.getGroupNick();
            if (TextUtils.isEmpty(nick)) {
                nick = getUserInfo(accountId).getImNick();
                if (TextUtils.isEmpty(nick)) {
                    nick = accountId;
                }
            }
        } else {
            UserInfo userInfo = getUserInfo(accountId);
            if (userInfo == null) {
                return accountId;
            }
            nick = userInfo.getImNick();
            if (TextUtils.isEmpty(nick)) {
                nick = accountId;
            }
        }
        return nick;
    }

    /**
     * Only normal messages from other accounts get a "name:" prefix. The user's own messages and
     * system notices get an empty string.
     */
    public String getPreName(IMsg item) {
        Integer sessionType = item.getSessionType();
        if (sessionType == null) {
            return "";
        }
        if (item.isNormalMsg()) {
            if (!item.isMyMsg()) {
                return getShowNameForMe(String.valueOf(item.getFrom()), String.valueOf(item.getTo())) + ":";
            }
        }
        return "";
    }

    public String getShowNameForMe(String from, String sessionId) {
        UserInfo userInfo = getUserInfo(from);
        if (userInfo == null) {
            return from;
        } else {
            return getShowNameForMe(userInfo, sessionId);
        }
    }

    /**
     * A friend remark wins. After that come group nickname, IM nickname and the account id.
     */
    public String getShowNameForMe(UserInfo userInfo, String sessionId) {
        String accountId = userInfo.getAccountId();
        String imName = userInfo.getFriendNick();
        if (TextUtils.isEmpty(imName)) {
            MemberInfo memberInfo = getMember(accountId, sessionId);
            if (memberInfo != null) {
                imName = memberInfo.getGroupNick();
                if (!TextUtils.isEmpty(imName)) {
                    return imName;
                } else {
                    imName = userInfo.getImNick();
                    if (TextUtils.isEmpty(imName)) {
                        imName = accountId;
                    }
                }
            } else {
                imName = userInfo.getImNick();
                if (TextUtils.isEmpty(imName)) {
                    imName = accountId;
                }
            }
        }
        return imName;
    }

    /**
     * Topped sessions come first, then sessions by last message time, newest first. Example: A
     * (top, 100), B (300), C (200) sorts as A, B, C. lastMessageTime holds epoch millis as a
     * string. Sessions with no id compare as equal.
     */
    private final Comparator<Session> comp = (o1, o2) -> {
        int value = 0;
        if (o1.getSessionId() == null || o2.getSessionId() == null) {
            return value;
        }
        boolean top1 = o1.getIsTop() == 1;
        boolean top2 = o2.getIsTop() == 1;
        boolean flag = top1 ^ top2;
        if (flag) {
            value = top1 ? -1 : 1;
        } else {
            long time1 = Long.parseLong(o1.getLastMessageTime());
            long time2 = Long.parseLong(o2.getLastMessageTime());
            long temp = time1 - time2;
            // The long difference is turned into -1, 0 or 1 instead of being cast to int, so large
            // gaps keep their sign.
            value = temp == 0 ? 0 : (temp > 0 ? -1 : 1);
        }
        return value;
    };

    /**
     * This is synchronized on the helper, like updateMsg2SessionAndUnread, so sorting does not
     * overlap with session updates made through that method.
     */
    private synchronized void sortSessions(List<Session> sessionList) {
        if (sessionList.size() == 0) {
            return;
        }
        Collections.sort(sessionList, comp);
    }


    /**
     * 是否允许发送消息
     */
    public boolean isAllowSend(String sessionId) {
        // The session must have a loaded member list; a missing entry makes the loop throw
        // NullPointerException.
        MemberInfo myInfo = null;
        List<MemberInfo> members = memberInfoMaps.get(sessionId);
        for (MemberInfo memberInfo : members) {
            String accountId = memberInfo.getAccountId();
            if (accountId.equals(myId)) {
                myInfo = memberInfo;
                break;
            }
        }
        boolean isInTeam = myInfo != null;
        boolean isCanSend = true;
        boolean isNetAvailable = NetworkUtils.isNetAvailable(mContext);
        if (!isInTeam) {
            isCanSend = false;
            XUtils.showFailureToast("你不在本群内");
        } else {
            GroupInfo groupInfo = getGroupInfo(sessionId);
            //当前用户在此群为普通成员且被禁言
            int groupRole = myInfo.getGroupRole();
            long muteTime = myInfo.getMuteTime();
            // Only role 20 (plain member) is limited. A personal mute time other than 0, or group
            // mute status 1, blocks sending, while owners and admins may still send. The checks
            // are independent, so several toasts can appear in a row.
            if (groupRole == 20 && muteTime != 0) {
                isCanSend = false;
                XUtils.showFailureToast(groupInfo.getGroupName() + "对你禁言中");
            }
            //群当前为全员禁言模式
            if (groupRole == 20 && groupInfo.getMuteStatus() == 1) {
                isCanSend = false;
                XUtils.showFailureToast(groupInfo.getGroupName() + "全体禁言中");
            }
        }
        // The network check runs even after an earlier refusal.
        if (!isNetAvailable) {
            isCanSend = false;
            XUtils.showFailureToast("网络不可用");
        }
        return isCanSend;
    }

    /**************************************************DB操作相关************************************************************/

    /**
     * 获取用户数据
     *
     * @param accountId 用户Id
     */
    public UserInfo getUserInfo(String accountId) {
        UserInfo userInfo = null;
        for (UserInfo u : userInfoList) {
            String ids = u.getAccountId();
            if (ids.equals(accountId)) {
                userInfo = u;
                break;
            }
        }
        return userInfo;
    }

    public void updateUserInfo(UserInfo userInfo) {
        userInfoTable.updateUserInfo(userInfo);
    }

    public void updateUserRemark(String accountId, String name) {
        for (int i = 0; i < userInfoList.size(); i++) {
            UserInfo userInfo = userInfoList.get(i);
            if (userInfo.getAccountId().equals(accountId)) {
                userInfo.setFriendNick(name);
                userInfoTable.updateUserRemark(userInfo);
                break;
            }
        }
    }

    public void putUserInfo(UserInfo userInfo) {
        userInfoTable.insertUserInfo(userInfo);
    }

    public void putUserInfoList(List<UserInfo> userList) {
        userInfoTable.insertUserInfoList(userList);
    }


    /******************************TEAM******************************************/

    /**
     * 清理群聊数据
     */
    public void deleteAllGroup() {
        groupInfoList.clear();
        groupInfoTable.deleteAllGroup();
    }

    /**
     * 将服务器获取的团队数据存入本地数据库
     */
    public void putGroupInfoList(List<GroupInfo> inTeamSet) {
        groupInfoTable.insertTeamList(inTeamSet);
    }

    /**
     * 根据群聊id获取群聊数据
     *
     * @param groupId 群聊id
     */
    public GroupInfo getGroupInfo(String groupId) {
        GroupInfo info = null;
        for (GroupInfo list : groupInfoList) {
            String ids = list.getGroupId();
            if (ids.equals(groupId)) {
                info = list;
                break;
            }
        }
        return info;
    }

    public void updateGroupInfo(GroupInfo group) {
        groupInfoTable.updateGroupInfo(group);
    }

    public void putGroupInfo(GroupInfo group) {
        groupInfoTable.insertTeam(group);
    }

    /**
     * 删除此群聊数据
     *
     * @param groupId 群聊id
     */
    public void deleteGroupInfo(String groupId) {
        for (GroupInfo list : groupInfoList) {
            if (list.getGroupId().equals(groupId)) {
                groupInfoList.remove(list);
                break;
            }
        }
        groupInfoTable.deleteTeam(groupId);
    }

    /**
     * 更新全群禁言状态
     */
    public void updateGroupMute(String groupId, int mute) {
        for (GroupInfo list : groupInfoList) {
            if (list.getGroupId().equals(groupId)) {
                list.setMuteStatus(mute);
                groupInfoTable.updateGroupMute(groupId, mute);
                break;
            }
        }
    }

    public void updateGroupInfoTop(String groupId, int isTop) {
        for (GroupInfo list : groupInfoList) {
            if (list.getGroupId().equals(groupId)) {
                list.setIsTop(isTop);
                groupInfoTable.updateGroupTop(groupId, isTop);
                break;
            }
        }
    }

    public void updateGroupInfoShield(String groupId, int isShield) {
        for (GroupInfo list : groupInfoList) {
            if (list.getGroupId().equals(groupId)) {
                list.setShieldStatus(isShield);
                groupInfoTable.updateGroupShield(groupId, isShield);
                break;
            }
        }
    }

    /****************************member***********************************/

    /**
     * 清理群成员数据
     */
    public void deleteAllMember() {
        memberInfoMaps.clear();
        memberInfoTable.deleteAllMember();
    }

    /**
     * 将服务器获取的团队成员数据存入本地数据库
     *
     * @param memberList 群成员列表
     */
    public void putMemberInfoList(List<MemberInfo> memberList) {
        memberInfoTable.insertMemberList(memberList);
    }

    public void updateMemberInfo(MemberInfo memberInfo) {
        memberInfoTable.updateMemberInfo(memberInfo);
    }

    /**
     * 删除此群成员相关数据
     *
     * @param accountId 成员id
     * @param groupId   群聊id
     */
    public void deleteGroupMember(String accountId, String groupId) {
        List<MemberInfo> mList = memberInfoMaps.get(groupId);
        for (MemberInfo minfo : mList) {
            String ids = minfo.getAccountId();
            if (ids.equals(accountId)) {
                mList.remove(minfo);
                break;
            }
        }
        memberInfoTable.deleteGroupMember(accountId, groupId);
    }

    /**
     * 退出群聊或者被群主踢出时，删除此群下的自己的相关数据
     *
     * @param groupId 群聊id
     */
    public void deleteMemberOfMe(String groupId) {
        List<MemberInfo> mList = memberInfoMaps.get(groupId);
        for (MemberInfo minfo : mList) {
            String ids = minfo.getAccountId();
            if (ids.equals(myId)) {
                mList.remove(minfo);
                break;
            }
        }
        //清理成员相关数据
        memberInfoTable.deleteGroupMember(myId, groupId);
    }

    /**
     * 删除此群中所有成员相关数据
     *
     * @param groupId 群聊id
     */
    public void deleteGroupAllMember(String groupId) {
        memberInfoTable.deleteGroupAllMember(groupId);
        // The group must have an entry in memberInfoMaps, or the clear call throws
        // NullPointerException.
        memberInfoMaps.get(groupId).clear();
    }

    /**********************判断是否属于我的群聊********************************/

    /**
     * 判断此id会话是否属于团队群聊
     *
     * @param id 会话id
     */
    public boolean isMyGroup(String id) {
        // A group with no loaded members counts as not the user's group. Otherwise membership
        // means the user's id appears in the list.
        List<MemberInfo> memberList = memberInfoMaps.get(id);
        if (memberList == null || memberList.isEmpty()) {
            return false;
        }
        for (MemberInfo members : memberList) {
            String ids = members.getAccountId();
            if (ids.equals(myId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断好友在不在群成员列表中
     *
     * @param groupId   群聊id
     * @param accountId 成员id
     */
    public boolean isGroupMember(String groupId, String accountId) {
        // The group must have a loaded member list. A missing entry throws when iterated.
        List<MemberInfo> memberList = memberInfoMaps.get(groupId);
        for (MemberInfo members : memberList) {
            String ids = members.getAccountId();
            if (ids.equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据成员id和群聊id获取对应的群成员信息
     *
     * @param accountId 成员id
     * @param groupId   群聊id
     */
    public MemberInfo getMember(String accountId, String groupId) {
        List<MemberInfo> memberList = memberInfoMaps.get(groupId);
        if (memberList == null) {
            return null;
        }
        MemberInfo myInfo = null;
        for (MemberInfo l : memberList) {
            String id = l.getAccountId();
            if (id.equals(accountId)) {
                myInfo = l;
                break;
            }
        }
        return myInfo;
    }

    public void putMemberInfo(MemberInfo memberInfo, String groupId) {
        // The member is added, in memory and in the database, only when the group's list is
        // already loaded. Otherwise nothing is stored.
        List<MemberInfo> memberList = memberInfoMaps.get(groupId);
        if (memberList != null) {
            memberList.add(memberInfo);
            memberInfoTable.insertMember(memberInfo);
        }
    }

    public int getGroupMemberCount(String groupId) {
        List<MemberInfo> memberList = memberInfoMaps.get(groupId);
        return memberList.size();
    }

    /**
     * 根据群聊id获取当前用户身在该群聊的群成员信息
     *
     * @param groupId 群聊id
     */
    public MemberInfo getMyInfoInGroup(String groupId) {
        List<MemberInfo> memberList = memberInfoMaps.get(groupId);
        if (memberList == null) {
            return null;
        }
        MemberInfo myInfo = null;
        for (MemberInfo l : memberList) {
            String ids = l.getAccountId();
            if (ids.equals(myId)) {
                myInfo = l;
                break;
            }
        }
        return myInfo;
    }

    /**
     * 获取群成员列表
     */
    public List<MemberInfo> getMemberList(String groupId) {
        return memberInfoMaps.get(groupId);
    }

    /**
     * 从本地数据库获取群成员列表
     */
    public List<MemberInfo> getMemberListFromTable(String groupId) {
        return memberInfoTable.getMemberList(groupId);
    }

    /******************************会话数据***********************************/

    /**
     * 清理会话相关数据
     */
    public synchronized void deleteAllSession() {
        // The in-memory lists and the id set are cleared together so they stay in step with the
        // table.
        sessionList.clear();
        oldSessionIds.clear();
        sessionTable.deleteAllSession();
    }

    /**
     * 保存会话相关数据
     *
     * @param session 会话数据
     */
    public void putSession(Session session) {
        sessionTable.insertSession(session);
    }

    /**
     * 更新会话相关数据
     *
     * @param session 会话数据
     */
    public void updateSession(Session session) {
        sessionTable.updateSession(session);
    }

    /**
     * 删除此条会话相关数据
     *
     * @param sessionId 会话id
     */
    public void deleteSession(String sessionId) {
        sessionTable.deleteSession(sessionId);
    }

    /**
     * 根据会话id获取对应会话数据
     *
     * @param sessionId 会话id
     */
    public synchronized Session getSession(String sessionId) {
        Session session = null;
        for (Session list : sessionList) {
            String id = list.getSessionId();
            if (id.equals(sessionId)) {
                session = list;
                break;
            }
        }
        return session;
    }


    /*******************************GroupMsg******************************************/

    /**
     * 群消息数据存储
     *
     * @param imsg 消息体
     */
    public void putGroupMsg(IMsg imsg) {
        groupMsgTable.insertMsg(imsg);
    }

    /**
     * 清理群消息相关数据
     */
    public void deleteAllMsg() {
        groupMsgTable.deleteAllGroupMsg();
    }


    /**
     * 群消息数据存储
     *
     * @param imsg      消息体
     * @param sessionId 会话id
     */
    public synchronized void putGroupMsgList(List<IMsg> imsg, String sessionId) {
        groupMsgTable.insertMsgList(imsg, sessionId);
    }


    /**
     * 更新群消息数据
     *
     * @param imsg 消息体
     */
    public void updateGroupMsg(IMsg imsg) {
        groupMsgTable.updateMsg(imsg);
    }

    public IMsg getGroupMsgById(String messageId, String sessionId) {
        return groupMsgTable.getMsgById(messageId, sessionId);
    }

    public synchronized boolean isExistIMsg(String sessionId, String messageId) {
        return groupMsgTable.isExistIMsg(sessionId, messageId);
    }


    /**
     * 删除此群聊下的所有消息相关数据
     *
     * @param sessionId 会话id
     */
    public void deleteGroupAllMsg(String sessionId) {
        groupMsgTable.deleteGroupAllMsg(sessionId);
    }

    /**
     * 更新此群聊下的所有消息已读状态
     *
     * @param sessionId 会话id
     */
    public void setGroupMsgUnread2Read(String sessionId) {
        groupMsgTable.setGroupMsgUnread2Read(sessionId);
    }

    /**
     * 获取ackMsg消息数据
     */
    public IMsg getMsgByKey(String key, String sessionId) {
        return groupMsgTable.getMsgByKey(key, sessionId);
    }

    /**
     * 更新ack消息数据
     */
    public void updateAckMsg(IMsg imsg) {
        groupMsgTable.updateAckMsg(imsg);
    }

    public IMsg getMsgById(String messageId, String sessionId) {
        return groupMsgTable.getMsgById(messageId, sessionId);
    }

    /**
     * 获取某聊天消息内最新一条消息
     */
    public IMsg getLastMsgByMsgId(String sessionId) {
        // The table is null until the first login opens it, so this returns null before then.
        if (groupMsgTable == null) {
            return null;
        }
        return groupMsgTable.getLastMsgByMsgId(sessionId);
    }


    /**
     * 分页获取某聊天的历史消息
     */
    public List<IMsg> getMsgListLimit(String sessionId, IMsg lowerMsg, int limit, boolean isLower, boolean containFirst) {
        return groupMsgTable.findMsgHistoryLimit(sessionId, lowerMsg, limit, isLower, containFirst);
    }

    /**
     * 删除会话下的消息数据
     */
    public void deleteGroupMsg(String sessionId, String messageId) {
        groupMsgTable.deleteGroupMsg(sessionId, messageId);
    }

    public IMsg getLastMsgByTime(String sessionId) {
        return groupMsgTable.getLastMsgByTime(sessionId);
    }

    public List<IMsg> getMsgListByKeyword(String sessionId, String keyword) {
        return groupMsgTable.findMsgHistoryByKeyword(sessionId, keyword);
    }


    /**
     * 以最新一条消息id加1作为消息id，同时存入本地数据库
     */
    public void setMsgIdAndSaveDb(IMsg imsg, String sessionId) {
        // A local message takes the id after the latest stored one, for example 41 gives 42. It
        // takes 0 when the session has no message or the latest one has no id.
        IMsg lastMsg = getLastMsgByMsgId(sessionId);
        Long id = 0L;
        if (lastMsg != null) {
            if (lastMsg.getMessageId() != null) {
                id = lastMsg.getMessageId();
                imsg.setMessageId(++id);
            } else {
                imsg.setMessageId(id);
            }
        } else {
            imsg.setMessageId(id);
        }
        putGroupMsg(imsg);
    }

    /**
     * 将自定义消息体类型转化为IMSg消息体
     */
    public IMsg convertAttachment2IMsg(String sessionId, CustomAttachment attachment) {
        // Each supported attachment is serialised with Gson into the matching message. Attachment
        // types not listed return null.
        IMsg imsg = null;
        if (attachment instanceof BrandAttachment) {
            BrandAttachment brandAttachment = (BrandAttachment) attachment;
            IMsg.Brand brand = new IMsg.Brand();
            brand.setBrandId(brandAttachment.getBrandId());
            brand.setBrandCountry(brandAttachment.getBrandCountry());
            brand.setBrandName(brandAttachment.getBrandName());
            brand.setBrandPrice(brandAttachment.getBrandPrice());
            brand.setLogoUrl(brandAttachment.getLogoUrl());
            brand.setMainCategoryList(brandAttachment.getMainCategoryList());
            imsg = MessageHelper.createBrandIMsg(sessionId, 1,
                    new Gson().toJson(brand));
        } else if (attachment instanceof Brand2Attachment) {
            Brand2Attachment brandAttachment2 = (Brand2Attachment) attachment;
            IMsg.Brand2 brand2 = new IMsg.Brand2();
            brand2.setBrandId(brandAttachment2.getBrandId());
            brand2.setLogoUrl(brandAttachment2.getLogoUrl());
            brand2.setNumId(brandAttachment2.getNumId());
            brand2.setEnName(brandAttachment2.getEnName());
            brand2.setChName(brandAttachment2.getChName());
            brand2.setBrandAuthorize(brandAttachment2.getBrandAuthorize());
            brand2.setIntroduction(brandAttachment2.getIntroduction());
            brand2.setCountry(brandAttachment2.getCountry());
            brand2.setCountryName(brandAttachment2.getCountryName());
            brand2.setMinPrice(brandAttachment2.getMinPrice());
            brand2.setMaxPrice(brandAttachment2.getMaxPrice());
            imsg = MessageHelper.createBrand2IMsg(sessionId, 1,
                    new Gson().toJson(brand2));
        } else if (attachment instanceof PromotionAttachment) {
            PromotionAttachment promotionAttachment = (PromotionAttachment) attachment;
            IMsg.Promotion promotion = new IMsg.Promotion();
            promotion.setPicUrl(promotionAttachment.getPicUrl());
            promotion.setName(promotionAttachment.getName());
            promotion.setPrize(promotionAttachment.getPrize());
            promotion.setCreateTime(promotionAttachment.getCreateTime());
            promotion.setStartTime(promotionAttachment.getStartTime());
            promotion.setEndTime(promotionAttachment.getEndTime());
            promotion.setActivityPackageId(promotionAttachment.getActivityPackageId());
            promotion.setGroupIds(promotionAttachment.getGroupIds());
            promotion.setIntroduction(promotionAttachment.getIntroduction());
            promotion.setPrizeType(promotionAttachment.getPrizeType());
            promotion.setActivityStatusEnum(promotionAttachment.getActivityStatusEnum());
            promotion.setRaffleType(promotionAttachment.getRaffleType());
            promotion.setRaffleCount(promotionAttachment.getRaffleCount());
            imsg = MessageHelper.createPromotionIMsg(sessionId, 1,
                    new Gson().toJson(promotion));
        } else if (attachment instanceof RedPackageAttachment) {
            RedPackageAttachment packageAttachment = (RedPackageAttachment) attachment;
            IMsg.RedPackage redPackage = new IMsg.RedPackage();
            redPackage.setPackageId(packageAttachment.getPackageId());
            redPackage.setDesc(packageAttachment.getDesc());
            redPackage.setPackageType(packageAttachment.getPackageType());
            redPackage.setPackageNum(packageAttachment.getPackageNum());
            redPackage.setDeadTime(packageAttachment.getDeadTime());
            redPackage.setExpandDesc(packageAttachment.getExpandDesc());
            redPackage.setSenderId(packageAttachment.getSenderId());
            redPackage.setSenderName(packageAttachment.getSenderName());
            redPackage.setTotalAmount(packageAttachment.getTotalAmount());
            redPackage.setUseTag(packageAttachment.getUserTag());
            redPackage.setInCome(packageAttachment.getInCome());
            redPackage.setStartTime(packageAttachment.getStartTime());
            imsg = MessageHelper.createRedPackageIMsg(sessionId, 1,
                    new Gson().toJson(redPackage));
        } else if (attachment instanceof Sticker2Attachment) {
            Sticker2Attachment sticker2Attachment = (Sticker2Attachment) attachment;
            IMsg.Sticker2 sticker2 = new IMsg.Sticker2();
            sticker2.setOssUrl(sticker2Attachment.getOssUrl());
            sticker2.setImageType(sticker2Attachment.getImageType());
            sticker2.setImageWidth(sticker2Attachment.getImageWidth());
            sticker2.setImageHeight(sticker2Attachment.getImageHeight());
            imsg = MessageHelper.createStick2IMsg(sessionId, 1,
                    new Gson().toJson(sticker2));
        } else if (attachment instanceof EventAttachment) {
            EventAttachment eventAttachment = (EventAttachment) attachment;
            IMsg.Event event = new IMsg.Event();
            event.setActivityId(eventAttachment.getActivityId());
            event.setActivityAddr(eventAttachment.getActivityAddr());
            event.setActivityImgUrl(eventAttachment.getActivityImgUrl());
            event.setActivityTime(eventAttachment.getActivityTime());
            event.setActivityName(eventAttachment.getActivityName());
            imsg = MessageHelper.createEventIMsg(sessionId, 1,
                    new Gson().toJson(event));
        } else if (attachment instanceof CustomerChatRoomShareAttachment) {
            CustomerChatRoomShareAttachment chatRoomShareAttachment = (CustomerChatRoomShareAttachment) attachment;
            IMsg.Live live = new IMsg.Live();
            live.setLiveId(chatRoomShareAttachment.getLiveId());
            live.setLiveName(chatRoomShareAttachment.getLiveName());
            live.setLiveTime(chatRoomShareAttachment.getLiveTime());
            imsg = MessageHelper.createLiveIMsg(sessionId, 1,
                    new Gson().toJson(live));
        } else if (attachment instanceof NoteAttachment) {
            NoteAttachment note = (NoteAttachment) attachment;
            IMsg.Circle circle = new IMsg.Circle();
            circle.setCircleId(note.getId());
            circle.setContentType(note.getContentType());
            circle.setMainPictureUrl(note.getAvatar());
            circle.setTextContent(note.getContent());
            imsg = MessageHelper.createCircleIMsg(sessionId, 1,
                    new Gson().toJson(circle));
        } else if (attachment instanceof CardAttachment) {
            CardAttachment card = (CardAttachment) attachment;
            IMsg.Card imCard = new IMsg.Card();
            imCard.setAccountId(card.getAccount());
            imCard.setCompany(card.getCompany());
            imCard.setPosition(card.getPosition());
            imCard.setIconUrl(card.getAvatar());
            imCard.setSign(card.getDesc());
            imCard.setImNick(card.getName());
            imsg = MessageHelper.createCardIMsg(sessionId, 1,
                    new Gson().toJson(imCard));
        } else if (attachment instanceof GroupShareAttachment) {
            GroupShareAttachment groupShare = (GroupShareAttachment) attachment;
            IMsg.ShareGroup group = new IMsg.ShareGroup();
            group.setGroupId(groupShare.getGroupId());
            group.setGroupName(groupShare.getGroupName());
            group.setGroupIconUrl(groupShare.getGroupIcon());
            group.setGroupMark(groupShare.getGroupMark());
            group.setInvitationCode(groupShare.getInvitationCode());
            imsg = MessageHelper.createGroupShareIMsg(sessionId, 1,
                    new Gson().toJson(group));
        } else if (attachment instanceof GoodsAttachment) {
            GoodsAttachment goodsAttachment = (GoodsAttachment) attachment;
            IMsg.Goods goods = new IMsg.Goods();
            goods.setItemId(goodsAttachment.getItemId());
            goods.setItemName(goodsAttachment.getItemName());
            goods.setNumId(goodsAttachment.getNumId());
            goods.setMerchantName(goodsAttachment.getMerchantName());
            goods.setMinPrice(goodsAttachment.getMinPrice());
            goods.setMaxPrice(goodsAttachment.getMaxPrice());
            goods.setMsgType(goodsAttachment.getMsgType());
            imsg = MessageHelper.createGoodsIMsg(sessionId, 1,
                    new Gson().toJson(goods));
        } else if (attachment instanceof GoodsBuyInGroupAttachment) {
            GoodsBuyInGroupAttachment goodsBuyInGroupAttachment = (GoodsBuyInGroupAttachment) attachment;
            IMsg.GoodsBuyInGroup goodsBuyInGroup = new IMsg.GoodsBuyInGroup();
            goodsBuyInGroup.setSlogan(goodsBuyInGroupAttachment.getSlogan());
            goodsBuyInGroup.setPicUrl(goodsBuyInGroupAttachment.getPicUrl());
            goodsBuyInGroup.setSkuId(goodsBuyInGroupAttachment.getSkuId());
            goodsBuyInGroup.setItemNumId(goodsBuyInGroupAttachment.getItemNumId());
            goodsBuyInGroup.setActivityPackageId(goodsBuyInGroupAttachment.getActivityPackageId());
            goodsBuyInGroup.setBrandId(goodsBuyInGroupAttachment.getBrandId());
            goodsBuyInGroup.setChName(goodsBuyInGroupAttachment.getChName());
            goodsBuyInGroup.setItemName(goodsBuyInGroupAttachment.getItemName());
            goodsBuyInGroup.setActivityStartTime(goodsBuyInGroupAttachment.getActivityStartTime());
            goodsBuyInGroup.setActivityEndTime(goodsBuyInGroupAttachment.getActivityEndTime());
            goodsBuyInGroup.setActivityStatus(goodsBuyInGroupAttachment.getActivityStatus());
            goodsBuyInGroup.setCreateTime(goodsBuyInGroupAttachment.getCreateTime());
            goodsBuyInGroup.setUpdateTime(goodsBuyInGroupAttachment.getUpdateTime());
            goodsBuyInGroup.setPayCustomerCount(goodsBuyInGroupAttachment.getPayCustomerCount());
            goodsBuyInGroup.setGroupInnerMinPrice(goodsBuyInGroupAttachment.getGroupInnerMinPrice());
            goodsBuyInGroup.setGroupInnerMaxPrice(goodsBuyInGroupAttachment.getGroupInnerMaxPrice());
            goodsBuyInGroup.setMinPrice(goodsBuyInGroupAttachment.getMinPrice());
            goodsBuyInGroup.setDefaultSkuId(goodsBuyInGroupAttachment.getDefaultSkuId());
            imsg = MessageHelper.createGoodsBuyInGroup(sessionId, 1,
                    new Gson().toJson(goodsBuyInGroup));
        }
        return imsg;
    }

    /**
     * Roles map as 1 owner, 10 admin, 20 plain member and 30 group assistant. Any other value
     * gives an empty description.
     */
    private String getRoleDesc(int role) {
        String desc = "";
        if (role == 1) {
            desc = "群主";
        } else if (role == 10) {
            desc = "管理员";
        } else if (role == 20) {
            desc = "普通成员";
        } else if (role == 30) {
            desc = "群助手";
        }
        return desc;
    }

}
