package co.weldania.core.api;

import co.weldania.core.types.LoginInfo;

/**
 * 认证相关的接口
 */

public interface AuthManager {

    /**
     * Sign-in with the given login info. Logout and the current entity ID lookup go with it.
     */
    io.b.b_2 authenticate(LoginInfo loginInfo);

    io.b.b_2 logout();

    String getCurrentUserEntityID();

}
