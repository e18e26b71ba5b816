/*
 * Declares login with a LoginInfo, logout, and a synchronous getter for the current user's entity
 * ID.
 */
package co.weldania.core.api;

import co.weldania.core.types.LoginInfo;

import io.reactivex.Completable;

/**
 * 认证相关的接口
 */

public interface AuthManager {

    Completable authenticate(LoginInfo loginInfo);

    Completable logout();

    String getCurrentUserEntityID();

}
