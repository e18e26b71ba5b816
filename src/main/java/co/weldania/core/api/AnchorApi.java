package co.weldania.core.api;

import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowerPage;
import co.weldania.core.types.PaidUser;
import co.weldania.core.types.SyncResult;
import co.weldania.core.types.WorkReport;

import java.util.List;

public interface AnchorApi {
    /**
     * 设置主播状态
     */
    io.b.b_2 setAnchorStatus(AnchorStatusType status, String msg,
                            String phoneNumber, int time);

    /**
     * Same as the four-argument form, but for the given uid. The WithSync variant also emits a
     * SyncResult.
     */
    io.b.b_2 setAnchorStatus(AnchorStatusType status, String uid, String msg,
                            String phoneNumber, int time);

    io.b.p<SyncResult> setAnchorStatusWithSync(AnchorStatusType status, String uid,
                                                            String msg,
                                                            String phoneNumber, int time);

    io.b.b_2 reportYou(String targetId, int type, String msg, String anchorId);

    io.b.p<Boolean> isFollowing(String targetId);

    /**
     * 查询当前用户粉丝数和关注数
     */
    io.b.p<FollowCount> getFollowCount();

    /**
     * Paged by nextId and pageSize, with one FollowerPage per call. The follower list below pages
     * the same way.
     */
    io.b.p<FollowerPage> getFollowingList(int nextId, int pageSize);

    io.b.p<FollowerPage> getFollowerList(int nextId, int pageSize);

    io.b.b_2 followSomeone(String targetId);

    io.b.b_2 unFollowSomeone(String targetId);

    /**
     * Takes many uids in one call and returns a list of AnchorStatus.
     */
    io.b.p<List<AnchorStatus>> getAnchorStatus(List<String> uid);

    io.b.b_2 reportMonitor(String targerAnchorId, String targerUserId, String message);

    io.b.b_2 getQueryReportMonitorIQ();

    io.b.p<List<AnchorHideType>> getAnchorHideType(String id);

    /**
     * The type and the list are sent together, so both should describe the same setting.
     */
    io.b.b_2 setAnchorHideType(String type, List<AnchorHideType> list);

    io.b.p<List<AnchorVideoInfo>> getAnchorVideo(String id);

    /**
     * 购买主播的付费视频
     */
    io.b.p<String> purchaseVideo(String password, String uri);

    io.b.p<List<PaidUser>> getPaidUsers(String videoId);

    /**
     * Sends the whole video list in one call.
     */
    io.b.b_2 updateAnchorVideo(List<AnchorVideoInfo> videos);

    /**
     * 上传设备信息
     *
     * @return 是否成功
     */
    io.b.b_2 enablePush(String appVersion, String sDKBaseVersion, String deviceToken, int pushType);

    /**
     * 关闭推送
     *
     * @return 是否成功
     */
    io.b.b_2 disEnablePush();

    /**
     * 发送赠送礼物
     *
     * @param anchorId 主播id
     * @param giftId   礼物id
     * @param videoKey 视频ID
     * @return 是否成功
     */
    io.b.b_2 sendAnchorGift(String anchorId, String giftId, String videoKey, String giftName, String price);

    /**
     * userType and yearMonth are both plain strings, so any format check is left to the receiver.
     */
    io.b.p<List<WorkReport>> getWorkReport(String userType, String yearMonth);
}
