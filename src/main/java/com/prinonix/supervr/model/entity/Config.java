package com.prinonix.supervr.model.entity;

import com.google.gson.a.c_2;

import java.util.List;

/**
 * Holds the four parts that DataRepository saves and rebuilds. The no-argument constructor leaves
 * all of them null.
 */
public class Config {

    @c_2(a = "content")
    private List<Content> contents;

    @c_2(a = "usage")
    private HelpContent usage;

    @c_2(a = "more_apps")
    private List<MoreApp> moreApps;

    @c_2(a = "dialog_prices")
    private DialogPrices dialogPrices;

    public Config(){}

    public Config(List<Content> contents, HelpContent usage, List<MoreApp> moreApps, DialogPrices dialogPrices) {
        this.contents = contents;
        this.usage = usage;
        this.moreApps = moreApps;
        this.dialogPrices = dialogPrices;
    }

    public DialogPrices getDialogPrices() {
        return dialogPrices;
    }

    public List<Content> getContents() {
        return contents;
    }

    public HelpContent getUsage() {
        return usage;
    }

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }
}
