package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

/**
 * Stand-in for the Android part of protobuf-javanano (com.google.protobuf.nano.android), which
 * the served protobuf-javanano jar leaves out. Base of the messages that protoc generates with
 * parcelable_messages=true: a message goes into a Parcel as its class name and its encoded bytes.
 */
public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getClass().getName());
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
