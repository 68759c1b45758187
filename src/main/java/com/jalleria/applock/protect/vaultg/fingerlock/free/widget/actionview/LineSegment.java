/*
 * Parcelable wrapper around an int array of indexes: the array is written with writeIntArray and
 * read back with createIntArray, so a segment keeps its indexes across a parcel round trip.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

import android.os.Parcel;
import android.os.Parcelable;

public class LineSegment implements Parcelable {
    public int[] indexes;

    public LineSegment(int... indices) {
        // Stores the varargs array itself, so an array passed in directly stays shared with the
        // caller.
        indexes = indices;
    }

    /**
     * With no indices the array is empty and this throws ArrayIndexOutOfBoundsException.
     */
    public int getStartIdx() {
        return indexes[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.indexes);
    }

    private LineSegment(Parcel in) {
        this.indexes = in.createIntArray();
    }

    public static final Parcelable.Creator<LineSegment> CREATOR = new Parcelable.Creator<LineSegment>() {
        @Override
        public LineSegment createFromParcel(Parcel source) {
            return new LineSegment(source);
        }

        @Override
        public LineSegment[] newArray(int size) {
            return new LineSegment[size];
        }
    };
}
