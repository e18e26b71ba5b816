package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

/**
 * Stand-in for the Android part of protobuf-javanano (see ParcelableMessageNano): the CREATOR of
 * each generated message, reading back what ParcelableMessageNano.writeToParcel wrote.
 */
public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {

    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        try {
            T message = (T) Class.forName(className, true, clazz.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            return MessageNano.mergeFrom(message, data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("bad message in parcel: " + className, e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no message class " + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}
