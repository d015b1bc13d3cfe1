/*
 * Shows one Content item and lets the user download it. start() passes the item as a Parcelable
 * extra, and onCreate hands it to the presenter. The presenter fills the description and the
 * screenshot pager, and shows the action button when a download URL exists. A tap goes through the
 * presenter's permission check, whose result returns here and re-enters the presenter. The
 * download then drives the progress dialog until onDownloadFinished.
 */
package com.prinonix.supervr.view.activities.details;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.view.activities.details.gallery.ImagePagerAdapter;
import com.prinonix.supervr.view.base.BaseActivity;
import com.prinonix.supervr.view.widget.ScaleTouchListener;

import java.text.NumberFormat;

public class DetailsActivity extends BaseActivity<DetailsContract.DetailsPresenter> implements DetailsContract.DetailsView {

    @BindView(R.id.vpPreview)
    ViewPager vpPreview;

    @BindView(R.id.tvInfoMessage)
    TextView tvInfoMessage;

    @BindView(R.id.btAction)
    Button btAction;

    private ProgressDialog progressDialog;

    public static void start(Context context, Content content) {
        Intent starter = new Intent(context, DetailsActivity.class);
        starter.putExtra("element", content);
        context.startActivity(starter);
    }

    @Override
    public void showInfoMessage(String message) {
        tvInfoMessage.setText(message);
    }

    @Override
    public void showProgress() {
        // This is posted to the UI thread because the presenter calls it from doOnSubscribe. That
        // operator sits upstream of subscribeOn(io), so it runs on an io thread.
        runOnUiThread(this::showProgressDialog);
    }

    private void showProgressDialog() {
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setProgressNumberFormat("%1d/%2d");
        progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
        progressDialog.show();
    }

    @Override
    public void showScreenshots(String[] urls) {
        ImagePagerAdapter adapter = new ImagePagerAdapter(urls, this);
        vpPreview.setAdapter(adapter);
    }

    @Override
    public void setDownloadProgress(int percentage) {
        progressDialog.setProgress(percentage);
    }

    @Override
    public void onDownloadFinished(boolean success) {
        // Progress is reset before dismissing so the next download's bar starts at zero. Only
        // success shows a toast here, because failures already got one from the presenter.
        progressDialog.setProgress(0);
        progressDialog.dismiss();
        if (success)
            Toast.makeText(this, getString(R.string.download_finished), Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(23)
    public boolean hasPermissions(String... permissions) {
        // Below Android 6.0 permissions are granted at install time, so there is nothing to check.
        // With no arguments the loop is skipped and the result is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            for (String permission : permissions)
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected boolean hasHomeButton() {
        return true;
    }

    @Override
    public void showActionButton() {
        btAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectionError() {
        Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDownloadError() {
        Toast.makeText(this, getString(R.string.download_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "element" key matches start(). The base onCreate has already attached the presenter,
        // so loadDetails can call back into the view at once.
        Content content = getIntent().getParcelableExtra("element");
        setTitle(content.getTitle());
        presenter.loadDetails(content);

        // The dialog is built after loadDetails, but it is only used once a button tap starts a
        // download. It is not cancelable, so it stays until onDownloadFinished dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);

        ScaleTouchListener touchListener = new ScaleTouchListener(btAction);
        btAction.setOnTouchListener(touchListener);
    }

    @SuppressWarnings("UnusedParameters")
    @OnClick
    void onClick(View v) {
        if (v.getId() == R.id.btAction) {
            presenter.onActionClicked();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 209 is the request code the presenter passes to requestPermissions. Only the first
        // result is read because one permission is requested. An empty array, as when the request
        // is interrupted, and a denial both leave things unchanged.
        if (requestCode == 209) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
