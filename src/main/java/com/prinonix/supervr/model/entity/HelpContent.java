package com.prinonix.supervr.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The usage help: a text and the URL of a video.
 */
public class HelpContent {

    @SerializedName("text")
    private String text;

    @SerializedName("video_url")
    private String videoUrl;

    public HelpContent(String text, String videoUrl) {
        this.text = text;
        this.videoUrl = videoUrl;
    }

    public String getText() {
        return text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
