/*
 * Gathers an anchor's videos for an info view and handles the view's clicks. loadVideos shows the
 * profile's own video at once. It then runs the sources from buildSources one after another,
 * collecting single videos and collections into one list that is shown when the stream completes
 * or fails. Before display, entries with a missing or "null" checkSum are dropped. Account changes
 * trigger a reload when the user is VIP, and every subscription started goes into disposables.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.view.AnchorInfoView;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AnchorVideoPresenter implements View.OnClickListener, AccountInfoListener {

    public AnchorInfoView view;

    private Context context;
    public List<AnchorVideoInfo> videos = new ArrayList<>();
    public Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();

    /**
     * While false, an account update that reports VIP starts loadVideos.
     */
    public boolean vipLoaded;
    public UserProfile profile;
    public String anchorJId;
    public String source;

    public AnchorVideoPresenter(Context context, AnchorInfoView view) {
        this.context = context;
        this.view = view;
    }

    private boolean hasVideo() {
        return profile != null && profile.getVideo() != null;
    }

    public final void loadVideos() {
        // loadVideos calls onVisibleChanged(true) here, and displayVideos calls
        // onVisibleChanged(false), so the two calls bracket each fetch.
        view.onVisibleChanged(true);

        List<AnchorVideoInfo> list = new ArrayList<>();
        // The same list keeps growing after this early display, so the final display repeats the
        // profile video with the fetched videos appended.
        if (hasVideo()) {
            list.add(profile.getVideo());
            displayVideos(list);
        }

        // concat subscribes to the sources in order, so the public video comes before the anchor
        // videos. With no sources the stream completes at once, and only the profile video, if
        // any, is shown.
        disposables.add(RxSchedulers.subscribe(Observable.concat(buildSources()),
            new io.reactivex.functions.Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (o != null) {
                        if (o instanceof AnchorVideoInfo) {
                            list.add(((AnchorVideoInfo) o));
                        }
                        // A source may emit a single AnchorVideoInfo or a whole collection, and
                        // both land in the same list.
                        if (o instanceof Collection) {
                            list.addAll(((Collection<AnchorVideoInfo>) o));
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    ((Throwable) o).printStackTrace();
                    // An error ends concat, so later sources are not run, but whatever was
                    // collected before the failure is still shown.
                    displayVideos(list);
                }
            }, new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    displayVideos(list);
                }
            })
        );
    }

    private void displayVideos(List<AnchorVideoInfo> list) {
        view.onVisibleChanged(false);
        // An empty list leaves the view untouched. A non-empty list whose entries are all filtered
        // out still calls showAnchorVideos, with an empty list.
        if (!list.isEmpty()) {
            view.showAnchorVideos(filterValid(list));
        }
    }

    /**
     * Drops entries whose checkSum is empty or the literal text "null" in any case. Order is kept.
     */
    private static List<AnchorVideoInfo> filterValid(List<AnchorVideoInfo> videos) {
        List<AnchorVideoInfo> ret = new ArrayList<>();
        for (AnchorVideoInfo video : videos) {
            if (!TextUtils.isEmpty(video.checkSum) && !"null".equalsIgnoreCase(video.checkSum)) {
                ret.add(video);
            }
        }
        return ret;
    }

    private List<Observable<?>> buildSources() {
        List<Observable<?>> list = new ArrayList<>();
        // The public video is requested only when the profile has no video of its own.
        if (!hasVideo()) {
            Observable<AnchorVideoInfo> pub = ApiHelper.getPublicVideo(getAnchorJId());
            // A null Observable is skipped, because concat rejects null sources.
            if (pub != null) {
                list.add(pub);
            }
        }
        if (!LiveUtils.isHost()) {
            list.add(co.weldania.core.ChatSdk.api().getAnchorVideo(getAnchorJId()));
        }
        return list;
    }

    public final String getAnchorJId() {
        // Falls back to the profile's JId when anchorJId is empty, so profile must be set in that
        // case or this throws NullPointerException.
        if (TextUtils.isEmpty(anchorJId)) {
            return profile.getJId();
        }
        return anchorJId;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                view.showEmpty();
                break;
            case R.id.info_lyt: {
                // With no anchorJId the detail screen opens from the full profile, otherwise from
                // the JId alone. Both cases use the source tag star_video.
                if (TextUtils.isEmpty(anchorJId)) {
                    UserDetailActivity.startWithProfile(context, profile, "star_video", UIHelper.getRoot(context));
                } else {
                    UserDetailActivity.startWithJid(context, anchorJId, "star_video", UIHelper.getRoot(context));
                }
                break;
            }
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null) {
            // vipLoaded is not changed here, so while it stays false each VIP account update
            // starts another load.
            if (!vipLoaded && accountInfo.userAccount.isVip) {
                loadVideos();
            }
        }
    }

}
