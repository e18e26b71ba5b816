package com.lorvavan.chat.module.discovery.model;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatusType;

/**
 * One anchor in the like lists: its status, its user (null when none was loaded) and its jid.
 */
public final class DiscoveryAnchor {
    public AnchorStatusType status;
    public User user;
    public String jid;

    public DiscoveryAnchor(AnchorStatusType status, User user, String jid) {
        this.status = status;
        this.user = user;
        this.jid = jid;
    }

    /**
     * The jid is the user's entity id; a null user gives a null jid.
     */
    public DiscoveryAnchor(AnchorStatusType status, User user) {
        this(status, user, user == null ? null : user.getEntityID());
    }

    /**
     * Status 1 is idle, 2 busy, anything else offline. The user is filled from the vCard; without
     * a vCard it stays null.
     */
    public static DiscoveryAnchor fromAnchorInfo(VCProto.AnchorInfo anchorInfo) {
        AnchorStatusType status = anchorInfo.status == 1 ? AnchorStatusType.idle
                : anchorInfo.status == 2 ? AnchorStatusType.busy : AnchorStatusType.offline;
        User user = null;
        VCProto.VCard vcard = anchorInfo.vcard;
        if (vcard != null) {
            user = new User();
            user.setEntityID(anchorInfo.jid);
            user.setName(vcard.nickName);
            user.setAvatarURL(vcard.avatarUrl);
            user.setGender(vcard.gender);
            user.setDateOfBirth(vcard.dateOfBirth);
            user.setCountryCode(vcard.countryCode);
            user.setAboutMe(vcard.about);
            user.setTalent(vcard.talent);
            user.setWelCome(vcard.welcome);
            if (vcard.albums != null) {
                user.setAlbums(new ArrayList<>(Arrays.asList(vcard.albums)));
            }
        }
        return new DiscoveryAnchor(status, user, anchorInfo.jid);
    }
}
