package co.weldania.xmpp;

import co.weldania.core.AppConfig;
import co.weldania.core.api.AnchorApi;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowerPage;
import co.weldania.core.types.PaidUser;
import co.weldania.core.types.SyncResult;
import co.weldania.core.types.WorkReport;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 主播相关的服务端查询，发给 AppConfig 里对应的组件（关注、举报、主播列表、主播视频、推送、礼物）
 */
public class XMPPAnchorApi implements AnchorApi {
    static final String FOLLOW = "xmpp_follow_service";
    static final String REPORT = "xmpp_report_service";
    static final String ANCHOR_LIST = "xmpp_anchorlist_service";
    static final String ANCHOR_VIDEO = "xmpp_anchorvideo_service";
    static final String PUSH = "xmpp_push_service";
    static final String GIFT = "xmpp_gift_service";

    static {
        ProviderManager.addIQProvider(ServiceIQ.ELEMENT, ServiceIQ.NAMESPACE, new ServiceIQ.Provider());
    }

    /**
     * Sends the query to the service and emits its answer; an error answer becomes an error.
     */
    private static Observable<ServiceIQ> call(final String serviceKey, final ServiceIQ request) {
        return Observable.fromCallable(new Callable<ServiceIQ>() {
            @Override
            public ServiceIQ call() throws Exception {
                request.setType(IQ.Type.set);
                request.setTo(JidCreate.domainBareFrom(AppConfig.getInstance().getService(serviceKey)));
                IQ result = XMPPManager.shared().getConnection().createStanzaCollectorAndSend(request).nextResultOrThrow();
                return result instanceof ServiceIQ ? (ServiceIQ) result : new ServiceIQ();
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Completable complete(String serviceKey, ServiceIQ request) {
        return call(serviceKey, request).ignoreElements();
    }

    private static ServiceIQ status(AnchorStatusType status, String uid, String msg, String phoneNumber, int time) {
        return new ServiceIQ("set-status").set("status", status).set("uid", uid).set("msg", msg)
                .set("phone", phoneNumber).set("time", time);
    }

    @Override
    public Completable setAnchorStatus(AnchorStatusType status, String msg, String phoneNumber, int time) {
        return complete(ANCHOR_LIST, status(status, null, msg, phoneNumber, time));
    }

    @Override
    public Completable setAnchorStatus(AnchorStatusType status, String uid, String msg, String phoneNumber, int time) {
        return complete(ANCHOR_LIST, status(status, uid, msg, phoneNumber, time));
    }

    @Override
    public Observable<SyncResult> setAnchorStatusWithSync(AnchorStatusType status, String uid, String msg,
                                                          String phoneNumber, int time) {
        return call(ANCHOR_LIST, status(status, uid, msg, phoneNumber, time)).map(iq -> new SyncResult());
    }

    @Override
    public Completable reportYou(String targetId, int type, String msg, String anchorId) {
        return complete(REPORT, new ServiceIQ("report").set("target", targetId).set("type", type)
                .set("msg", msg).set("anchor", anchorId));
    }

    @Override
    public Observable<Boolean> isFollowing(String targetId) {
        return call(FOLLOW, new ServiceIQ("is-following").set("target", targetId))
                .map(iq -> Boolean.parseBoolean(iq.get("following")));
    }

    @Override
    public Observable<FollowCount> getFollowCount() {
        return call(FOLLOW, new ServiceIQ("count")).map(iq -> {
            FollowCount count = new FollowCount();
            count.followingCount = iq.getInt("following");
            count.followerCount = iq.getInt("follower");
            return count;
        });
    }

    @Override
    public Observable<FollowerPage> getFollowingList(int nextId, int pageSize) {
        return call(FOLLOW, new ServiceIQ("following").set("next", nextId).set("size", pageSize)).map(PAGE);
    }

    @Override
    public Observable<FollowerPage> getFollowerList(int nextId, int pageSize) {
        return call(FOLLOW, new ServiceIQ("followers").set("next", nextId).set("size", pageSize)).map(PAGE);
    }

    private static final Function<ServiceIQ, FollowerPage> PAGE = iq -> {
        FollowerPage page = new FollowerPage();
        page.total = iq.getInt("total");
        page.hasMore = Boolean.parseBoolean(iq.get("more"));
        page.entries = new ArrayList<>();
        for (Map<String, String> item : iq.items) {
            FollowerPage.FollowerEntry entry = new FollowerPage.FollowerEntry();
            entry.jid = item.get("jid");
            entry.vipLevel = Boolean.parseBoolean(item.get("vip"));
            page.entries.add(entry);
        }
        return page;
    };

    @Override
    public Completable followSomeone(String targetId) {
        return complete(FOLLOW, new ServiceIQ("follow").set("target", targetId));
    }

    @Override
    public Completable unFollowSomeone(String targetId) {
        return complete(FOLLOW, new ServiceIQ("unfollow").set("target", targetId));
    }

    @Override
    public Observable<List<AnchorStatus>> getAnchorStatus(List<String> uid) {
        ServiceIQ request = new ServiceIQ("status");
        for (String jid : uid) {
            request.addItem().put("jid", jid);
        }
        return call(ANCHOR_LIST, request).map(iq -> {
            List<AnchorStatus> list = new ArrayList<>();
            for (Map<String, String> item : iq.items) {
                AnchorStatus status = new AnchorStatus();
                status.jid = item.get("jid");
                status.anchorInfo = AnchorStatusType.valueOf(item.get("status"));
                list.add(status);
            }
            return list;
        });
    }

    @Override
    public Completable reportMonitor(String targerAnchorId, String targerUserId, String message) {
        return complete(REPORT, new ServiceIQ("monitor").set("anchor", targerAnchorId)
                .set("user", targerUserId).set("msg", message));
    }

    @Override
    public Completable getQueryReportMonitorIQ() {
        return complete(REPORT, new ServiceIQ("query-monitor"));
    }

    @Override
    public Observable<List<AnchorHideType>> getAnchorHideType(String id) {
        return call(ANCHOR_LIST, new ServiceIQ("get-hide").set("id", id)).map(iq -> {
            List<AnchorHideType> list = new ArrayList<>();
            for (Map<String, String> item : iq.items) {
                list.add(new AnchorHideType(item.get("country"), item.get("city")));
            }
            return list;
        });
    }

    @Override
    public Completable setAnchorHideType(String type, List<AnchorHideType> list) {
        ServiceIQ request = new ServiceIQ("set-hide").set("type", type);
        for (AnchorHideType hideType : list) {
            Map<String, String> item = request.addItem();
            item.put("country", hideType.countryCode);
            item.put("city", hideType.city);
        }
        return complete(ANCHOR_LIST, request);
    }

    @Override
    public Observable<List<AnchorVideoInfo>> getAnchorVideo(String id) {
        return call(ANCHOR_VIDEO, new ServiceIQ("videos").set("jid", id)).map(iq -> {
            List<AnchorVideoInfo> list = new ArrayList<>();
            for (Map<String, String> item : iq.items) {
                AnchorVideoInfo video = new AnchorVideoInfo(item.get("thumbnail"), item.get("url"),
                        item.get("checksum"), Boolean.parseBoolean(item.get("free")));
                video.price = item.get("price") == null ? 0 : Integer.parseInt(item.get("price"));
                list.add(video);
            }
            return list;
        });
    }

    /**
     * Emits the unlocked video URL.
     */
    @Override
    public Observable<String> purchaseVideo(String password, String uri) {
        return call(ANCHOR_VIDEO, new ServiceIQ("purchase").set("jid", password).set("checksum", uri))
                .map(iq -> iq.get("url"));
    }

    @Override
    public Observable<List<PaidUser>> getPaidUsers(String videoId) {
        return call(ANCHOR_VIDEO, new ServiceIQ("paid-users").set("id", videoId)).map(iq -> {
            List<PaidUser> list = new ArrayList<>();
            for (Map<String, String> item : iq.items) {
                PaidUser user = new PaidUser();
                user.jid = item.get("jid");
                list.add(user);
            }
            return list;
        });
    }

    @Override
    public Completable updateAnchorVideo(List<AnchorVideoInfo> videos) {
        ServiceIQ request = new ServiceIQ("update-videos");
        for (AnchorVideoInfo video : videos) {
            Map<String, String> item = request.addItem();
            item.put("thumbnail", video.thumbnailUrl);
            item.put("url", video.videoUrl);
            item.put("checksum", video.checkSum);
            item.put("price", String.valueOf(video.price));
            item.put("free", String.valueOf(video.isFree));
        }
        return complete(ANCHOR_VIDEO, request);
    }

    @Override
    public Completable enablePush(String appVersion, String sDKBaseVersion, String deviceToken, int pushType) {
        return complete(PUSH, new ServiceIQ("enable").set("version", appVersion).set("sdk", sDKBaseVersion)
                .set("token", deviceToken).set("type", pushType));
    }

    @Override
    public Completable disEnablePush() {
        return complete(PUSH, new ServiceIQ("disable"));
    }

    @Override
    public Completable sendAnchorGift(String anchorId, String giftId, String videoKey, String giftName, String price) {
        return complete(GIFT, new ServiceIQ("send").set("anchor", anchorId).set("gift", giftId)
                .set("video", videoKey).set("name", giftName).set("price", price));
    }

    @Override
    public Observable<List<WorkReport>> getWorkReport(String userType, String yearMonth) {
        return call(ANCHOR_LIST, new ServiceIQ("work-report").set("type", userType).set("month", yearMonth)).map(iq -> {
            WorkReport report = new WorkReport();
            report.time = iq.get("time") == null ? 0 : Long.parseLong(iq.get("time"));
            report.items = new ArrayList<>();
            for (Map<String, String> item : iq.items) {
                WorkReport.reportItem reportItem = new WorkReport.reportItem();
                reportItem.name = item.get("name");
                reportItem.value = item.get("value");
                report.items.add(reportItem);
            }
            List<WorkReport> list = new ArrayList<>();
            list.add(report);
            return list;
        });
    }
}
