package co.weldania.core.dao;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.AnchorVideoInfo;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

import java.util.Date;
import java.util.List;

/**
 * 用户
 */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String entityID;
    private String name;
    private String avatarURL;
    private String countryCode;
    private String dateOfBirth;
    @NotNull
    private int gender;
    private String aboutMe;
    private String talent;
    private String welcome;
    @Convert(converter = AnchorVideoInfoConverter.class, columnType = String.class)
    private AnchorVideoInfo video;
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> albums;
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> tags;
    private String deviceCountry;
    private String email;
    private Date lastOnline;
    @NotNull
    private long likeCount;
    private Boolean online;
    private String phoneNumber;
    private String presenceSubscription;
    private String remarkName;
    private String timeZone;
    private String lang;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    public User(Long id, String entityID, String name, String avatarURL, String countryCode, String dateOfBirth, int gender, String aboutMe, String talent, String welcome, AnchorVideoInfo video, List<String> albums, List<String> tags, String deviceCountry, String email, Date lastOnline, long likeCount, Boolean online, String phoneNumber, String presenceSubscription, String remarkName, String timeZone, String lang, String ext1, String ext2, String ext3, String ext4, String ext5) {
        this.id = id;
        this.entityID = entityID;
        this.name = name;
        this.avatarURL = avatarURL;
        this.countryCode = countryCode;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.aboutMe = aboutMe;
        this.talent = talent;
        this.welcome = welcome;
        this.video = video;
        this.albums = albums;
        this.tags = tags;
        this.deviceCountry = deviceCountry;
        this.email = email;
        this.lastOnline = lastOnline;
        this.likeCount = likeCount;
        this.online = online;
        this.phoneNumber = phoneNumber;
        this.presenceSubscription = presenceSubscription;
        this.remarkName = remarkName;
        this.timeZone = timeZone;
        this.lang = lang;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.ext4 = ext4;
        this.ext5 = ext5;
    }

    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return this.entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarURL() {
        return this.avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAboutMe() {
        return this.aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getTalent() {
        return this.talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public String getWelcome() {
        return this.welcome;
    }

    public void setWelCome(String welcome) {
        this.welcome = welcome;
    }

    public AnchorVideoInfo getVideo() {
        return this.video;
    }

    public void setVideo(AnchorVideoInfo video) {
        this.video = video;
    }

    public List<String> getAlbums() {
        return this.albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDeviceCountry() {
        return this.deviceCountry;
    }

    public void setDeviceCountry(String deviceCountry) {
        this.deviceCountry = deviceCountry;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getLastOnline() {
        return this.lastOnline;
    }

    public void setLastOnline(Date lastOnline) {
        this.lastOnline = lastOnline;
    }

    public long getLikeCount() {
        return this.likeCount;
    }

    public void setLikedCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public Boolean getOnline() {
        return this.online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPresenceSubscription() {
        return this.presenceSubscription;
    }

    public void setPresenceSubscription(String presenceSubscription) {
        this.presenceSubscription = presenceSubscription;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getExt1() {
        return this.ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return this.ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return this.ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return this.ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return this.ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    /**
     * True for the signed-in user, compared by entity id.
     */
    public boolean isMe() {
        return this.entityID != null && this.entityID.equals(ChatSdk.currentUserEntityID());
    }
}
