/*
 * Drives the app through Robolectric from its launcher activity and prints, for the screen in
 * front, its visible texts, content descriptions and list sizes, plus a dialog or toast that has
 * newly appeared. A stack of activities tracks which screen is in front. start pushes the launcher
 * and whatever it opens. step handles one tap, pushes any activity of this app that the tap starts
 * and pops finished ones. lastDialog and lastToast persist between show calls, so the dialog
 * header and toast line print only on a change.
 */
package com.prinonix.supervr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would and prints what each screen shows. Not a test: it asserts
 * nothing and is left out of the plain test run (README, Start).
 *
 * -Dtaps="a,b,…" then taps, in order, the view that shows each text (or has it as its content
 * description) on the screen or dialog in front; "back" presses back, "wait" lets time pass, and
 * "restart" closes every screen and launches the app again, with what it has stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AppLauncher {

    /**
     * Screens opened so far, newest on top; peek gives the screen that taps and printing go to.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    private Dialog lastDialog;
    private CharSequence lastToast;

    @Test
    public void launch() throws Exception {
        AppHost.install();
        start();
        // The taps property defaults to empty, so without it only the launch is printed. Blank
        // entries, such as one after a trailing comma, are skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) step(tap.trim());
        }
    }

    /** Launches the app's launcher activity and follows it to the screen that it opens. */
    private void start() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== launch " + launcher.getComponent().getShortClassName());
        screens.push(AppHost.open(launcher));
        show();
        // follow waits up to ten seconds for the launcher to start another activity. If none
        // starts, the launcher stays in front.
        Activity next = AppHost.follow(screens.peek());
        if (next != null) screens.push(next);
        AppHost.settle();
        show();
    }

    private void step(String tap) throws Exception {
        System.out.println("== tap \"" + tap + "\"");
        Activity screen = screens.peek();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing();
        if (tap.equals("restart")) {
            while (!screens.isEmpty()) screens.pop().finish();
            ShadowDialog.reset();
            start();
            return;
        } else if (tap.equals("back")) {
            // Back goes to a showing dialog first, sent as a key press down and then up so the
            // dialog's own back handling runs; otherwise it goes to the screen.
            if (inDialog) {
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                screen.onBackPressed();
            }
        } else if (!tap.equals("wait")) {
            View root = inDialog ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            View target = find(root, tap);
            if (target == null) {
                System.out.println("   nothing shows \"" + tap + "\"");
                return;
            }
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
        }
        AppHost.settle();
        // Only the screen that was in front is asked for a started activity. One outside the app
        // is printed by its URI, with the intent that a chooser wraps.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            Activity opened = AppHost.open(started);
            if (opened == null) {
                System.out.println("   starts outside the app: " + started.toUri(0));
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                if (inner != null) System.out.println("   which holds: " + inner.toUri(0));
            } else {
                screens.push(opened);
                AppHost.settle();
            }
        }
        while (screens.size() > 1 && screens.peek().isFinishing()) screens.pop();
        // Finished screens have just been popped, keeping at least one, so this prints the screen
        // now in front.
        show();
    }

    /**
     * Depth-first search that skips an invisible view together with its children. A view matches
     * on its text or its content description, and the first match in child order wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        Activity screen = screens.peek();
        System.out.println("-- screen " + screen.getClass().getSimpleName() + ": \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            if (dialog != lastDialog) System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "   ");
        }
        lastDialog = dialog;
        // Comparing with the text kept from the last call prints each new toast once. The same
        // text shown twice in a row prints only once.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("-- toast \"" + toast + "\"");
        lastToast = toast;
    }

    /**
     * Prints a view's text if it is non-empty, or else its content description, then visits its
     * children at the same indent. A RecyclerView is also reported by its adapter's item count.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof RecyclerView) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows:");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
