/*
 * Shows one AndExoPlayerView in full-screen mode and plays the URL from the "VideoURL" extra,
 * which is an empty string when the extra is absent. The source is set in onResume and the player
 * is stopped in onPause, so playback follows the screen's visibility.
 */
package com.fendano.OJASOnline.controllers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.potyvideo.library.AndExoPlayerView;

/*
 * Plays a home page video full size (HorizontalListAdapter): the video URL comes in the "VideoURL" extra
 */
public class VideoPlayer extends AppCompatActivity {

    private AndExoPlayerView mAndExoPlayerView;
    private String mStringVideoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        if (getIntent().getStringExtra("VideoURL") != null) {
            mStringVideoUrl = getIntent().getStringExtra("VideoURL");
        }
        Utility.debugger("jvs Video URL......" + mStringVideoUrl);

        mAndExoPlayerView = (AndExoPlayerView) findViewById(R.id.activity_video_player_andexoplayerview);
        mAndExoPlayerView.setShowFullScreen(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The source is set again on each resume, which restarts playback after onPause stopped
        // the player.
        mAndExoPlayerView.setPlayWhenReady(true);
        mAndExoPlayerView.setSource(mStringVideoUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAndExoPlayerView.setPlayWhenReady(false);
        mAndExoPlayerView.stopPlayer();
    }
}
