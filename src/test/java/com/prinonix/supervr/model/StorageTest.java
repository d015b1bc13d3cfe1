/*
 * Robolectric tests for the storage layer, each part built through the app's own factories. These
 * are the Room ContentDao, the SharedPreferences-backed PrefsStore and a DataRepository that joins
 * them with the remote and raw-resource sources. setUp builds a new DAO on "test.db" and a store
 * on "testPrefs" for each test. Catalogs are parsed with Gson from the same JSON that
 * CatalogServer serves, so stored values match what a launch would save. Room calls run on a
 * worker thread, either through onWorker or subscribeOn(Schedulers.io()) with a blocking wait.
 */
package com.prinonix.supervr.model;

import android.app.Application;

import com.google.gson.Gson;
import com.prinonix.supervr.CatalogServer;
import com.prinonix.supervr.model.database.ContentDao;
import com.prinonix.supervr.model.database.ContentDaoFactory;
import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.model.prefs.PrefsStore;
import com.prinonix.supervr.model.prefs.SharedPrefsStoreFactory;
import com.prinonix.supervr.model.remote.RemoteSourceFactory;
import com.prinonix.supervr.model.source.RawResourceSourceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The storage that the catalog rests on, through the app's own factories. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private Application app;
    private ContentDao dao;
    private PrefsStore prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The factory returns a holder whose get() gives the DAO, which is why the cast is needed.
        dao = (ContentDao) ContentDaoFactory.create(() -> app, () -> "test.db").get();
        prefs = (PrefsStore) SharedPrefsStoreFactory.create(() -> app, () -> "testPrefs").get();
    }

    /** Room refuses the main thread, which is the test's own under Robolectric. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * With no titles the catalog still has one more-app entry, which the app tests below rely on.
     */
    private static Config catalog(String... titles) {
        return new Gson().fromJson(CatalogServer.catalog(titles), Config.class);
    }

    @Test
    public void insertsReplaceStoredRowsAndKeepPreviews() throws Exception {
        Content noPreview = new Content();
        noPreview.setTitle("Plain");
        // All three DAO calls run in one worker task, so the read sees both inserts.
        List<Content> stored = onWorker(() -> {
            dao.insertElements(catalog("A", "B").getContents());
            dao.insertElements(Arrays.asList(catalog("C").getContents().get(0), noPreview));
            return dao.getElements();
        });
        // After the second insert only its two rows remain. C comes first and keeps its download
        // path and preview list, and the row without previews reads back null.
        assertEquals(2, stored.size());
        assertEquals("C", stored.get(0).getTitle());
        assertEquals("files/C.zip", stored.get(0).getDownloadUrl());
        assertArrayEquals(new String[]{"a.png", "b.png"}, stored.get(0).getPreviewUrls());
        assertNull(stored.get(1).getPreviewUrls());

        // Inserting the same app list twice leaves one row, so a repeated app replaces the stored
        // one instead of being added.
        List<MoreApp> apps = onWorker(() -> {
            dao.insertApps(catalog().getMoreApps());
            dao.insertApps(catalog().getMoreApps());
            return dao.getApps();
        });
        assertEquals(1, apps.size());
        assertEquals("com.x", apps.get(0).getMarketId());
    }

    @Test
    public void hasDataCountsElementsOnly() throws Exception {
        // Apps alone don't count as data. One element does, so hasData reflects the element table
        // only.
        assertFalse(onWorker(() -> {
            dao.insertApps(catalog().getMoreApps());
            return dao.hasData();
        }));
        assertTrue(onWorker(() -> {
            dao.insertElements(catalog("A").getContents());
            return dao.hasData();
        }));
    }

    @Test
    public void prefsReadBackWhatWasSavedAndEmptyOtherwise() {
        // Unsaved text fields read back as empty strings, but the version reads back as null.
        assertEquals("", prefs.getDialog().getTitle());
        assertEquals("", prefs.getHelp().getText());
        assertEquals("", prefs.getProduct());
        assertNull(prefs.getVersion());

        // The fourth DialogPrices value, "full", is what getProduct returns afterwards.
        prefs.saveDialog(new DialogPrices("Unlock", "All", "g.gif", "full"));
        prefs.saveHelp(new HelpContent("Look around", "v.mp4"));
        prefs.saveVersion("7");
        assertEquals("Unlock", prefs.getDialog().getTitle());
        assertEquals("g.gif", prefs.getDialog().getGifLink());
        assertEquals("full", prefs.getProduct());
        assertEquals("v.mp4", prefs.getHelp().getVideoUrl());
        assertEquals("7", prefs.getVersion());
    }

    @Test
    public void savedCatalogComesBackFromStorage() {
        // The repository gets the real remote source factory, the raw-resource source, and the
        // test's own prefs and DAO.
        DataRepository repository = DataRepositoryFactory.provideRepository(
                RemoteSourceFactory::createRemoteSource, RawResourceSourceFactory.create(() -> app),
                () -> prefs, () -> dao);
        Config saved = catalog("A", "B");
        repository.saveConfig(saved).subscribeOn(Schedulers.io()).blockingAwait();
        // Dropping the in-memory config makes prepareConfig load the catalog from storage instead
        // of keeping the saved object.
        repository.setConfig(null);
        repository.prepareConfig().subscribeOn(Schedulers.io()).blockingAwait();

        // The contents and apps read back equal to the saved lists. The help text and device id
        // come from the stored catalog JSON.
        assertEquals(saved.getContents(), repository.getContents().blockingFirst());
        assertEquals(saved.getMoreApps(), repository.getMoreApps().blockingFirst());
        assertEquals("Look around", repository.getUsage().blockingFirst().getText());
        assertEquals("full", repository.getDeviceId());
    }
}
