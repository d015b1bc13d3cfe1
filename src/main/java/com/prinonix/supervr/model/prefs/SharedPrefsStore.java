/*
 * Stores each field of the dialog and help objects under its own SharedPreferences key in one
 * private preferences file, and rebuilds the objects from those keys on read. The getters never
 * fail on missing keys: dialog and help fields fall back to EMPTY, while the version falls back to
 * null.
 */
package com.prinonix.supervr.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;

public class SharedPrefsStore implements PrefsStore {
    final private String EMPTY = "";
    final private String KEY_VERSION = "vers";

    final private String KEY_DIALOG_TITLE = "d_title";
    final private String KEY_DIALOG_MESSAGE = "d_message";
    final private String KEY_DIALOG_GIF = "d_gif";
    final private String KEY_DIALOG_PRODUCT = "d_product";

    final private String KEY_HELP_TEXT = "help_text";
    final private String KEY_HELP_VIDEO_URL = "help_video_url";

    private final SharedPreferences preferences;

    SharedPrefsStore(Context context, String prefsName) {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getVersion() {
        // Null until saveVersion has run once, so callers can tell a version that was never saved
        // from any stored version.
        return preferences.getString(KEY_VERSION, null);
    }

    @Override
    public void saveDialog(DialogPrices dialog) {
        SharedPreferences.Editor edit = preferences.edit();
        // One editor commits all four fields together; apply() updates memory at once and writes
        // to disk in the background. A null value from a getter removes that key, so it later
        // reads back as the default.
        edit.putString(KEY_DIALOG_TITLE, dialog.getTitle())
                .putString(KEY_DIALOG_MESSAGE, dialog.getMessage())
                .putString(KEY_DIALOG_GIF, dialog.getGifLink())
                .putString(KEY_DIALOG_PRODUCT, dialog.getProduct())
                .apply();
    }

    @Override
    public void saveHelp(HelpContent help) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_HELP_TEXT, help.getText())
                .putString(KEY_HELP_VIDEO_URL, help.getVideoUrl())
                .apply();
    }

    @Override
    public void saveVersion(String version) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_VERSION, version).apply();
    }

    @Override
    public DialogPrices getDialog() {
        return new DialogPrices(
                preferences.getString(KEY_DIALOG_TITLE, EMPTY),
                preferences.getString(KEY_DIALOG_MESSAGE, EMPTY),
                preferences.getString(KEY_DIALOG_GIF, EMPTY),
                preferences.getString(KEY_DIALOG_PRODUCT, EMPTY)
        );
    }

    @Override
    public HelpContent getHelp() {
        return new HelpContent(
                preferences.getString(KEY_HELP_TEXT, EMPTY),
                preferences.getString(KEY_HELP_VIDEO_URL, EMPTY)
        );
    }

    @Override
    public String getProduct() {
        // Reads the same key that saveDialog writes the product to, so the result matches
        // getDialog().getProduct() without building the object.
        return preferences.getString(KEY_DIALOG_PRODUCT, "");
    }
}
