package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.api.AuthManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.types.LoginInfo;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jxmpp.jid.EntityBareJid;

/**
 * 用 XMPP 登录；登录成功后记下当前用户的 JID
 */
public class XMPPAuthManager implements AuthManager {

    @Override
    public Completable authenticate(final LoginInfo loginInfo) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                XMPPManager manager = XMPPManager.shared();
                manager.login(loginInfo.username, loginInfo.domain, loginInfo.password);
                EntityBareJid jid = manager.getConnection().getUser().asEntityBareJid();
                ChatSdk.setCurrentUserEntityID(jid.toString());
                // the signed-in user's stored profile is the one its vCard keeps on the server
                User user = ChatSdk.currentUser();
                try {
                    XMPPSessionManager.readVCard(VCardManager.getInstanceFor(manager.getConnection()).loadVCard(), user);
                    DaoCore.updateEntity(user);
                } catch (XMPPException.XMPPErrorException e) {
                    // an account that has kept no vCard yet
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable logout() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                XMPPManager.shared().closeConnection();
                ChatSdk.setCurrentUserEntityID(null);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public String getCurrentUserEntityID() {
        return ChatSdk.currentUserEntityID();
    }
}
