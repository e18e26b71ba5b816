package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 主播一天的工作报告：日期和若干行（名称或图标地址，值）
 */
public class WorkReport implements Parcelable {
    public long time;
    public ArrayList<reportItem> items;

    public WorkReport() {
    }

    protected WorkReport(Parcel in) {
        time = in.readLong();
        items = in.createTypedArrayList(reportItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel in) {
            return new WorkReport(in);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };

    /**
     * A name starting with "http" is shown as an icon.
     */
    public static class reportItem implements Parcelable {
        public String name;
        public String value;

        public reportItem() {
        }

        protected reportItem(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<reportItem> CREATOR = new Creator<reportItem>() {
            @Override
            public reportItem createFromParcel(Parcel in) {
                return new reportItem(in);
            }

            @Override
            public reportItem[] newArray(int size) {
                return new reportItem[size];
            }
        };
    }
}
