/*
 * Holds a latitude/longitude pair as floats and implements Parcelable so the pair can travel in a
 * Bundle or Intent; the no-argument constructor leaves both values at 0.
 */
package com.dalrifen.supe.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordinatesLocation implements Parcelable {
    private float latitude;
    private float longitude;

    public CoordinatesLocation() {

    }

    public CoordinatesLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, latitude first; changing the
     * order on either side would swap the two values.
     */
    protected CoordinatesLocation(Parcel in) {
        latitude = in.readFloat();
        longitude = in.readFloat();
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
    }

    /**
     * The platform uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<CoordinatesLocation> CREATOR = new Creator<CoordinatesLocation>() {
        @Override
        public CoordinatesLocation createFromParcel(Parcel in) {
            return new CoordinatesLocation(in);
        }

        @Override
        public CoordinatesLocation[] newArray(int size) {
            return new CoordinatesLocation[size];
        }
    };
}
