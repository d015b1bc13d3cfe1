/*
 * Holds the title, message, animation link and product value for a prices dialog. Gson fills it
 * from title, message, gif_link and product, or the constructor builds it directly. It has no
 * setters, so the values stay as constructed.
 */
package com.prinonix.supervr.model.entity;

import com.google.gson.annotations.SerializedName;

public class DialogPrices {
    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("gif_link")
    private String gifLink;

    @SerializedName("product")
    private String product;

    public DialogPrices(String title, String message, String gifLink, String product) {
        this.title = title;
        this.message = message;
        this.gifLink = gifLink;
        this.product = product;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getGifLink() {
        return gifLink;
    }

    public String getProduct() {
        return product;
    }
}
