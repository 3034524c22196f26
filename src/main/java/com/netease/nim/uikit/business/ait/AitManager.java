package com.netease.nim.uikit.business.ait;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.ait.selector.AitContactSelectorActivity;
import com.netease.nim.uikit.custom.bean.TransmitAitNumberEvent;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The @-mentions of the message being typed: members (and robots) inserted as "@name " into the
 * input box; a mention whose text is deleted from the box is dropped. The mentioned members get
 * the message pushed.
 */
public class AitManager implements TextWatcher {

    /** Type of an inserted mention. */
    public static final int TYPE_ROBOT = 1;
    public static final int TYPE_MEMBER = 2;

    private final Context context;
    private final String tid;
    private final String type;
    private final boolean robotEnable;
    private final Map<String, String> members = new LinkedHashMap<>();
    private final Map<String, String> robots = new LinkedHashMap<>();
    private AitTextChangeListener listener;
    private boolean canOption;
    private String text = "";
    /** where the "@" that opened the member picker was typed, -1 when none */
    private int aitStart = -1;

    /** tid is the team of the session, null outside teams; type is "team" or "superTeam". */
    public AitManager(Context context, String tid, String type, boolean robotEnable) {
        this.context = context;
        this.tid = tid;
        this.type = type;
        this.robotEnable = robotEnable;
    }

    /** Whether I may @ everyone (owner, manager or assistant of the team). */
    public void setCanOption(boolean canOption) {
        this.canOption = canOption;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Accounts of the members still mentioned in the text; "@所有人" by someone allowed to use it
     * mentions every member of the team.
     */
    public List<String> getAitTeamMember() {
        List<String> accounts = new ArrayList<>(members.keySet());
        if (canOption && tid != null && text.contains("@所有人") && "superTeam".equals(type)) {
            for (SuperTeamMember member : NimUIKit.getSuperTeamProvider().getTeamMemberList(tid)) {
                if (!accounts.contains(member.getAccount())) {
                    accounts.add(member.getAccount());
                }
            }
        } else if (canOption && tid != null && text.contains("@所有人")) {
            for (TeamMember member : NimUIKit.getTeamProvider().getTeamMemberList(tid)) {
                if (!accounts.contains(member.getAccount())) {
                    accounts.add(member.getAccount());
                }
            }
        }
        return accounts;
    }

    /** The robot mentioned in the text, or null. */
    public String getAitRobot() {
        Iterator<String> it = robots.keySet().iterator();
        return it.hasNext() ? it.next() : null;
    }

    /** The text without the mention of that robot. */
    public String removeRobotAitString(String text, String robotAccount) {
        String name = robots.get(robotAccount);
        return name == null ? text : text.replace("@" + name + " ", "").trim();
    }

    public void insertAitRobot(String account, String name, int start) {
        if (!robotEnable) {
            return;
        }
        robots.put(account, name);
        insert(name, start);
    }

    /** Mentions a member at the end of the text; type is {@link #TYPE_MEMBER} for members. */
    public void insertAitMemberInner(String account, String name, int type) {
        if (tid == null) {
            return;
        }
        if (type == TYPE_ROBOT) {
            robots.put(account, name);
        } else {
            members.put(account, name);
        }
        insert(name, text.length());
    }

    /** A member picked in the member list: the "@" typed that opened it becomes the mention. */
    public void onSelectedAitNumberResult(TransmitAitNumberEvent event) {
        int start = -1;
        if (listener != null && aitStart >= 0 && aitStart < text.length() && text.charAt(aitStart) == '@') {
            listener.onTextDelete(aitStart, 1);
            start = aitStart;
        }
        aitStart = -1;
        if (start < 0) {
            insertAitMemberInner(event.getAccount(), event.getName(), TYPE_MEMBER);
            return;
        }
        if (tid == null) {
            return;
        }
        members.put(event.getAccount(), event.getName());
        insert(event.getName(), start);
    }

    private void insert(String name, int start) {
        if (listener != null) {
            String content = "@" + name + " ";
            listener.onTextAdd(content, Math.max(0, Math.min(start, text.length())), content.length());
        }
    }

    public void reset() {
        members.clear();
        robots.clear();
        text = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /** An "@" typed in a team's chat opens the member picker. */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (tid != null && count == 1 && s.charAt(start) == '@') {
            aitStart = start;
            AitContactSelectorActivity.start(context, tid, type);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        drop(members);
        drop(robots);
    }

    private void drop(Map<String, String> mentions) {
        mentions.values().removeIf(name -> !text.contains("@" + name));
    }
}
