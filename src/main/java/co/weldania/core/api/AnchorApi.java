/*
 * Declares the remote operations on anchors and their followers: status updates, reports, follow
 * and unfollow, hidden-type settings, paid videos, push registration, gifts and work reports.
 * Calls that return no data give an RxJava Completable. Calls that return data give an Observable
 * of the typed result.
 */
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

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AnchorApi {
    /**
     * 设置主播状态
     */
    Completable setAnchorStatus(AnchorStatusType status, String msg,
                            String phoneNumber, int time);

    /**
     * Overload of the call above that also takes a uid; the other arguments are the same.
     */
    Completable setAnchorStatus(AnchorStatusType status, String uid, String msg,
                            String phoneNumber, int time);

    /**
     * Takes the same arguments as the uid overload but emits a SyncResult instead of only
     * completing.
     */
    Observable<SyncResult> setAnchorStatusWithSync(AnchorStatusType status, String uid,
                                                            String msg,
                                                            String phoneNumber, int time);

    Completable reportYou(String targetId, int type, String msg, String anchorId);

    Observable<Boolean> isFollowing(String targetId);

    /**
     * 查询当前用户粉丝数和关注数
     */
    Observable<FollowCount> getFollowCount();

    /**
     * Paged like getFollowerList below, by nextId and pageSize.
     */
    Observable<FollowerPage> getFollowingList(int nextId, int pageSize);

    Observable<FollowerPage> getFollowerList(int nextId, int pageSize);

    Completable followSomeone(String targetId);

    Completable unFollowSomeone(String targetId);

    /**
     * Takes a list of uids and emits their statuses as one list.
     */
    Observable<List<AnchorStatus>> getAnchorStatus(List<String> uid);

    Completable reportMonitor(String targerAnchorId, String targerUserId, String message);

    Completable getQueryReportMonitorIQ();

    Observable<List<AnchorHideType>> getAnchorHideType(String id);

    /**
     * Takes the type together with a list of the same AnchorHideType entries that
     * getAnchorHideType emits.
     */
    Completable setAnchorHideType(String type, List<AnchorHideType> list);

    Observable<List<AnchorVideoInfo>> getAnchorVideo(String id);

    /**
     * 购买主播的付费视频
     */
    Observable<String> purchaseVideo(String password, String uri);

    /**
     * Lists the PaidUser entries for one videoId.
     */
    Observable<List<PaidUser>> getPaidUsers(String videoId);

    /**
     * Sends a whole list of the same AnchorVideoInfo type that getAnchorVideo emits.
     */
    Completable updateAnchorVideo(List<AnchorVideoInfo> videos);

    /**
     * 上传设备信息
     *
     * @return 是否成功
     */
    Completable enablePush(String appVersion, String sDKBaseVersion, String deviceToken, int pushType);

    /**
     * 关闭推送
     *
     * @return 是否成功
     */
    Completable disEnablePush();

    /**
     * 发送赠送礼物
     *
     * @param anchorId 主播id
     * @param giftId   礼物id
     * @param videoKey 视频ID
     * @return 是否成功
     */
    Completable sendAnchorGift(String anchorId, String giftId, String videoKey, String giftName, String price);

    /**
     * Both filters are plain strings, with the year and month given as one value.
     */
    Observable<List<WorkReport>> getWorkReport(String userType, String yearMonth);
}
