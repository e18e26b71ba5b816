package co.weldania.core;

import android.content.Context;
import android.content.SharedPreferences;

import co.weldania.core.api.AnchorApi;
import co.weldania.core.api.AuthManager;
import co.weldania.core.api.BlockManager;
import co.weldania.core.api.EventSource;
import co.weldania.core.api.FileUploader;
import co.weldania.core.api.MessageManager;
import co.weldania.core.api.UserSessionManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.events.DefaultEventSource;
import co.weldania.core.util.DownloadTask;
import co.weldania.core.util.Preferences;

/**
 * SDK 入口：持有各个管理器。管理器由 XMPP 层在连接前填入，事件总线和本地库不需要服务器。
 */
public class ChatSdk {
    private static final String KEY_CURRENT_USER = "current_user_entity_id";
    private static final ChatSdk instance = new ChatSdk();

    public Context context;
    public UserSessionManager sessionManager;
    public AuthManager authManager;
    public MessageManager messageManager;
    public BlockManager blockManager;
    public FileUploader fileUploader;
    public AnchorApi anchorApi;
    public EventSource eventSource = new DefaultEventSource();

    public static ChatSdk shared() {
        return instance;
    }

    /**
     * Opens the local store and the SDK preferences with the application context.
     */
    public static void initialize(Context context) {
        instance.context = context.getApplicationContext();
        DaoCore.init(instance.context);
        Preferences.getInstance().init(instance.context);
        DownloadTask.getInstance().init(instance.context);
        co.weldania.xmpp.XMPPManager.install(instance);
    }

    public static UserSessionManager core() {
        return instance.sessionManager;
    }

    public static UserSessionManager getInstance() {
        return core();
    }

    public static AuthManager auth() {
        return instance.authManager;
    }

    public static AuthManager getAuthApi() {
        return auth();
    }

    public static MessageManager thread() {
        return instance.messageManager;
    }

    public static BlockManager blocking() {
        return instance.blockManager;
    }

    public static FileUploader upload() {
        return instance.fileUploader;
    }

    public static FileUploader getFileApi() {
        return upload();
    }

    public static AnchorApi api() {
        return instance.anchorApi;
    }

    public static AnchorApi getMonitorApi() {
        return api();
    }

    public static EventSource getEventBus() {
        return instance.eventSource;
    }

    /**
     * The signed-in user from the local store, under the entity id the auth layer saved (a new
     * stored user when the store has none yet); null while nobody is signed in.
     */
    public static User currentUser() {
        String entityID = currentUserEntityID();
        if (entityID == null) {
            return null;
        }
        User user = UserDaoHelper.findUserByJid(entityID);
        if (user == null) {
            user = new User();
            user.setEntityID(entityID);
            DaoCore.createEntity(user);
        }
        return user;
    }

    public static String currentUserEntityID() {
        SharedPreferences prefs = Preferences.getInstance().getPreferences();
        return prefs == null ? null : prefs.getString(KEY_CURRENT_USER, null);
    }

    /**
     * Set by the auth layer on sign-in, cleared (null) on logout.
     */
    public static void setCurrentUserEntityID(String entityID) {
        Preferences.getInstance().getPreferences().edit().putString(KEY_CURRENT_USER, entityID).apply();
    }
}
