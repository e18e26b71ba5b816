package co.weldania.core.api;

import co.weldania.core.dao.User;

import java.util.List;

/**
 * 拉黑相关的接口
 */

public interface BlockManager {
    // block user
    io.b.b_2 blockUser(String entityID);

    // unblockUser
    io.b.b_2 unblockUser(String entityID);

    // is blocked
    boolean isBlocked(String entityID);

    // get black list
    io.b.p<List<User>> getBlockList();
}
