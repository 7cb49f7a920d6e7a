/*
 * Plays the video at a URL passed in the Intent. initView sets the toolbar title, closes when the
 * URL is empty, and otherwise attaches controls and starts playback once the video is prepared.
 * onPause saves the position and onResume seeks back to it. onDestroy stops playback.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

/**
 * Plays one video from a URL (an example video or an uploaded contract video) under a toolbar
 * showing its title.
 */
public class PlayVideoActivity extends TruckBaseActivity {
    public HLCommonToolbar toolbar;
    public VideoView videoView;
    public String url;
    public String title;
    /** Position to resume from after the screen comes back from the background. */
    public int position;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        videoView = findViewById(R.id.video_view);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // With no title, a default title is shown.
        toolbar.setTitle(TextUtils.isEmpty(title) ? "视频播放" : title);
        // Closes before any player setup, so an empty URL never reaches the VideoView.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空");
            finish();
            return;
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Playback starts only after preparing, which means after the stream can actually play.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Returning true marks the error as handled, so only this toast appears and not the
        // VideoView's own error dialog.
        videoView.setOnErrorListener((mp, what, extra) -> {
            showToast("视频播放失败");
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Saved before pausing so onResume can continue from here.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A position of zero, as on the first resume, skips the seek; there the prepared listener
        // starts playback.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // Stops the player and releases it with the screen.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
