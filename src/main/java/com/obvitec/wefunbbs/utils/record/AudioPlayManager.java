/*
 * The static mediaPlayer holds the playback in progress. playAudio releases any old player,
 * prepares a new one asynchronously and reports start, completion or failure to the listener.
 * After completion, an error or a failed setup, release leaves the field null.
 */
package com.obvitec.wefunbbs.utils.record;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time (a local path or a URL); starting another stops the first.
 */
public class AudioPlayManager {

    private static MediaPlayer mediaPlayer;

    public static void playAudio(Context context, String path, OnPlayAudioListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            listener.onPlay();
        });
        player.setOnCompletionListener(mp -> {
            listener.onComplete();
            release();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener as well.
            listener.onError("播放失败");
            release();
            return true;
        });
        try {
            player.setDataSource(path);
            // prepareAsync returns at once. Playback begins later, in the prepared callback on the
            // looper of the creating thread.
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError("播放失败: " + e.getMessage());
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface OnPlayAudioListener {
        void onPlay();

        void onComplete();

        void onError(String errorMsg);
    }
}
