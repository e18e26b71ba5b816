package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.UserDaoHelper;
import co.weldania.core.api.UserSessionManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.impl.JidCreate;

/**
 * 用户会话：本地用户和服务器上的 vCard 之间的同步
 */
public class XMPPSessionManager implements UserSessionManager {
    private boolean currentUserNeedUpdate;

    @Override
    public void reconnect() {
        XMPPManager.shared().reconnect();
    }

    /**
     * The stored user of the jid (a new one is stored when missing); while signed in, its name
     * and avatar are refreshed from the vCard in the background.
     */
    @Override
    public User loadUserFromJid(final String jid) {
        User user = UserDaoHelper.findUserByJid(jid);
        if (user == null) {
            user = new User();
            user.setEntityID(jid);
            DaoCore.createEntity(user);
        }
        if (isAuthenticated()) {
            final User stored = user;
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    VCard vCard = VCardManager.getInstanceFor(XMPPManager.shared().getConnection())
                            .loadVCard(JidCreate.entityBareFrom(jid));
                    readVCard(vCard, stored);
                    DaoCore.updateEntity(stored);
                }
            }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        }
        return user;
    }

    @Override
    public boolean isAuthenticated() {
        return XMPPManager.shared().isAuthenticated();
    }

    @Override
    public void setCurrentUserNeedUpdate(boolean needUpdate) {
        currentUserNeedUpdate = needUpdate;
    }

    @Override
    public User currentUserModel() {
        return ChatSdk.currentUser();
    }

    /**
     * Saves the current user into its vCard and stores it locally.
     */
    @Override
    public Completable pushUser() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                User user = ChatSdk.currentUser();
                DaoCore.updateEntity(user);
                AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
                VCard vCard = new VCard();
                vCard.setNickName(user.getName());
                vCard.setField("AVATAR_URL", user.getAvatarURL());
                vCard.setField("COUNTRY", user.getCountryCode());
                vCard.setField("LANG", user.getLang());
                vCard.setField("DESC", user.getAboutMe());
                VCardManager.getInstanceFor(connection).saveVCard(vCard);
                currentUserNeedUpdate = false;
            }
        }).subscribeOn(Schedulers.io());
    }

    static void readVCard(VCard vCard, User user) {
        if (vCard.getNickName() != null) {
            user.setName(vCard.getNickName());
        }
        if (vCard.getField("AVATAR_URL") != null) {
            user.setAvatarURL(vCard.getField("AVATAR_URL"));
        }
        if (vCard.getField("COUNTRY") != null) {
            user.setCountryCode(vCard.getField("COUNTRY"));
        }
        if (vCard.getField("LANG") != null) {
            user.setLang(vCard.getField("LANG"));
        }
        if (vCard.getField("DESC") != null) {
            user.setAboutMe(vCard.getField("DESC"));
        }
    }
}
