/*
 * Represents one team member as a list row that can be sorted alphabetically and shown in a
 * multi-type adapter. Each constructor that takes a nickname derives pinyin from teamNick via
 * Cn2Spell.getPinYin and then derives an uppercase index letter. compareTo sorts on those two
 * derived fields. The no-argument constructor leaves both null, so such an instance needs
 * setPinyin and setFirstLetter before sorting.
 */
package com.alnolio.app.msg.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.common.util.Cn2Spell;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.Map;

/**
 * 群成员数据结构。
 */
public class GroupMember implements Comparable<GroupMember>, MultiItemEntity {

    private String position;

    private String account;

    private TeamMemberType type;

    private String teamNick;

    private String pinyin;

    private String firstLetter;

    private String groupId;

    private String avatar;

    /**
     * Set only through setExtension; the getter returns the stored map reference.
     */
    private Map<String, Object> extension;

    /**
     * Defaults to 0; only the constructor ending in an int argument and setCheckStatus change it.
     */
    private int checkStatus = 0;

    private String searchWords;

    //成员备注
    private String teamRemark;

    public GroupMember() {
    }

    public GroupMember(String account, String teamNick, String avatar) {
        this.account = account;
        this.teamNick = teamNick;
        this.avatar = avatar;
        // Index letter rule: an empty or null pinyin gives "#"; otherwise the first character,
        // uppercased, is kept only if it is A to Z. For example, "wang" gives "W" and "9abc" gives
        // "#". The other three constructors repeat this block, so change all four together to keep
        // sorting consistent.
        pinyin = Cn2Spell.getPinYin(teamNick);
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "#";
        } else {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) { // 如果不在A-Z中则默认为“#”
                firstLetter = "#";
            }
        }
    }

    public GroupMember(String position, String account, TeamMemberType type, String teamNick, String groupId) {
        this.position = position;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.groupId = groupId;
        pinyin = Cn2Spell.getPinYin(teamNick);
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "#";
        } else {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) { // 如果不在A-Z中则默认为“#”
                firstLetter = "#";
            }
        }
    }

    /**
     * The sixth argument decides the overload: an int selects this constructor, while a String
     * selects the one that takes teamRemark.
     */
    public GroupMember(String position, String account, TeamMemberType type, String teamNick, String groupId,int checkStatus) {
        this.position = position;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.groupId = groupId;

        this.checkStatus = checkStatus;

        pinyin = Cn2Spell.getPinYin(teamNick);
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "#";
        } else {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) { // 如果不在A-Z中则默认为“#”
                firstLetter = "#";
            }
        }
    }

    /**
     * Here the fifth argument is teamRemark and groupId moves to sixth; pinyin still comes from
     * teamNick, not from the remark.
     */
    public GroupMember(String position, String account, TeamMemberType type, String teamNick, String teamRemark, String groupId) {
        this.position = position;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.groupId = groupId;
        this.teamRemark = teamRemark;
        pinyin = Cn2Spell.getPinYin(teamNick);
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "#";
        } else {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) { // 如果不在A-Z中则默认为“#”
                firstLetter = "#";
            }
        }
    }

    public void setTeamRemark(String teamRemark) {
        this.teamRemark = teamRemark;
    }

    public String getTeamRemark() {
        return teamRemark;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    /**
     * Only stores the nickname. pinyin and firstLetter keep their old values, so the sort position
     * follows the previous nickname until they are set too.
     */
    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public int compareTo(GroupMember other) {
        // Members indexed "#" sort after all lettered ones. Otherwise, including for two "#"
        // members, order falls to pinyin compared case-insensitively, so "li" and "Li" compare
        // equal and "an" comes before "Bo".
        if (firstLetter.equals("#") && !other.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && other.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(other.getPinyin());
        }
    }

    @Override
    public int getItemType() {
        // Every member reports item type 0, so all members share one view type in the adapter.
        return 0;
    }
}
