/*
 * Immutable value for one team announcement, built by the announcement helper from the last
 * element of the team's announcement JSON.
 */
package com.netease.nim.uikit.business.team.model;

/**
 * One announcement of a team: id, team, creator account, title, content and time (seconds).
 */
public class Announcement {

    private final String id;
    private final String teamId;
    private final String creator;
    private final String title;
    private final String content;
    /**
     * Seconds since the epoch, as the announcement helper writes it. A missing value in the JSON
     * gives 0 through fastjson's getLongValue.
     */
    private final long time;

    public Announcement(String id, String teamId, String creator, String title, String content, long time) {
        this.id = id;
        this.teamId = teamId;
        this.creator = creator;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
