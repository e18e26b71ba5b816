package com.lorvavan.chat.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid picture or video waiting to be unlocked: its price in coins, the message, the peer, and
 * what the unlock request reports. type is "private_img" or "private_video".
 */
public class UnlockMessageModel implements Parcelable {
    public int price;
    public String messageId;
    public String targetJid;
    public String category;
    public String type;
    public String url;

    public UnlockMessageModel(int price, String messageId, String targetJid, String category, String type, String url) {
        this.price = price;
        this.messageId = messageId;
        this.targetJid = targetJid;
        this.category = category;
        this.type = type;
        this.url = url;
    }

    protected UnlockMessageModel(Parcel in) {
        price = in.readInt();
        messageId = in.readString();
        targetJid = in.readString();
        category = in.readString();
        type = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeString(messageId);
        dest.writeString(targetJid);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
        @Override
        public UnlockMessageModel createFromParcel(Parcel in) {
            return new UnlockMessageModel(in);
        }

        @Override
        public UnlockMessageModel[] newArray(int size) {
            return new UnlockMessageModel[size];
        }
    };
}
