// Stand-in for the NetEase NIM SDK: whole-team mute: none, ordinary members, or everyone.
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel(0),
    MuteNormal(1),
    MuteALL(3);

    private final int value;

    TeamAllMuteModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
