package co.weldania.core;

import android.os.Bundle;

/**
 * 服务端下发的 XMPP 组件域名（xmpp_* 键）
 */
public class AppConfig {
    private static AppConfig instance;

    private final Bundle services = new Bundle();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Later values replace earlier ones key by key; keys missing from the bundle keep their value.
     */
    public synchronized void update(Bundle bundle) {
        services.putAll(bundle);
    }

    public synchronized String getService(String key) {
        return services.getString(key);
    }

    /**
     * The official account is the help service.
     */
    public String getOfficialJid() {
        return getService("xmpp_help_service");
    }
}
