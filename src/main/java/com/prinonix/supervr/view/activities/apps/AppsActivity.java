/*
 * Lists other apps in a grid and opens the store page of the one tapped. start() launches the
 * screen with a title extra, which onCreate puts in the toolbar. The base class attaches the
 * presenter, and its loaded list arrives in showApps. There it becomes an adapter whose click
 * callback calls openPlayStore.
 */
package com.prinonix.supervr.view.activities.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.view.activities.apps.adapter.AppsAdapter;
import com.prinonix.supervr.view.base.BaseActivity;

import java.util.List;

public class AppsActivity extends BaseActivity<AppsContract.AppsPresenter> implements AppsContract.AppsView {

    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    /**
     * The "title" key must match the one read in onCreate.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, AppsActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, this falls back to the https
     * store page, which a browser can open.
     */
    private void openPlayStore(String marketId) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketId));
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + marketId));
            startActivity(intent);
        }
    }

    @Override
    public void showApps(List<MoreApp> apps) {
        AppsAdapter adapter = new AppsAdapter(apps, marketId -> this.openPlayStore(marketId));
        rvItems.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apps;
    }

    @Override
    protected boolean hasHomeButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // The column count comes from an integer resource, so it can differ by device
        // configuration. It is set here because the base onCreate has already bound rvItems.
        rvItems.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.apps_columns)));
    }
}
