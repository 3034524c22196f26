// Stand-in for GSYVideoPlayer's Exo2 engine: plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.compatexo;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {
}
