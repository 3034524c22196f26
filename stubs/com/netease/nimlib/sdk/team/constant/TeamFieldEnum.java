// Stand-in for the NetEase NIM SDK: team fields TeamService.updateTeam may change.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Introduce, Announcement, Extension
}
