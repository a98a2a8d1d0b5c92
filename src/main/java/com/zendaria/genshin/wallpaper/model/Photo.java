package com.zendaria.genshin.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live wallpaper: when it was added, its thumbnail, the video's path and the video's length.
 * It travels between screens as the "extra_photo" intent extra.
 */
public class Photo implements Parcelable {
    public String created;
    public String thumbnail;
    public String path;
    public String duration;

    public Photo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Reordering only one side swaps
     * values between fields without any error.
     */
    public Photo(Parcel in) {
        created = in.readString();
        thumbnail = in.readString();
        path = in.readString();
        duration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed, and they come back as null.
        dest.writeString(created);
        dest.writeString(thumbnail);
        dest.writeString(path);
        dest.writeString(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
