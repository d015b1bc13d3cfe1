/*
 * Serves bodies from an in-memory map through a MockWebServer and records every requested path.
 * start sets the supervr.server property to the server's base URL, so it must run before the app
 * is launched. Paths missing from files get a 404, which is how Mars's download fails in the
 * tests.
 */
package com.prinonix.supervr;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A test's own server on this machine, to which the app is pointed through supervr.server. */
public class CatalogServer extends Dispatcher {

    /**
     * MockWebServer logs through this logger. Raising its level to WARNING keeps per-request info
     * lines out of test output. Holding it in a static field keeps the logger, and with it the
     * level, from being garbage collected.
     */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    public final MockWebServer server = new MockWebServer();
    /**
     * Concurrent collections, because dispatch runs on the server's threads while tests add
     * entries and read requested from the test thread.
     */
    public final Map<String, MockResponse> files = new ConcurrentHashMap<>();
    public final List<String> requested = new CopyOnWriteArrayList<>();

    public CatalogServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("supervr.server", server.url("/").toString());
        return this;
    }

    /** Points the app at a port of this machine where nothing listens. */
    public static void down() throws IOException {
        // Port 0 lets the system pick a free port. The socket is closed when the try ends, so
        // nothing listens at the address the property then names.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("supervr.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    public CatalogServer serve(String path, String body) {
        files.put(path, new MockResponse().setBody(body));
        return this;
    }

    /** Serves a catalog with these avatars, "More apps" and "How to use", at this version. */
    public CatalogServer serveCatalog(String version, String... avatars) {
        // For version 5 the update record reads version "5", title "Version 5" and message "New in
        // 5".
        return serve("/v.json", "{\"version\":\"" + version + "\",\"package_name\":\"com.prinonix.supervr\","
                + "\"title\":\"Version " + version + "\",\"message\":\"New in " + version + "\",\"image\":\"u.gif\"}")
                .serve("/m.json", catalog(avatars));
    }

    /**
     * Each avatar becomes an item with description About <title>, two previews and download URL
     * files/<title>.zip. The More apps and How to use items follow, then the usage help, one more
     * app X and the buy dialog texts for product full. Titles are inserted without escaping.
     */
    public static String catalog(String... avatars) {
        StringBuilder items = new StringBuilder();
        for (String title : avatars) {
            items.append("{\"title\":\"").append(title).append("\",\"image\":\"i.png\",\"description\":\"About ")
                    .append(title).append("\",\"preview\":[\"a.png\",\"b.png\"],\"download_url\":\"files/")
                    .append(title).append(".zip\"},");
        }
        return "{\"content\":[" + items + "{\"title\":\"More apps\",\"type\":\"more_apps\"},"
                + "{\"title\":\"How to use\",\"type\":\"usage\"}],"
                + "\"usage\":{\"text\":\"Look around\",\"video_url\":\"v.mp4\"},"
                + "\"more_apps\":[{\"market_id\":\"com.x\",\"title\":\"X\",\"icon\":\"x.png\"}],"
                + "\"dialog_prices\":{\"title\":\"Unlock\",\"message\":\"All\",\"gif_link\":\"g.gif\",\"product\":\"full\"}}";
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requested.add(request.getPath());
        MockResponse file = files.get(request.getPath());
        return file != null ? file : new MockResponse().setResponseCode(404);
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
