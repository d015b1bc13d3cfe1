/*
 * Describes one downloadable item, read by Gson from JSON and passed between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must keep the same field order: id,
 * title, image, type, downloadUrl, description, preview URLs. If a field is added or moved on only
 * one side, values land in the wrong fields. getContentType maps the raw type string to a
 * ContentType.
 */
package com.prinonix.supervr.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Content implements Parcelable {

    /**
     * Has no SerializedName annotation, so Gson fills it only from a key literally named id. It is
     * parceled but left out of equals.
     */
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    /**
     * Filled from the JSON key preview; may be null, which Arrays.equals and writeStringArray both
     * accept.
     */
    @SerializedName("preview")
    private String[] previewUrls;

    @SerializedName("download_url")
    private String downloadUrl;

    public Content(){}

    protected Content(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        type = in.readString();
        downloadUrl = in.readString();
        description = in.readString();
        previewUrls = in.createStringArray();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreviewUrls(String[] previewUrls) {
        this.previewUrls = previewUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Only exact, case-sensitive matches are mapped: "more_apps" gives APP and "usage" gives HELP.
     * Null or any other string, such as "Usage", gives AVATAR.
     */
    public ContentType getContentType() {
        if (type != null) {
            if (type.equals("more_apps")) return ContentType.APP;
            if (type.equals("usage")) return ContentType.HELP;
        }
        return ContentType.AVATAR;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Compares title, image, type, downloadUrl and description with null-safe checks, then
     * previews by element. id is ignored, so two items that differ only in id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Content content = (Content) o;

        if (title != null ? !title.equals(content.title) : content.title != null) return false;
        if (image != null ? !image.equals(content.image) : content.image != null) return false;
        if (type != null ? !type.equals(content.type) : content.type != null) return false;
        if (downloadUrl != null ? !downloadUrl.equals(content.downloadUrl) : content.downloadUrl != null)
            return false;
        if (description != null ? !description.equals(content.description) : content.description != null)
            return false;
        return Arrays.equals(previewUrls, content.previewUrls);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeString(type);
        parcel.writeString(downloadUrl);
        parcel.writeString(description);
        parcel.writeStringArray(previewUrls);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String[] getPreviewUrls() {
        return previewUrls;
    }
}
