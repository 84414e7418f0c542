/*
 * Plays short game sounds while PreferenceManager.GetSound is true. Each sound gets a fresh
 * MediaPlayer that stops and releases itself when playback ends. The constructor must run before
 * any static play method, because it stores the Context those methods pass to MediaPlayer.create.
 * It also loads three samples into a SoundPool and keeps their ids in static fields. Every
 * exception during playback is caught and dropped, so a sound failure never reaches the caller.
 */
package board.tictactoe.glow.lite.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import board.tictactoe.glow.lite.R;

public class SoundManager {
    Context context;
    private static SoundPool soundPool;
    static int button_click;
    static int won_line;
    static int won;
    static int tie;
    static int click;
    static boolean Mute;
    /**
     * A static copy of the constructor's Context, used by every play method; each new SoundManager
     * replaces it.
     */
    static Context contexts;
    /**
     * Each of these fields keeps only the most recent player for its sound. A new call overwrites
     * the field while an earlier player may still be playing; that earlier player still releases
     * itself when it finishes.
     */
    public static MediaPlayer Clicks;
    public static MediaPlayer winline;
    public static MediaPlayer gamewin;
    public static MediaPlayer gametie;
    public static MediaPlayer clicksound;


    public SoundManager(Context context) {
        this.context = context;
        contexts = context;
        // Allows at most four overlapping streams, played on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        // load returns a sample id at once and decodes the sound in the background; the id is what
        // the pool uses to refer to that sample.
        button_click = soundPool.load(context, R.raw.select, 0);
        won_line = soundPool.load(context, R.raw.win, 0);
        click = soundPool.load(context, R.raw.click, 0);
    }


    public static void Button_click() {
        // The setting is read on every call, so switching sound off takes effect from the next
        // sound.
        if (PreferenceManager.GetSound()) {
            // Any exception from creating or starting the player is caught and ignored, so the
            // game continues without that sound.
            try {
                Clicks = MediaPlayer.create(contexts, R.raw.select);
                // MediaPlayer.create returns null when the resource cannot be prepared; in that
                // case the sound is skipped.
                if (Clicks != null) {
                    Clicks.start();
                    // Releasing in the completion callback frees each player once its sound ends,
                    // so repeated clicks do not build up live players.
                    Clicks.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    public static void Win_Line() {
        if (PreferenceManager.GetSound()) {
            try {
                // Plays the raw resource named win; Win, below, plays the one named winline.
                winline = MediaPlayer.create(contexts, R.raw.win);
                if (winline != null) {
                    winline.start();
                    winline.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    public static void Win() {
        if (PreferenceManager.GetSound()) {
            try {
                gamewin = MediaPlayer.create(contexts, R.raw.winline);
                if (gamewin != null) {
                    gamewin.start();
                    gamewin.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    public static void Tie() {
        if (PreferenceManager.GetSound()) {
            try {
                // Follows the same create, start and release-on-completion pattern with the aww
                // resource.
                gametie = MediaPlayer.create(contexts, R.raw.aww);
                if (gametie != null) {
                    gametie.start();
                    gametie.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    public static void Click() {
        if (PreferenceManager.GetSound()) {
            try {
                // The tap sound uses the raw resource o, separate from the select resource that
                // Button_click plays.
                clicksound = MediaPlayer.create(contexts, R.raw.o);
                if (clicksound != null) {
                    clicksound.start();
                    clicksound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }
}
