/*
 * Plays the video whose URL arrives in the arguments under "VideoURL", using an AndExoPlayerView
 * that allows full screen and starts on its own. onPause stops the player and sets playerStopped.
 * onResume loads the source again only when that flag is set, so the first resume after
 * onCreateView does not load the source a second time. onDestroy stops the player as well, and
 * every resume hides the activity toolbar.
 */
package com.fendano.OJASOnline.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.potyvideo.library.AndExoPlayerView;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

public class FragmentVideoView extends CartFragments implements BundleInterface {


    public static final String FRAGMENT_ID = "34";
    private View fragmentView = null;
    Bundle arguments;
    private MainActivity mainActivity;
    AndExoPlayerView playerView;
    String videoUrl;
    /**
     * Set only in onPause and cleared in onResume; it marks that the player was stopped and needs
     * its source loaded again.
     */
    private boolean playerStopped = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        arguments = getArguments();
        if (arguments != null) {
            videoUrl = arguments.getString("VideoURL");
            Utility.debugger("jvs Video URL......" + videoUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_video_view, container, false);

        playerView = fragmentView.findViewById(R.id.andExoPlayerView);
        playerView.setShowFullScreen(true);
        playerView.setPlayWhenReady(true);
        // videoUrl is null when no arguments were given, and it is passed to the player unchanged.
        playerView.setSource(videoUrl);

        return fragmentView;
    }

    @Override
    public void doWork() {

        onResumeData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (playerView != null) {
            Log.v("log_tag", "Destroy ");
            playerView.setPlayWhenReady(false);
            playerView.stopPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            Log.v("log_tag", "Pause ");
            playerView.setPlayWhenReady(false);
            playerView.stopPlayer();
            playerStopped = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both playerView being set and a previous onPause are required, so this block never runs
        // on the first resume.
        if (playerView != null && playerStopped) {
            playerStopped = false;
            playerView.setPlayWhenReady(true);
            // Play-when-ready is set before the source is loaded, so playback starts again as soon
            // as the player is ready.
            playerView.setSource(videoUrl);
        }
        onResumeData();
    }

    public void onResumeData() {

        // Hides the activity toolbar so the player has the screen to itself.
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public Bundle getBundle(Object data) {
        return null;
    }
}
