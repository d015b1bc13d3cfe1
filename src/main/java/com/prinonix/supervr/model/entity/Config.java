/*
 * Holds the whole app configuration as one object: the content list, usage help, more-apps list
 * and dialog prices. Gson fills it from the JSON keys content, usage, more_apps and dialog_prices,
 * or the four-argument constructor assembles it from stored parts.
 */
package com.prinonix.supervr.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    @SerializedName("content")
    private List<Content> contents;

    @SerializedName("usage")
    private HelpContent usage;

    @SerializedName("more_apps")
    private List<MoreApp> moreApps;

    @SerializedName("dialog_prices")
    private DialogPrices dialogPrices;

    /**
     * Lets Gson create the object; any JSON key that is absent leaves its field null.
     */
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
