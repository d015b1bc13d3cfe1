/*
 * Holds an update's version, package name, title, message and image link, filled by Gson from the
 * JSON keys named in the annotations and carried between components as a Parcelable. writeToParcel
 * and the Parcel constructor move the five strings in one fixed order, and CREATOR is what the
 * platform calls to rebuild an instance from a Parcel.
 */
package com.prinonix.supervr.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The update record: read by Gson from the server's v.json and from the bundled help resource, and
 * passed to the catalog screen as a Parcelable.
 */
public class UpdateInfo implements Parcelable {

    @SerializedName("version")
    private String version;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("image")
    private String image;

    /**
     * Reads in exactly the order that writeToParcel writes. Reordering either side would shift
     * each value into its neighbour's field.
     */
    protected UpdateInfo(Parcel in) {
        version = in.readString();
        packageName = in.readString();
        title = in.readString();
        message = in.readString();
        image = in.readString();
    }

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    /**
     * Zero because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(version);
        parcel.writeString(packageName);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(image);
    }
}
