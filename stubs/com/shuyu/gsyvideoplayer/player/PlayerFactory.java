// Stand-in for GSYVideoPlayer: which player manager class new playbacks use.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {}

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        if (playManager == null) return new IjkPlayerManager();
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + playManager, e);
        }
    }
}
