package co.weldania.core.api;

import co.weldania.core.dao.User;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * 拉黑相关的接口
 */

public interface BlockManager {
    // block user
    Completable blockUser(String entityID);

    // unblockUser
    Completable unblockUser(String entityID);

    // is blocked
    boolean isBlocked(String entityID);

    // get black list
    Observable<List<User>> getBlockList();
}
