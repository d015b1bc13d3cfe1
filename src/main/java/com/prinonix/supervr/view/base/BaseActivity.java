/*
 * Base for screens that have a presenter and a toolbar. onCreate sets the layout, binds views,
 * attaches and initializes the presenter, then sets up the toolbar. onStart, onStop and onDestroy
 * forward to the presenter's start, stop and destroy. The presenter must already be assigned when
 * onCreate runs; the Dagger base's onCreate does this through injection.
 */
package com.prinonix.supervr.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

import com.prinonix.supervr.R;

public abstract class BaseActivity<P extends Presenter> extends DaggerAppCompatActivity implements BaseView {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract boolean hasHomeButton();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the views to bind would not exist
        // yet.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        //initialize presenter
        presenter.attachView(this);
        // This runs after attachView, so any view calls made during initialize have a target.
        presenter.initialize();

        // setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout must contain a Toolbar with id toolbar. The up arrow shows only when the
        // subclass asks for it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(hasHomeButton());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionShareApp:
                shareApp();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    /**
     * Start share intent chooser with current app name and link.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // The package name is appended directly after the store_link string to form the link in
        // the shared text.
        String linkText = getString(R.string.share_subject) + "\n"
                + getString(R.string.store_link) + getPackageName();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkText);

        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
    }
}
