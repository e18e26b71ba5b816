/*
 * Holds a chat user's profile as an observable, parcelable value and converts it to and from the
 * SDK User record and a JSON extension string. Static convert(User) builds a fresh profile through
 * covert, convert(jid, extData) parses JSON into a key map read by the static metaStringForKey
 * helpers, and reverse or reverseCurrentUer copy fields back onto a User. Setters that call
 * notifyPropertyChanged let data-bound views refresh. Roster strings become ROSTER_* codes through
 * getRosterType and go back through getRosterTypeString, and static predicates decide messaging
 * and video permissions from those codes. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.lorvavan.chat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.JsonHelper;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile extends BaseObservable implements Parcelable, Cloneable {

    /**
     * Gender codes stored in gender; getGender(Map) maps "male" and "female" to MALE and FEMALE
     * and anything else, a missing key included, to UNKNOWN.
     */
    public static final int UNKNOWN = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    /**
     * Roster codes held in rosterType; getRosterType parses "to", "from", "both" and "remove" into
     * these, and any other string or null gives ROSTER_NONE.
     */
    public static final int ROSTER_NONE = 0;
    public static final int ROSTER_TO = 1;
    public static final int ROSTER_FROM = 2;
    public static final int ROSTER_BOTH = 3;
    public static final int ROSTER_REMOVE = 4;

    /**
     * Set only through setVChatId and the parcel; neither convert path nor reverse touches it,
     * though equals and hashCode include it.
     */
    private String vChatId;
    /**
     * Carries the User entity id in covert and reverse, and the jid argument in convert(jid,
     * extData).
     */
    private String jId;
    private String avatarUrl;
    private String name;
    private String remarkName;
    private String email;
    private int gender;
    /**
     * Stays null when no date is given or the stored date string fails to parse, because both
     * convert paths swallow the parse exception.
     */
    private Birthday birthday;
    private String countryCode;
    private String timeZone;
    /**
     * Milliseconds from Date.getTime in covert; stays at its previous value, 0 on a fresh profile,
     * when the User has no last-online date.
     */
    private long lastOnlineTime;
    private boolean isOnline;
    private String phoneNumber;
    /**
     * Starts as an empty list because the parcel constructor fills it with readStringList, which
     * reads into an existing list instead of assigning a new one; albums below relies on the same.
     */
    private List<String> tags = new ArrayList<>();
    private String about;
    private String talent;
    private String welcome;
    private List<String> albums = new ArrayList<>();
    private AnchorVideoInfo video;

    /**
     * One of the ROSTER_* codes.
     */
    private int rosterType;
    /**
     * Opaque extension strings copied unchanged between profile and User; of these only setExt1
     * notifies observers.
     */
    private String ext1;
    private long likedCount;
    private boolean isVip;

    private String deviceCountry;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    public UserProfile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a parcel carries no field
     * names, so reordering one side alone shifts every later value into the wrong field.
     * likedCount comes before lastOnlineTime, and booleans arrive as int 1 or 0.
     */
    protected UserProfile(Parcel in) {
        vChatId = in.readString();
        jId = in.readString();
        avatarUrl = in.readString();
        name = in.readString();
        remarkName = in.readString();
        email = in.readString();
        gender = in.readInt();
        birthday = in.readParcelable(Birthday.class.getClassLoader());
        countryCode = in.readString();
        timeZone = in.readString();
        likedCount = in.readLong();
        lastOnlineTime = in.readLong();
        isOnline = in.readInt() == 1;
        phoneNumber = in.readString();
        rosterType = in.readInt();
        // Appends into the empty list from the field initializer.
        in.readStringList(tags);
        about = in.readString();
        talent = in.readString();
        welcome = in.readString();
        in.readStringList(albums);
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
        ext1 = in.readString();
        isVip = in.readInt() == 1;
        deviceCountry = in.readString();
        ext2 = in.readString();
        ext3 = in.readString();
        ext4 = in.readString();
        ext5 = in.readString();
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * setVip, setAlbums, setVideo, setDeviceCountry and setExt2 to setExt5 do not call
     * notifyPropertyChanged, so changes made through them are not pushed to observers of this
     * BaseObservable.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getVChatId() {
        return vChatId;
    }

    public void setVChatId(String vchatId) {
        vChatId = vchatId;
        notifyPropertyChanged(65);
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jid) {
        this.jId = jid;
        notifyPropertyChanged(20);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(21);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(34);
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyPropertyChanged(41);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(54);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        notifyPropertyChanged(39);
    }

    public Birthday getBirthday() {
        return birthday;
    }

    public void setBirthday(Birthday birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(36);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(46);
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        notifyPropertyChanged(22);
    }

    public long getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(long likedCount) {
        this.likedCount = likedCount;
        notifyPropertyChanged(60);
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
        notifyPropertyChanged(73);
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
        notifyPropertyChanged(74);
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here and in equals.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(28);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(29);
    }

    public int getRosterType() {
        return rosterType;
    }

    public void setRosterType(int rosterType) {
        this.rosterType = rosterType;
        notifyPropertyChanged(40);
    }

    public List<String> getAlbums() {
        return albums;
    }

    /**
     * Keeps the given list as is; a list from getAlbums(Map) built by Arrays.asList is fixed-size,
     * so adding to it throws.
     */
    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public AnchorVideoInfo getVideo() {
        return video;
    }

    public void setVideo(AnchorVideoInfo video) {
        this.video = video;
    }

    /**
     * Compares identity, name fields, contact data, birthday, gender, likes, location, presence,
     * tags and roster; about, talent, welcome, albums, video, the vip flag, device country and the
     * ext strings are ignored, so profiles that differ only there are equal. TextUtils.equals
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserProfile that = (UserProfile) o;
        // Two null birthdays match; one null and one set do not.
        boolean sameBirthday = getBirthday() == null ? that.getBirthday() == null : getBirthday().equals(that.getBirthday());
        return TextUtils.equals(getVChatId(), that.getVChatId()) && TextUtils.equals(getJId(), that.getJId()) && TextUtils.equals(getName(), that.getName()) && TextUtils.equals(getRemarkName(), that.getRemarkName()) && TextUtils.equals(getAvatarUrl(), that.getAvatarUrl()) && TextUtils.equals(getEmail(), that.getEmail()) && TextUtils.equals(getPhoneNumber(), that.getPhoneNumber()) && sameBirthday && getGender() == that.getGender() && getLikedCount() == that.getLikedCount() && TextUtils.equals(getCountryCode(), that.getCountryCode()) && TextUtils.equals(getTimeZone(), that.getTimeZone()) && isOnline() == that.isOnline() && getLastOnlineTime() == that.getLastOnlineTime() && getTags().equals(that.getTags()) && getRosterType() == that.getRosterType();
    }

    @Override
    public int hashCode() {
        Birthday b = getBirthday();
        // Hashes the birthday by its three ints, since Birthday does not override hashCode; a null
        // birthday contributes 0.
        int birthdayHash = b == null ? 0 : Arrays.hashCode(new int[]{b.year, b.month, b.day});
        // Primitive values are boxed into the array, so the hash mixes the same fields that equals
        // compares.
        return Arrays.hashCode(new Object[]{getVChatId(), getJId(), getName(), getRemarkName(), getAvatarUrl(), getEmail(), getPhoneNumber(), birthdayHash, getGender(), getLikedCount(), getCountryCode(), getTimeZone(), isOnline(), getLastOnlineTime(), getTags(), getRosterType()});
    }

    /**
     * Builds a short log string such as profile{jid:u1 name:Ann roster:both}; null fields print as
     * "null", and a null profile throws NullPointerException.
     */
    public static String formatProfile(UserProfile profile) {
        StringBuffer buf = new StringBuffer();
        buf.append("profile{").append("jid:").append(profile.jId)
                .append(" name:").append(profile.name)
                .append(" roster:").append(getRosterTypeString(profile.getRosterType()))
                .append("}");
        return buf.toString();
    }

    /**
     * Returns null for a null user, otherwise a new profile filled by covert.
     */
    public static UserProfile convert(User user) {
        if (user == null) {
            return null;
        }
        UserProfile userProfile = new UserProfile();
        userProfile.covert(user);
        return userProfile;
    }

    /**
     * Casts the stored value to String, so a non-string value under the key throws
     * ClassCastException; a missing key gives null. The map itself must not be null.
     */
    public static String metaStringForKey(String key, Map<String, Object> map) {
        return (String) map.get(key);
    }

    /**
     * Matching is case-sensitive, so "Male" yields UNKNOWN.
     */
    public static int getGender(Map<String, Object> map) {
        String genderString = metaStringForKey("gender", map);
        if (TextUtils.equals(genderString, "male")) {
            return MALE;
        } else if (TextUtils.equals(genderString, "female")) {
            return FEMALE;
        }
        return UNKNOWN;
    }

    /**
     * Splits a comma-joined string, e.g. "a,b" gives [a, b] and "" gives one empty entry; a
     * missing key gives an empty mutable list instead.
     */
    public static List<String> getAlbums(Map<String, Object> map) {
        String albumString = metaStringForKey("albums", map);
        if (albumString != null) {
            return Arrays.asList(albumString.split(","));
        }
        return new ArrayList<>(0);

    }

    /**
     * Needs a comma-joined string whose part count is a positive multiple of three and uses only
     * the first three parts, so "x,y,z" gives one info while "x,y" gives null; split drops
     * trailing empty parts, so "x,y," also gives null.
     */
    public static AnchorVideoInfo getVideo(Map<String, Object> map) {
        String videoString = metaStringForKey("video", map);
        if (videoString != null) {
            String[] videoInfo = videoString.split(",");
            if (videoInfo.length > 0 && videoInfo.length % 3 == 0) {
                return new AnchorVideoInfo(videoInfo[0], videoInfo[1], videoInfo[2], true);
            }
        }
        return null;
    }

    /**
     * Returns null only for null or empty extData; malformed JSON still yields a profile carrying
     * the jid, UNKNOWN gender, an empty album list and null for the other JSON-fed fields.
     */
    public static UserProfile convert(String jid, String extData) {
        if (TextUtils.isEmpty(extData)) {
            return null;
        }

        Map<String, Object> metaMap = new HashMap<>();
        try {
            JSONObject json = new JSONObject(extData);
            metaMap = JsonHelper.toMap(json);
        } catch (JSONException e) {
            // malformed data: keep the empty map
        }

        // Reads the keys name, country-code, date-of-birth, gender, pictureURL, about, talent,
        // welcome, albums and video; roster, tags, presence and remark name stay at their
        // defaults.
        UserProfile userProfile = new UserProfile();
        userProfile.setJId(jid);
        userProfile.setName(metaStringForKey("name", metaMap));
        userProfile.setCountryCode(metaStringForKey("country-code", metaMap));
        String birthFormat = metaStringForKey("date-of-birth", metaMap);
        if (!TextUtils.isEmpty(birthFormat)) {
            // An unparsable date leaves birthday null instead of failing the whole conversion.
            try {
                userProfile.setBirthday(Birthday.parseFormatedString(birthFormat));
            } catch (Exception ignore) {
            }
        }
        userProfile.setGender(getGender(metaMap));
        userProfile.setAvatarUrl(metaStringForKey("pictureURL", metaMap));
        userProfile.setAbout(metaStringForKey("about", metaMap));
        userProfile.setTalent(metaStringForKey("talent", metaMap));
        userProfile.setWelcome(metaStringForKey("welcome", metaMap));
        userProfile.setAlbums(getAlbums(metaMap));
        userProfile.setVideo(getVideo(metaMap));
        return userProfile;
    }

    /**
     * Null-safe wrapper around reverse.
     */
    public static User toUser(UserProfile userProfile) {
        return userProfile == null ? null : userProfile.reverse();
    }

    public static int getRosterType(String rosterString) {
        int type = UserProfile.ROSTER_NONE;
        if (TextUtils.equals(rosterString, "from")) {
            type = UserProfile.ROSTER_FROM;
        } else if (TextUtils.equals(rosterString, "to")) {
            type = UserProfile.ROSTER_TO;
        } else if (TextUtils.equals(rosterString, "both")) {
            type = UserProfile.ROSTER_BOTH;
        } else if (TextUtils.equals(rosterString, "remove")) {
            type = UserProfile.ROSTER_REMOVE;
        }
        return type;
    }

    /**
     * Text messages, showing messages and starting a conversation all accept a one-way or mutual
     * roster (to, from or both), while non-text messages and the video cam need both; none and
     * remove deny every action.
     */
    public static boolean canSendTextMessage(int rosterType) {
        return rosterType == UserProfile.ROSTER_FROM || rosterType == UserProfile.ROSTER_TO
                || rosterType == UserProfile.ROSTER_BOTH;
    }

    /**
     * Same test as isFriend: only a mutual roster passes.
     */
    public static boolean canSendNotTextMessage(int rosterType) {
        return isFriend(rosterType);
    }

    public static boolean canShowMessage(int rosterType) {
        return rosterType == UserProfile.ROSTER_FROM || rosterType == UserProfile.ROSTER_TO
                || rosterType == UserProfile.ROSTER_BOTH;
    }

    public static boolean canShowVideoCam(int rosterType) {
        return rosterType == UserProfile.ROSTER_BOTH;
    }

    /**
     * True for exactly one direction of subscription, to or from, never both.
     */
    public static boolean isHalfFriend(int rosterType) {
        return rosterType == UserProfile.ROSTER_FROM || rosterType == UserProfile.ROSTER_TO;
    }

    public static boolean canStartConversation(int rosterType) {
        return rosterType == UserProfile.ROSTER_FROM || rosterType == UserProfile.ROSTER_TO
                || rosterType == UserProfile.ROSTER_BOTH;
    }

    public static boolean isFriend(int rosterType) {
        return rosterType == UserProfile.ROSTER_BOTH;
    }

    /**
     * E.g. ROSTER_FROM gives "from"; ROSTER_NONE and any unlisted code give "none", which
     * getRosterType parses back to ROSTER_NONE, so codes 0 to 4 survive the round trip.
     */
    public static String getRosterTypeString(int type) {
        String string = "none";
        switch (type) {
            case UserProfile.ROSTER_FROM:
                string = "from";
                break;
            case UserProfile.ROSTER_TO:
                string = "to";
                break;
            case UserProfile.ROSTER_BOTH:
                string = "both";
                break;
            case UserProfile.ROSTER_REMOVE:
                string = "remove";
                break;
        }
        return string;
    }

    /**
     * Returns null for null, "empty" for no tags, otherwise each tag followed by a semicolon
     * inside braces, e.g. [a, b] gives {a;b;}.
     */
    public static String formatTags(List<String> tags) {
        if (tags == null) {
            return null;
        }
        if (tags.size() == 0) {
            return "empty";
        }
        StringBuffer buf = new StringBuffer("{");
        for (int i = 0; i < tags.size(); i++) {
            buf.append(tags.get(i)).append(";");
        }
        buf.append("}");
        return buf.toString();
    }


    /**
     * Overwrites this profile from the User and returns this for chaining; vChatId and isVip are
     * left alone. Birthday and lastOnlineTime keep their previous values when the User has none,
     * while every other copied field is overwritten, null included.
     */
    public UserProfile covert(User user) {
        this.setJId(user.getEntityID());
        this.setName(user.getName());
        this.setRemarkName(user.getRemarkName());
        this.setCountryCode(user.getCountryCode());
        // getOnline yields a Boolean object here; null counts as offline instead of throwing on
        // unboxing.
        this.setOnline(user.getOnline() != null ? user.getOnline() : false);
        this.setLikedCount(user.getLikeCount());

        String birthFormat = user.getDateOfBirth();
        if (!TextUtils.isEmpty(birthFormat)) {
            try {
                this.setBirthday(Birthday.parseFormatedString(birthFormat));
            } catch (Exception ignore) {
            }
        }
        this.setEmail(user.getEmail());
        this.setPhoneNumber(user.getPhoneNumber());
        Date lastOnlineDate = user.getLastOnline();
        if (lastOnlineDate != null) {
            this.setLastOnlineTime(lastOnlineDate.getTime());
        }
        this.setGender(user.getGender());
        this.setTimeZone(user.getTimeZone());
        this.setTags(user.getTags());
        this.setAvatarUrl(user.getAvatarURL());

        // A subscription string such as "both" becomes ROSTER_BOTH; an unknown or null string
        // becomes ROSTER_NONE.
        this.setRosterType(UserProfile.getRosterType(user.getPresenceSubscription()));

        this.setAbout(user.getAboutMe());
        this.setTalent(user.getTalent());
        this.setWelcome(user.getWelcome());
        this.setAlbums(user.getAlbums());
        this.setVideo(user.getVideo());
        this.setDeviceCountry(user.getDeviceCountry());
        this.setExt1(user.getExt1());
        this.setExt2(user.getExt2());
        this.setExt3(user.getExt3());
        this.setExt4(user.getExt4());
        this.setExt5(user.getExt5());
        return this;
    }

    /**
     * Builds a new User from this profile with covert's field list in reverse; jId becomes the
     * entity id and the roster code is written back as its string.
     */
    public User reverse() {
        User user = new User();
        user.setEntityID(this.getJId());
        user.setName(this.getName());
        user.setRemarkName(this.getRemarkName());
        user.setCountryCode(this.getCountryCode());

        user.setOnline(this.isOnline());
        user.setLikedCount(this.getLikedCount());
        // A null birthday leaves the User's date of birth unset.
        if (this.getBirthday() != null) {
            user.setDateOfBirth(this.getBirthday().toFormatedString());
        }
        user.setEmail(this.getEmail());
        user.setPhoneNumber(this.getPhoneNumber());
        // Runs whatever lastOnlineTime holds, so a profile that never got a last-online time
        // writes a Date at 0 milliseconds.
        user.setLastOnline(new Date(this.getLastOnlineTime()));
        user.setGender(this.getGender());
        user.setTimeZone(this.getTimeZone());
        user.setTags(this.getTags());
        user.setAvatarURL(this.getAvatarUrl());
        user.setPresenceSubscription(UserProfile.getRosterTypeString(this.getRosterType()));
        user.setAboutMe(this.getAbout());
        user.setTalent(this.getTalent());
        user.setWelCome(this.getWelcome());
        user.setAlbums(this.getAlbums());
        user.setVideo(this.getVideo());
        user.setDeviceCountry(this.getDeviceCountry());
        user.setExt1(this.getExt1());
        user.setExt2(this.getExt2());
        user.setExt3(this.getExt3());
        user.setExt4(this.getExt4());
        user.setExt5(this.getExt5());
        return user;
    }

    /**
     * Writes onto the User returned by ChatSdk.currentUser() in place, not a new one. Entity id, remark name,
     * online state, likes, email, phone, last-online, time zone, tags and roster are not copied.
     */
    public User reverseCurrentUer() {
        User user = ChatSdk.currentUser();
        user.setName(this.getName());
        user.setCountryCode(this.getCountryCode());
        // A null birthday keeps the current user's stored date of birth instead of clearing it.
        if (this.getBirthday() != null) {
            user.setDateOfBirth(this.getBirthday().toFormatedString());
        }
        user.setGender(this.getGender());
        user.setAvatarURL(this.getAvatarUrl());
        user.setAboutMe(this.getAbout());
        user.setTalent(this.getTalent());
        user.setWelCome(this.getWelcome());
        user.setAlbums(this.getAlbums());
        user.setVideo(this.getVideo());
        user.setDeviceCountry(this.getDeviceCountry());
        user.setExt1(this.getExt1());
        user.setExt2(this.getExt2());
        user.setExt3(this.getExt3());
        user.setExt4(this.getExt4());
        user.setExt5(this.getExt5());
        return user;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
        notifyPropertyChanged(6);
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
        notifyPropertyChanged(12);
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
        notifyPropertyChanged(15);
    }


    public String getDeviceCountry() {
        return deviceCountry;
    }

    public void setDeviceCountry(String deviceCountry) {
        this.deviceCountry = deviceCountry;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
        notifyPropertyChanged(18);
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    /**
     * Plain year, month and day triple with no range check, so parseFormatedString accepts month
     * 13 or day 40.
     */
    public static class Birthday implements Parcelable {
        public int year;
        public int month;
        public int day;

        public Birthday(int y, int m, int d) {
            year = y;
            month = m;
            day = d;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }

        /**
         * Reads the three ints in the order writeToParcel writes them.
         */
        protected Birthday(Parcel in) {
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        /**
         * Lets readParcelable in the outer parcel constructor rebuild a Birthday.
         */
        public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
            @Override
            public Birthday createFromParcel(Parcel source) {
                return new Birthday(source);
            }

            @Override
            public Birthday[] newArray(int size) {
                return new Birthday[size];
            }
        };

        /**
         * UserProfile.hashCode hashes these same three parts directly.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Birthday birthday = (Birthday) o;
            return year == birthday.year && month == birthday.month && day == birthday.day;
        }

        /**
         * Zero-pads to four, two and two digits, e.g. year 7, month 3, day 9 gives "0007-03-09", a
         * form that parseFormatedString reads back.
         */
        public String toFormatedString() {
            return String.format("%04d-%02d-%02d", this.year, this.month, this.day);
        }

        @Override
        public String toString() {
            return String.format("%04d-%02d-%02d", this.year, this.month, this.day);
        }

        /**
         * Splits on hyphens and needs exactly three parts; empty input or a wrong part count
         * throws IllegalArgumentException, and a non-numeric part throws NumberFormatException,
         * itself an IllegalArgumentException. A negative year cannot round-trip: year -5 formats
         * as "-005-03-09", whose leading minus yields four parts.
         */
        public static Birthday parseFormatedString(String formatedString) throws IllegalArgumentException {
            if (TextUtils.isEmpty(formatedString)) {
                throw new IllegalArgumentException();
            }
            String[] groups = formatedString.split("-");
            if (groups == null || groups.length != 3) {
                throw new IllegalArgumentException("Birthday format is invalid:" + formatedString);
            }
            int year = Integer.parseInt(groups[0]);
            int month = Integer.parseInt(groups[1]);
            int day = Integer.parseInt(groups[2]);
            return new Birthday(year, month, day);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match UserProfile(Parcel): booleans go as 1 or 0, birthday and video as nullable
     * parcelables, tags and albums as string lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vChatId);
        dest.writeString(jId);
        dest.writeString(avatarUrl);
        dest.writeString(name);
        dest.writeString(remarkName);
        dest.writeString(email);
        dest.writeInt(gender);
        dest.writeParcelable(birthday, flags);
        dest.writeString(countryCode);
        dest.writeString(timeZone);
        dest.writeLong(likedCount);
        dest.writeLong(lastOnlineTime);
        dest.writeInt(isOnline ? 1 : 0);
        dest.writeString(phoneNumber);
        dest.writeInt(rosterType);
        dest.writeStringList(tags);
        dest.writeString(about);
        dest.writeString(talent);
        dest.writeString(welcome);
        dest.writeStringList(albums);
        dest.writeParcelable(video, flags);
        dest.writeString(ext1);
        dest.writeInt(isVip ? 1 : 0);
        dest.writeString(deviceCountry);
        dest.writeString(ext2);
        dest.writeString(ext3);
        dest.writeString(ext4);
        dest.writeString(ext5);
    }

    /**
     * Lets Parcel readers rebuild a profile through the protected parcel constructor.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
