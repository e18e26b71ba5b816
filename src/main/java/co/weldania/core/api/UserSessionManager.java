/*
 * Declares session calls: reconnecting, checking authentication, resolving a User by jid, reading
 * the current user model, flagging it for update and pushing the user.
 */
package co.weldania.core.api;

import co.weldania.core.dao.User;

import io.reactivex.Completable;

public interface UserSessionManager {
    void reconnect();

    User loadUserFromJid(String jid);

    boolean isAuthenticated();

    void setCurrentUserNeedUpdate(boolean needUpdate);

    User currentUserModel();

    /**
     * 系统消息类型
     */
    enum SystemMessageType {
        /**
         * 普通消息
         */
        bSystemMessageTypeInfo(1),
        /**
         * 错误提示
         */
        bSystemMessageTypeError(2);

        /**
         * Numeric code for each constant: 1 for info, 2 for error.
         */
        private int numVal;

        SystemMessageType(int numVal) {
            this.numVal = numVal;
        }
    }

    Completable pushUser();
}
