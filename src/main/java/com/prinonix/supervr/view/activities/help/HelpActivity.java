/*
 * Shows the help text and help video that the presenter delivers through showDescription and
 * playVideo. playVideo creates the MediaController that the orientation code later pads, so
 * padding code checks it for null. In portrait the controller gets a bottom padding that lifts it
 * from the screen bottom to the bottom edge of the video. In landscape the window goes fullscreen
 * with no action bar and the padding is reset to zero.
 */
package com.prinonix.supervr.view.activities.help;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.prinonix.supervr.R;
import com.prinonix.supervr.view.base.BaseActivity;
import com.prinonix.supervr.view.widget.ScreenUtils;

public class HelpActivity extends BaseActivity<HelpContract.HelpPresenter> implements HelpContract.HelpView {

    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.videoView)
    VideoView videoView;


    private MediaController controller;

    public static void start(@NonNull Context context) {
        // Carries no extras; the screen's content comes from its presenter.
        Intent starter = new Intent(context, HelpActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showDescription(String description) {
        this.tvDescription.setText(description);
    }

    @Override
    public void playVideo(String videoUrl) {
        this.videoView.setVideoPath(videoUrl);

        // mediacontroller to control the video start, pause, seek...
        controller = new MediaController(this);
        videoView.setMediaController(controller);

        // Padding is computed once the video is prepared, when the view has its final on-screen
        // position.
        videoView.setOnPreparedListener(this::onVideoPrepared);

        // Focus is requested before start so the attached controller can respond to the user.
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean hasHomeButton() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (getSupportActionBar() != null)
                getSupportActionBar().show();
            // Measuring waits 100 ms on the main looper so the video's visible rect reflects the
            // portrait layout rather than the fullscreen one just left.
            new Handler(Looper.getMainLooper()).postDelayed(() -> updateControllerPadding(), 100);
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // The controller exists only once playVideo has run.
            if (controller != null)
                controller.setPadding(0, 0, 0, 0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        // Only portrait needs an offset; landscape keeps the zero padding set on rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Rect r = new Rect();
            videoView.getGlobalVisibleRect(r);
            // Bottom padding is screen height minus the video's bottom edge; for a 1920 px screen
            // and a video ending at 1080 px the controller gets 840 px, so it sits right under the
            // video.
            controller.setPadding(0, 0, 0, ScreenUtils.getScreenHeight(getWindowManager()) - r.bottom);
        }
    }

    private void updateControllerPadding() {
        // The delayed call can run before playVideo, when there is no controller yet.
        if (controller == null)
            return;
        Rect r = new Rect();
        videoView.getGlobalVisibleRect(r);
        controller.setPadding(0, 0, 0, ScreenUtils.getScreenHeight(getWindowManager()) - r.bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers starting directly in landscape, which gets the same fullscreen, no-action-bar
        // setup that onConfigurationChanged applies on rotation.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
