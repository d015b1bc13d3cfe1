/*
 * Shows the splash image while the presenter prepares content, then opens MainActivity once
 * showVersion arrives, holding the screen for at least three seconds measured from onCreate. A
 * main-looper handler carries the delayed navigation, and onDestroy drops it so it cannot fire
 * after the activity is gone. The UpdateInfo given to showVersion goes to MainActivity unchanged,
 * null included.
 */
package com.prinonix.supervr.view.activities.splash;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.view.activities.main.MainActivity;
import com.prinonix.supervr.view.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.SplashView {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private Handler handler;
    private long startTime;
    private int minDisplayMillis = 3000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen's usual bounds, so the
        // splash image can reach under the system bars; it is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Bound to the main looper, so postDelayed runs navigateToMain on the UI thread whatever
        // thread showVersion was called on.
        handler = new Handler(Looper.getMainLooper());
        // Reference point for minDisplayMillis in showVersion.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    public void showVersion(UpdateInfo updateInfo) {
        // Keep the splash screen visible for at least minDisplayMillis
        int elapsedMillis = (int) (System.currentTimeMillis() - startTime);
        // Example: showVersion at 1200 ms posts navigation with a delay of 3000 - 1200 = 1800 ms;
        // at 3500 ms it navigates at once.
        if (elapsedMillis < minDisplayMillis) {
            handler.postDelayed(() -> navigateToMain(updateInfo), minDisplayMillis - elapsedMillis);
        } else {
            navigateToMain(updateInfo);
        }
    }

    private void navigateToMain(UpdateInfo updateInfo) {
        MainActivity.start(this, updateInfo);
        // finish takes the splash off the back stack, so back from MainActivity does not return
        // here.
        finish();
    }
}
