/*
 * Robolectric tests that drive the app from its launcher intent through the splash screen to the
 * catalog, with a local catalog server. Each test checks what the user ends up seeing: the catalog
 * rows, the update dialog and the store intent. They also check what the app kept: the paths it
 * requested, the saved preferences, the stored version and whether the database is seeded. setUp
 * takes the application from AppHost.install and starts the server, and tearDown stops it. A run
 * seeds storage first, relaunches, then asserts. The last test drives SplashPresenter alone on a
 * reflective model that gives fixed answers.
 */
package com.prinonix.supervr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.view.activities.main.MainActivity;
import com.prinonix.supervr.view.activities.splash.SplashPresenter;
import com.prinonix.supervr.view.activities.splash.SplashPresenterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's routes, from the launcher activity as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * an empty requested list.
     */
    private final CatalogServer server = new CatalogServer();
    private VrApplication app;

    @Before
    public void setUp() throws Exception {
        // The cast to VrApplication gives the tests its model field, which holds the version and
        // the seeded flag.
        app = (VrApplication) AppHost.install();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The blocking read runs on its own worker thread because the test thread is the main thread
     * under Robolectric. It waits for the result with get().
     */
    private boolean seeded() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> app.model.isDatabaseSeeded().blockingGet()).get();
    }

    /**
     * Mode 0 is private mode. getString returns null for a key that was never written, so the
     * runUntil conditions call equals on the constant to stay null-safe.
     */
    private String stored(String key) {
        return app.getSharedPreferences("avatarPrefs", 0).getString(key, null);
    }

    @Test
    public void firstRunWithServerFetchesSavesAndLists() throws Exception {
        // The server serves version 5 with titles Moon and Mars.
        server.serveCatalog("5", "Moon", "Mars");
        Activity catalog = AppHost.launchToCatalog();

        assertTrue(catalog instanceof MainActivity);
        // Only Mars appears as a row, followed by the two fixed rows. So the first served title is
        // expected to be left out of the list.
        assertEquals(Arrays.asList("Mars", "More apps", "How to use"), AppHost.rowTitles(catalog));
        // On a first run the server gets both requests, /m.json before /v.json.
        assertEquals(Arrays.asList("/m.json", "/v.json"), server.requested);
        // The product is saved after the catalog opens, so the test polls for it instead of
        // reading it once.
        assertTrue(AppHost.runUntil(() -> "full".equals(stored("d_product"))));
        assertEquals("Look around", stored("help_text"));
        assertTrue(seeded());
        assertEquals("5", app.model.getVersion());
    }

    @Test
    public void firstRunWithoutServerUsesBundledCatalog() throws Exception {
        // With the server unreachable, the expected values "Deep Sea", version "1" and
        // "supervr.full" come from the copy bundled with the app.
        CatalogServer.down();
        Activity catalog = AppHost.launchToCatalog();

        assertEquals(Arrays.asList("Deep Sea", "More apps", "How to use"), AppHost.rowTitles(catalog));
        assertEquals("1", app.model.getVersion());
        assertTrue(AppHost.runUntil(() -> "supervr.full".equals(stored("d_product"))));
        assertTrue(seeded());
    }

    @Test
    public void laterRunWithSameVersionReadsStoredCatalog() throws Exception {
        server.serveCatalog("5", "Moon", "Mars");
        AppHost.launchToCatalog();
        assertTrue(AppHost.runUntil(() -> "full".equals(stored("d_product"))));
        // The server keeps version 5 but now lists other titles. Rows that still show Mars prove
        // the second launch read the stored copy.
        server.serveCatalog("5", "Venus", "Saturn");
        server.requested.clear();

        Activity catalog = AppHost.launchToCatalog();
        assertEquals(Arrays.asList("Mars", "More apps", "How to use"), AppHost.rowTitles(catalog));
        // With an unchanged version, only the version file is fetched, and no update dialog is
        // shown.
        assertEquals(Arrays.asList("/v.json"), server.requested);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterRunWithoutServerReadsStoredCatalog() throws Exception {
        server.serveCatalog("5", "Moon", "Mars");
        AppHost.launchToCatalog();
        assertTrue(AppHost.runUntil(() -> "full".equals(stored("d_product"))));
        // The server goes down only after a first run has stored version 5, so the stored catalog
        // is what is left to read.
        CatalogServer.down();

        Activity catalog = AppHost.launchToCatalog();
        assertEquals(Arrays.asList("Mars", "More apps", "How to use"), AppHost.rowTitles(catalog));
        assertEquals("5", app.model.getVersion());
    }

    @Test
    public void laterRunWithNewVersionReplacesCatalogAndOffersUpdate() throws Exception {
        server.serveCatalog("5", "Moon", "Mars");
        AppHost.launchToCatalog();
        assertTrue(AppHost.runUntil(() -> "full".equals(stored("d_product"))));
        // A higher version on the server means the stored catalog is replaced by Saturn and Pluto.
        // An update dialog for version 6 is then expected.
        server.serveCatalog("6", "Venus", "Saturn", "Pluto");

        Activity catalog = AppHost.launchToCatalog();
        assertEquals(Arrays.asList("Saturn", "Pluto", "More apps", "How to use"), AppHost.rowTitles(catalog));
        assertEquals("6", app.model.getVersion());
        // The dialog appears after the catalog, so the test waits for it to exist before reading
        // its views.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("Version 6", ((TextView) update.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("New in 6", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        TextView updateButton = update.findViewById(R.id.btn_action);
        assertEquals("Update", updateButton.getText().toString());
        // Clicking Update must both close the dialog and start a view intent for the app's store
        // page.
        updateButton.performClick();
        assertFalse(update.isShowing());
        Intent store = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.prinonix.supervr", store.getDataString());
    }

    @Test
    public void splashStaysItsMinimumTimeThenOpensCatalogAndFinishes() throws Exception {
        server.serveCatalog("5", "Moon");
        Activity splash = AppHost.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long start = SystemClock.uptimeMillis();
        // Up to 100 rounds, about 2 s in all, lets background work finish on real threads. The
        // loop stops as soon as the main looper holds a delayed task, which is the splash's wait.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Before that delay runs, the splash must not have started anything or be finishing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advancing the looper clock by 3000 ms runs the delayed task. It also moves SystemClock
        // forward, which the final check relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // At least 1000 ms must have passed on the looper clock before the catalog opened.
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
    }

    @Test
    public void splashMovesOnWhenNoSourceAnswers() throws Exception {
        // First run: no server and no readable bundled catalog.
        IOException down = new IOException("down");
        // A mutable copy is needed because Map.of is immutable and the second case adds answers
        // with putAll. Any model method not named here gets null from the proxy.
        Map<String, Object> answers = new HashMap<>(Map.of("isDatabaseSeeded", Single.just(false),
                "fetchConfig", Observable.error(down), "loadCachedConfig", Observable.error(down),
                "prepareConfig", Completable.complete()));
        // Both the fetch and the bundled read fail here, yet the presenter must still reach
        // showing update info.
        assertTrue(showsVersion(answers));
        // The bundled catalog, but no version from the server or the bundled copy.
        answers.putAll(Map.of("loadCachedConfig", Observable.just(new Config()), "saveConfig", Completable.complete(),
                "fetchDetails", Observable.error(down), "getLocalDetails", Observable.error(down)));
        // The bundled catalog now loads, but neither source gives details. The presenter must
        // still move on.
        assertTrue(showsVersion(answers));
    }

    /** Runs the splash presenter on a model that gives these answers, by method name. */
    private static boolean showsVersion(Map<String, Object> answers) throws Exception {
        // Each call on the proxy returns the answer stored under the called method's name, with no
        // regard to its arguments.
        DataHelper data = (DataHelper) Proxy.newProxyInstance(DataHelper.class.getClassLoader(),
                new Class<?>[]{DataHelper.class}, (proxy, method, args) -> answers.get(method.getName()));
        SplashPresenter presenter = SplashPresenterFactory.newSplashPresenter(() -> data);
        boolean[] shown = new boolean[1];
        // The view counts any showing of update info, whatever its content.
        presenter.attachView(updateInfo -> shown[0] = true);
        presenter.initialize();
        // Returns whether the flag was set within the wait that runUntil allows.
        return AppHost.runUntil(() -> shown[0]);
    }
}
