package com.prinonix.supervr;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.UnpaidBillingService;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that a device plays and Robolectric doesn't: the manifest's content provider,
 * the store's billing service, and time passing while the app's background work runs.
 */
public final class AppHost {

    public static final Intent BILLING = new Intent("com.android.vending.billing.InAppBillingService.BIND")
            .setPackage("com.android.vending");

    private AppHost() {
    }

    /** Creates the declared provider and binds the billing intent to the given service binder. */
    public static Application install(IBinder billing) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(BILLING,
                new ComponentName("com.android.vending", "BillingService"), billing);
        return app;
    }

    public static Application install() {
        return install(new UnpaidBillingService(RuntimeEnvironment.getApplication()));
    }

    /** Lets background threads and the main looper run, for up to ten seconds, until done is true. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        return run(done, 400);
    }

    private static boolean run(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** Lets the app run for a while, with nothing in particular to wait for. */
    public static void settle() throws InterruptedException {
        run(() -> false, 40);
    }

    /** Waits for the given activity to start another one, then creates, starts and resumes it. */
    public static Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) return null;
        return open(next[0]);
    }

    /** The titles that the catalog screen's rows show, bound through its own adapter. */
    public static List<String> rowTitles(Activity screen) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(screen)) titles.add(((TextView) row.findViewById(R.id.tv_element)).getText().toString());
        return titles;
    }

    /** Taps the catalog row that shows this title. */
    public static void tapRow(Activity screen, String title) {
        for (View row : rows(screen)) {
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_element)).getText())) {
                row.findViewById(R.id.cv_element).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    private static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rvItems);
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    /** Starts the launcher activity and follows it to the catalog screen, once that lists its rows. */
    public static Activity launchToCatalog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity catalog = follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        runUntil(() -> !rowTitles(catalog).isEmpty());
        return catalog;
    }

    /** Opens an activity of this app for the intent, as the system would; null for another app's. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
