package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.api.BlockManager;
import co.weldania.core.dao.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 拉黑走服务器的屏蔽列表（XEP-0191）
 */
public class XMPPBlockManager implements BlockManager {

    private static BlockingCommandManager blocking() {
        return BlockingCommandManager.getInstanceFor(XMPPManager.shared().getConnection());
    }

    @Override
    public Completable blockUser(final String entityID) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                blocking().blockContacts(Collections.<Jid>singletonList(JidCreate.from(entityID)));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable unblockUser(final String entityID) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                blocking().unblockContacts(Collections.<Jid>singletonList(JidCreate.from(entityID)));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Answers from the block list the server last sent (false while not signed in).
     */
    @Override
    public boolean isBlocked(String entityID) {
        if (!XMPPManager.shared().isAuthenticated()) {
            return false;
        }
        try {
            return blocking().getBlockList().contains(JidCreate.from(entityID));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Observable<List<User>> getBlockList() {
        return Observable.fromCallable(new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                List<User> users = new ArrayList<>();
                for (Jid jid : blocking().getBlockList()) {
                    users.add(ChatSdk.core().loadUserFromJid(jid.toString()));
                }
                return users;
            }
        }).subscribeOn(Schedulers.io());
    }
}
