package lib.app.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.obvadex.main.R;

/**
 * The app's background music: one looping player of the bundled tune, started by the first {@link #init}.
 */
public class BackgroundMusicManager {

    private static final BackgroundMusicManager INSTANCE = new BackgroundMusicManager();

    private MediaPlayer player;

    public static BackgroundMusicManager getInstance() {
        return INSTANCE;
    }

    /** Starts the music once; later calls do nothing. A null context, or a tune the device can't play, leaves the
     * app silent. */
    public void init(Context context) {
        if (player != null || context == null) {
            return;
        }
        player = MediaPlayer.create(context.getApplicationContext(), R.raw.background_music);
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }
}
