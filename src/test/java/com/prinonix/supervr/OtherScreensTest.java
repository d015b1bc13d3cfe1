/*
 * Checks the more-apps, details and help screens as they open from the catalog. setUp owns the
 * product full, so every avatar row is unlocked. It serves a 64 KiB file of seeded random bytes as
 * Moon's zip and launches to the catalog. The zip is throttled to 8 KiB every 40 ms, so eight
 * chunks take about 320 ms and the download shows progress between 0 and 100. Mars has no served
 * zip, so its download gets a 404.
 */
package com.prinonix.supervr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.source.StoragePaths;
import com.prinonix.supervr.view.activities.details.DetailsActivity;
import com.prinonix.supervr.view.activities.help.HelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The more-apps, details and help screens, reached from the catalog as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private final CatalogServer server = new CatalogServer();
    /**
     * Seed 3 makes the bytes the same on every run, so the saved file can be compared byte for
     * byte.
     */
    private final byte[] file = new byte[64 * 1024];
    private Activity catalog;

    @Before
    public void setUp() throws Exception {
        CatalogScreenTest.Billing billing = new CatalogScreenTest.Billing();
        billing.owned.add("full");
        AppHost.install(billing);
        new Random(3).nextBytes(file);
        server.start().serveCatalog("5", "Moon", "Mars").files.put("/files/Moon.zip",
                new MockResponse().setBody(new Buffer().write(file)).throttleBody(8 * 1024, 40, TimeUnit.MILLISECONDS));
        catalog = AppHost.launchToCatalog();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Taps the row and opens, as the system would, the activity that the tap started.
     */
    private Activity open(String row) throws Exception {
        AppHost.tapRow(catalog, row);
        return AppHost.open(shadowOf(catalog).getNextStartedActivity());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the action button and lets the download run, noting the progress that the dialog shows. */
    private static List<Integer> download(Activity details) throws Exception {
        List<Integer> progress = new ArrayList<>();
        details.findViewById(R.id.btAction).performClick();
        AppHost.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ProgressDialog) progress.add(((ProgressDialog) dialog).getProgress());
            return ShadowToast.getTextOfLatestToast() != null;
        });
        return progress;
    }

    @Test
    public void moreAppsShowsGridOfStoredAppsAndOpensStorePage() throws Exception {
        Activity apps = open("More apps");
        assertEquals("More apps", apps.getTitle().toString());
        RecyclerView grid = apps.findViewById(R.id.rvItems);
        // The grid's column count must come from the apps_columns resource.
        assertEquals(apps.getResources().getInteger(R.integer.apps_columns), ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(AppHost.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));

        RecyclerView.ViewHolder row = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(row, 0);
        assertEquals("X", ((TextView) row.itemView.findViewById(R.id.tvApp)).getText().toString());
        row.itemView.findViewById(R.id.clApp).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.x", store.getDataString());
    }

    @Test
    public void detailsShowItemAndDownloadItWithProgress() throws Exception {
        // Granting write permission beforehand lets the button start the download without asking.
        shadowOf(catalog.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity details = open("Moon");
        assertEquals("Moon", details.getTitle().toString());
        assertEquals("About Moon", text(details, R.id.tvInfoMessage));
        assertEquals(2, ((ViewPager) details.findViewById(R.id.vpPreview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btAction).getVisibility());

        List<Integer> progress = download(details);
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast());
        // At least one reading strictly between 0 and 100 shows that progress was reported during
        // the transfer, not only at its end.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 100));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(file, Files.readAllBytes(new File(StoragePaths.DOWNLOADS_PATH, "Moon.zip").toPath()));
        assertTrue(server.requested.contains("/files/Moon.zip"));
    }

    @Test
    public void downloadAsksForStoragePermissionAndStartsWhenGranted() throws Exception {
        Activity details = open("Moon");
        details.findViewById(R.id.btAction).performClick();
        // Without the permission, the tap asks for it under request code 209. A denial leaves the
        // zip unrequested; a later grant answered to the same code starts the download.
        assertEquals(209, shadowOf(details).getLastRequestedPermission().requestCode);
        details.onRequestPermissionsResult(209, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.settle();
        assertFalse(server.requested.contains("/files/Moon.zip"));

        shadowOf(catalog.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.onRequestPermissionsResult(209, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadsTellConnectionFromOtherErrors() throws Exception {
        shadowOf(catalog.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mars's missing zip yields Download error. Stopping the server before Moon's download
        // yields Connection error, so the two messages tell a failed connection from a failed
        // answer.
        download(open("Mars"));
        assertEquals("Download error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity details = open("Moon");
        server.stop();
        ShadowToast.reset();
        download(details);
        assertEquals("Connection error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsWithoutDownloadUrlHideActionButton() throws Exception {
        // An item built here with no download URL; DetailsActivity.start launches it from the
        // catalog, and follow opens the started screen.
        Content item = new Content();
        item.setTitle("Still");
        item.setDescription("Nothing to fetch");
        item.setPreviewUrls(new String[]{"a.png"});
        DetailsActivity.start(catalog, item);
        Activity details = AppHost.follow(catalog);
        assertEquals("Nothing to fetch", text(details, R.id.tvInfoMessage));
        assertEquals(View.GONE, details.findViewById(R.id.btAction).getVisibility());
    }

    @Test
    public void helpShowsStoredTextAndPlaysVideo() throws Exception {
        Activity help = open("How to use");
        // The help text arrives asynchronously, so it is polled. The video path must be the served
        // video_url, playback must have started, and a media controller must be attached.
        assertTrue(AppHost.runUntil(() -> text(help, R.id.tvDescription).equals("Look around")));
        VideoView video = help.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("v.mp4", shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
    }

    @Test
    public void helpTurnsBeforeItsContentLoads() throws Exception {
        // Every io scheduler is replaced by one TestScheduler, so the help content's work
        // scheduled on io stays queued while the screen turns to landscape and back. reset in
        // finally restores the schedulers for later tests.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        try {
            ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
            RuntimeEnvironment.setQualifiers("+land");
            help.configurationChange();
            RuntimeEnvironment.setQualifiers("+port");
            help.configurationChange();
            // The main looper is idled before the held actions run. The text must then reach the
            // activity that the controller now holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            held.triggerActions();
            assertTrue(AppHost.runUntil(() -> text(help.get(), R.id.tvDescription).equals("Look around")));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
