/*
 * Stands in for com.potyvideo.library.AndExoPlayerView (the "AndExoPlayer" library), which no package
 * registry serves. Written for this app from what its code uses: a FrameLayout that plays a video URL
 * with ExoPlayer 2.14.2 (SimpleExoPlayer shown in a PlayerView), with an optional full-screen button.
 */
package com.potyvideo.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Wraps an ExoPlayer PlayerView in a FrameLayout. setSource builds the player on first use and
 * prepares a progressive stream from the URL, applying the play-when-ready flag kept from earlier
 * calls. stopPlayer releases the player, so a later setSource starts a new one. The corner button,
 * hidden until setShowFullScreen(true), locks the hosting activity to sensor landscape and later
 * restores the saved orientation; detaching from the window restores it too.
 */
public class AndExoPlayerView extends FrameLayout {

    private PlayerView mPlayerView;
    private SimpleExoPlayer mPlayer;
    private ImageButton mFullScreenButton;
    private boolean mPlayWhenReady;
    private boolean mFullScreen;
    private int mOrientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public AndExoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPlayerView = new PlayerView(context);
        addView(mPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFullScreenButton = new ImageButton(context);
        mFullScreenButton.setBackgroundColor(0);
        mFullScreenButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_icon_fullscreen_enter);
        mFullScreenButton.setVisibility(View.GONE);
        mFullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        addView(mFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    /** Shows or hides the button that switches the screen between landscape (full screen) and portrait. */
    public void setShowFullScreen(boolean showFullScreen) {
        mFullScreenButton.setVisibility(showFullScreen ? View.VISIBLE : View.GONE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /** Plays the video at the given URL (or path), replacing what was playing. */
    public void setSource(String source) {
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            mPlayerView.setPlayer(mPlayer);
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), "AndExoPlayerView"));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(source)));
        mPlayer.setMediaSource(mediaSource);
        mPlayer.setPlayWhenReady(mPlayWhenReady);
        mPlayer.prepare();
    }

    /** Stops playback and frees the player; a later setSource starts a new one. */
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayerView.setPlayer(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void toggleFullScreen() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!mFullScreen) {
            mOrientationBeforeFullScreen = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        }
        mFullScreen = !mFullScreen;
        mFullScreenButton.setImageResource(mFullScreen ? com.google.android.exoplayer2.ui.R.drawable.exo_icon_fullscreen_exit
                : com.google.android.exoplayer2.ui.R.drawable.exo_icon_fullscreen_enter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // leaving the screen gives the activity back the orientation it had before full screen
        if (mFullScreen) {
            toggleFullScreen();
        }
        super.onDetachedFromWindow();
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
