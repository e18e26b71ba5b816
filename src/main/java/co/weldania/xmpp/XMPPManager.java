package co.weldania.xmpp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.weldania.core.AppConfig;
import co.weldania.core.ChatSdk;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;
import co.weldania.core.util.Preferences;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.net.InetAddress;

/**
 * 持有 XMPP 连接。服务器地址和端口来自 SDK 配置的 xmpp_host / xmpp_port（没有配置时按域名解析），
 * 组件域名来自 AppConfig。
 */
public class XMPPManager {
    public static final String KEY_HOST = "xmpp_host";
    public static final String KEY_PORT = "xmpp_port";
    private static final String RESOURCE = "android";

    private static final XMPPManager instance = new XMPPManager();

    private XMPPTCPConnection connection;

    public static XMPPManager shared() {
        return instance;
    }

    /**
     * Fills the facade's manager slots with the XMPP implementations.
     */
    public static void install(ChatSdk sdk) {
        sdk.authManager = new XMPPAuthManager();
        sdk.sessionManager = new XMPPSessionManager();
        sdk.messageManager = new XMPPMessageManager();
        sdk.blockManager = new XMPPBlockManager();
        sdk.fileUploader = new XMPPFileUploader();
        sdk.anchorApi = new XMPPAnchorApi();
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public String getPayHelpServiceName() {
        return AppConfig.getInstance().getService("xmpp_pay_help_service");
    }

    /**
     * Connects and signs in as username@domain; a previous connection is closed first.
     */
    public synchronized void login(String username, String domain, String password) throws Exception {
        closeConnection();
        SharedPreferences prefs = Preferences.getInstance().getPreferences();
        String host = prefs.getString(KEY_HOST, null);
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(username, password)
                .setXmppDomain(TextUtils.isEmpty(domain) ? host : domain)
                .setResource(RESOURCE)
                .setPort(prefs.getInt(KEY_PORT, 5222))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible);
        if (!TextUtils.isEmpty(host)) {
            builder.setHostAddress(InetAddress.getByName(host));
        }
        XMPPTCPConnection newConnection = new XMPPTCPConnection(builder.build());
        EventConnectionListener listener = new EventConnectionListener();
        newConnection.addConnectionListener(listener);
        ChatManager.getInstanceFor(newConnection).addIncomingListener(new XMPPMessageListener());
        newConnection.addAsyncStanzaListener(new XMPPNotifyListener(), XMPPNotifyListener.FILTER);
        ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(newConnection);
        reconnectionManager.addReconnectionListener(listener);
        reconnectionManager.enableAutomaticReconnection();
        connection = newConnection;
        newConnection.connect().login();
    }

    public synchronized void closeConnection() {
        if (connection != null) {
            ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
            connection.disconnect();
            connection = null;
        }
    }

    public boolean isAuthenticated() {
        return connection != null && connection.isAuthenticated();
    }

    /**
     * Connects again with the last credentials when the connection dropped.
     */
    public void reconnect() {
        final AbstractXMPPConnection current = connection;
        if (current == null || current.isConnected()) {
            return;
        }
        new java.lang.Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    current.connect().login();
                } catch (Exception e) {
                    post(isNotAuthorized(e) ? SourceEventType.ReconnectNotAuthorized : SourceEventType.Disconnected);
                }
            }
        }).start();
    }

    /**
     * Stops reconnecting the current connection; a new login() reconnects again.
     */
    public synchronized void disableReconnect() {
        if (connection != null) {
            ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
        }
    }

    static void post(SourceEventType type) {
        ChatSdk.getEventBus().source().onNext(new SourceEvent(type));
    }

    /**
     * The server refused the saved password: it changed when the account signed in elsewhere.
     */
    private static boolean isNotAuthorized(Exception e) {
        return e instanceof SASLErrorException
                && ((SASLErrorException) e).getSASLFailure().getSASLError() == SASLError.not_authorized;
    }

    /**
     * Turns connection changes into events; a stream conflict (the account signed in elsewhere)
     * becomes ConnectConflict and stops reconnecting, and so does a reconnect the server refuses
     * (the password changed), as ReconnectNotAuthorized.
     */
    private class EventConnectionListener extends AbstractConnectionListener implements ReconnectionListener {
        @Override
        public void connected(XMPPConnection connection) {
            post(SourceEventType.Connected);
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            post(SourceEventType.Authenticated);
        }

        @Override
        public void connectionClosed() {
            post(SourceEventType.connectionClosed);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            if (e instanceof XMPPException.StreamErrorException
                    && ((XMPPException.StreamErrorException) e).getStreamError().getCondition()
                    == StreamError.Condition.conflict) {
                disableReconnect();
                post(SourceEventType.ConnectConflict);
            } else {
                post(SourceEventType.Disconnected);
            }
        }

        @Override
        public void reconnectingIn(int seconds) {
        }

        @Override
        public void reconnectionFailed(Exception e) {
            if (isNotAuthorized(e)) {
                disableReconnect();
                post(SourceEventType.ReconnectNotAuthorized);
            }
        }
    }
}
