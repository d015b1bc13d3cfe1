package com.prinonix.supervr.model.entity;

import com.google.gson.a.c_2;

/**
 * No setters. Values come from the constructor or from deserialization under the annotated names.
 */
public class DialogPrices {
    @c_2(a = "title")
    private String title;

    @c_2(a = "message")
    private String message;

    @c_2(a = "gif_link")
    private String gifLink;

    @c_2(a = "product")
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
