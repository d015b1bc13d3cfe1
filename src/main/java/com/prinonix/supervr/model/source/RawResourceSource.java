/*
 * Loads the help and dialog JSON bundled as raw resources and parses it with Gson into UpdateInfo
 * and Config, each wrapped in a single-item Observable.
 */
package com.prinonix.supervr.model.source;

import android.content.Context;

import io.reactivex.Observable;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.util.ResourceReader;
import com.google.gson.Gson;

public class RawResourceSource implements ResourceSource {

    private Context context;

    public RawResourceSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<UpdateInfo> loadHelp() {
        // fromCallable defers the read until subscription and runs it on the subscribing thread; a
        // thrown exception becomes an error signal.
        return Observable.fromCallable(this::readHelp);
    }

    @Override
    public Observable<Config> loadDialog() {
        return Observable.fromCallable(this::readDialog);
    }

    private Config readDialog() throws Exception {
        String dialogString = ResourceReader.readRawResource(context, R.raw.dialog);
        Gson gson = new Gson();
        // If the resource reads as an empty string, Gson returns null, and fromCallable reports
        // that as an error instead of emitting an item.
        return gson.fromJson(dialogString, Config.class);
    }

    private UpdateInfo readHelp() throws Exception {
        String helpString = ResourceReader.readRawResource(context, R.raw.help);
        Gson gson = new Gson();
        return gson.fromJson(helpString, UpdateInfo.class);
    }
}
