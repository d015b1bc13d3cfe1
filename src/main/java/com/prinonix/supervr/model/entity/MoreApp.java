/*
 * Describes one entry of the more-apps list. Gson fills it from the JSON keys market_id, title and
 * icon. id carries no annotation and is otherwise set through setId.
 */
package com.prinonix.supervr.model.entity;

import com.google.gson.annotations.SerializedName;

public class MoreApp {

    @SerializedName("market_id")
    private String marketId;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    /**
     * Not part of equals, so changing it does not change equality.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketId() {
        return marketId;
    }


    /**
     * Compares title, icon and marketId with null-safe checks, where a null matches only a null.
     * id is ignored, so two entries differing only in id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoreApp moreApp = (MoreApp) o;

        if (title != null ? !title.equals(moreApp.title) : moreApp.title != null) return false;
        if (icon != null ? !icon.equals(moreApp.icon) : moreApp.icon != null) return false;
        return marketId != null ? marketId.equals(moreApp.marketId) : moreApp.marketId == null;
    }
}
