/*
 * Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), which no registry serves: only
 * the members the project calls. The views are plain views with no GL rendering or stereo mode.
 */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import com.google.vr.sdk.widgets.common.VrWidgetRenderer;
import com.google.vr.sdk.widgets.common.VrWidgetView;
import java.io.IOException;

/**
 * Plays the video's sound through a MediaPlayer with no surface: it starts once prepared and
 * reports load, errors, a frame about every 33 ms while playing, and completion to its listener.
 * Pausing rendering pauses the sound until rendering resumes; the player is released on shutdown or
 * when the view leaves its window.
 */
public class VrVideoView extends VrWidgetView {
    public static class Options {
    }

    private static final long FRAME_MS = 33;

    /** Read by name through reflection in the project. */
    private final VrWidgetRenderer renderer = new VrWidgetRenderer();
    private VrVideoEventListener mEventListener;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private boolean mPlayingWhenPaused;

    private final Runnable mFrameTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
                if (mEventListener != null) {
                    mEventListener.onNewFrame();
                }
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrVideoEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Never throws: IOException and runtime failures from setDataSource or prepareAsync go to
     * onLoadError instead, whereas the Google VR SDK's loadVideo declares IOException for its
     * caller. The options argument is ignored here, while the SDK reads its input format and type.
     */
    public void loadVideo(Uri uri, Options options) {
        releasePlayer();
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
            if (mEventListener != null) {
                mEventListener.onLoadSuccess();
            }
            startFrames();
        });
        player.setOnCompletionListener(mp -> {
            if (mEventListener != null) {
                mEventListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mEventListener != null) {
                mEventListener.onLoadError("MediaPlayer error " + what + " (" + extra + ")");
            }
            return true;
        });
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (mEventListener != null) {
                mEventListener.onLoadError(String.valueOf(e.getMessage()));
            }
        }
    }

    public void playVideo() {
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
            startFrames();
        }
    }

    public void pauseVideo() {
        if (mPlayer != null && mPrepared) {
            mPlayer.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null && mPrepared ? mPlayer.getDuration() : 0;
    }

    @Override
    public void pauseRendering() {
        super.pauseRendering();
        mPlayingWhenPaused = mPlayer != null && mPrepared && mPlayer.isPlaying();
        if (mPlayingWhenPaused) {
            mPlayer.pause();
        }
    }

    @Override
    public void resumeRendering() {
        super.resumeRendering();
        if (mPlayingWhenPaused) {
            mPlayingWhenPaused = false;
            playVideo();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    @Override
    public void shutdown() {
        super.shutdown();
        releasePlayer();
    }

    private void startFrames() {
        removeCallbacks(mFrameTick);
        post(mFrameTick);
    }

    private void releasePlayer() {
        removeCallbacks(mFrameTick);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }
}
