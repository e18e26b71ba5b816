package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播视频：封面、视频地址、校验和（视频的标识）、价格和是否免费。私密视频未购买时 videoUrl 为空。
 */
public class AnchorVideoInfo implements Parcelable {
    public String thumbnailUrl;
    public String videoUrl;
    public String checkSum;
    public int price;
    public boolean isFree;

    public AnchorVideoInfo() {
    }

    public AnchorVideoInfo(String thumbnailUrl, String videoUrl, String checkSum) {
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.checkSum = checkSum;
    }

    public AnchorVideoInfo(String thumbnailUrl, String videoUrl, String checkSum, boolean isFree) {
        this(thumbnailUrl, videoUrl, checkSum);
        this.isFree = isFree;
    }

    protected AnchorVideoInfo(Parcel in) {
        thumbnailUrl = in.readString();
        videoUrl = in.readString();
        checkSum = in.readString();
        price = in.readInt();
        isFree = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(videoUrl);
        dest.writeString(checkSum);
        dest.writeInt(price);
        dest.writeByte((byte) (isFree ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };
}
