/*
 * Stand-in for BetterVideoPlayer (not served from a registry): a view that hands playback on to
 * android.widget.VideoView and reports VideoView's events to its BetterVideoCallback.
 */
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class BetterVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private BetterVideoCallback callback;
    private boolean autoPlay;
    private int loadingStyle;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callback != null) {
                    callback.onPrepared(BetterVideoPlayer.this);
                }
                if (autoPlay) {
                    start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion(BetterVideoPlayer.this);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null) {
                    callback.onError(BetterVideoPlayer.this, new Exception("MediaPlayer error " + what + ", " + extra));
                }
                return true;
            }
        });
    }

    /**
     * Only stored in this stub, unlike BetterVideoPlayer, which uses it to choose the loading
     * indicator's style.
     */
    public void setLoadingStyle(int loadingStyle) {
        this.loadingStyle = loadingStyle;
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        if (callback != null) {
            callback.onPreparing(this);
        }
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Does nothing in this stub, unlike BetterVideoPlayer, where it turns on swipe gestures over
     * the player.
     */
    public void enableSwipeGestures() {
    }

    public void start() {
        videoView.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    public void pause() {
        videoView.pause();
        if (callback != null) {
            callback.onPaused(this);
        }
    }
}
