/*
 * Shows an anchor's profile on top of the shared user-detail screen, adding the price row, online
 * status, a photo and video banner, a private video strip, work info and first-run guide overlays.
 * tryLazyInit wires the click handlers, registers a local purchase broadcast receiver and an
 * account-info listener, and starts requests bound to the fragment's DESTROY event whose callbacks
 * write into the shared binding. onDestroyView undoes both registrations. The anchorVideos list is
 * filled by isSameSession and patched in place when a purchase broadcast arrives. The message and
 * video guide overlays are stepped through by taps, with secondGuideShown choosing which hole is
 * cut.
 */
package com.lorvavan.chat.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.ItemUserBannerBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.WorkInfoDialog;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listens for account changes so that becoming VIP while the page is open reloads the private
 * video strip.
 */
public final class AnchorDetailFragment extends UserDetailFragment implements AccountInfoListener {

    /**
     * Filled by isSameSession and read by the purchase receiver and the strip's click handler;
     * until the first load it is null, so purchase broadcasts arriving before then are ignored.
     */
    List<AnchorVideoInfo> anchorVideos;
    /**
     * Stays null until requestWorkInfo answers; a tap on the work info button meanwhile only shows
     * a loading toast.
     */
    VCProto.WorkInfo workInfo;

    /**
     * Urls the banner was last built from, video thumbnail first and then albums in order;
     * loadAvatar compares against it to avoid rebuilding an unchanged banner.
     */
    private List<String> bannerUrls;
    /**
     * Read once in tryLazyInit; onChange compares the incoming VIP flag against it to spot a
     * change to VIP.
     */
    private boolean isVipCached;

    /**
     * Created once and reused; tryLazyInit registers it with the activity's LocalBroadcastManager
     * and onDestroyView unregisters it.
     */
    private BroadcastReceiver purchaseReceiver;
    /**
     * False while the guide cuts a hole around the message button; the first tap on the overlay
     * sets it, so drawHollow switches to the video button.
     */
    private boolean secondGuideShown = false;

    /**
     * Arguments are stored under fixed keys, so renaming a key here means renaming it wherever the
     * arguments are read.
     */
    public static AnchorDetailFragment newInstance(String userJid, UserProfile userProfile, String source, boolean fromCard) {
        Bundle args = new Bundle();
        args.putString("jid", userJid);
        args.putString("source", source);
        args.putParcelable("user", userProfile);
        args.putBoolean("fromCard", fromCard);
        AnchorDetailFragment fragment = new AnchorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void tryLazyInit() {
        // The parent's setup runs first; everything below works on the shared binding and the jid
        // set up for this page.
        super.tryLazyInit();

        binding.llPrice.setVisibility(View.VISIBLE);
        binding.dgvGifts.setTitleRes(R.string.received_gifts);

        // The work info button appears only for authorized users and starts disabled; it is
        // enabled only once a response carries a non-null workInfo.
        if (InfoCacheManager.isAuthorized()) {
            binding.tvWorkInfo.setVisibility(View.VISIBLE);
            binding.tvWorkInfo.setBackgroundResource(R.drawable.btn_primary_dark);
            binding.tvWorkInfo.setEnabled(false);
            binding.tvWorkInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workInfo != null) {
                        // hasConfirm is set on the cached object itself before the dialog receives
                        // it, so later taps pass the same confirmed object.
                        workInfo.hasConfirm = true;
                        WorkInfoDialog dialog = new WorkInfoDialog(getActivity());
                        dialog.setWorkInfo(workInfo);
                        dialog.show();
                    } else {
                        Toast.makeText(getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ApiProvider.requestWorkInfo(bindUntilEvent(FragmentEvent.DESTROY), jid, new Consumer<VCProto.CheckWorkInfoResponse>() {
                @Override
                public void accept(VCProto.CheckWorkInfoResponse checkWorkInfoRsp) throws Exception {
                    new StringBuilder("requestWorkInfo onSuccess").append(checkWorkInfoRsp);
                    workInfo = checkWorkInfoRsp.workInfo;
                    if (workInfo != null) {
                        binding.tvWorkInfo.setEnabled(true);
                    }
                }
            });
        }

        // The receiver is created only on the first call, but it is registered on every call that
        // has an activity.
        IntentFilter filter = new IntentFilter("action_purchase_video_success");
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AnchorVideoInfo purchasedVideoInfo = intent.getParcelableExtra("video_info");
                    if (purchasedVideoInfo == null || anchorVideos == null) {
                        return;
                    }

                    int foundIndex = -1;
                    for (int i = 0; i < anchorVideos.size(); i++) {
                        // Entries are matched on checkSum. Only the first match is replaced, and a
                        // video that is not in the list changes nothing.
                        if (TextUtils.equals(anchorVideos.get(i).checkSum, purchasedVideoInfo.checkSum)) {
                            foundIndex = i;
                            break;
                        }
                    }

                    // Redrawing the strip with the same list is enough, since the purchased entry
                    // already replaced the old one in place.
                    if (foundIndex != -1) {
                        anchorVideos.set(foundIndex, purchasedVideoInfo);
                        binding.asvVideos.setData(anchorVideos);
                    }
                }
            };
        }
        // Without an activity nothing is registered; onDestroyView repeats the same check before
        // unregistering.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, filter);
        }

        // A price of zero hides the price row, for example price 0 gives GONE and price 60 shows
        // the formatted text; updateAccountInfo repeats this with fresher account data.
        int videoChatPrice = AnchorInfoManager.getInstance().getAnchorInfo(jid).videoChatPrice;
        binding.tvPrice.setText(getString(R.string.video_chat_price, videoChatPrice));
        binding.llPrice.setVisibility(videoChatPrice == 0 ? View.GONE : View.VISIBLE);

        AccountUtils.getInstance();
        isVipCached = AccountUtils.isVip();
        // Paired with removeAccountInfoListener in onDestroyView, so onChange is only called while
        // the view exists.
        InfoCacheManager.getInstance().addAccountInfoListener((AccountInfoListener) this);

        // In sight mode the about section is hidden, the status is shown as online without a
        // request and the private video strip is never loaded.
        if (InfoCacheManager.isSightEnabled()) {
            binding.llAbout.setVisibility(View.GONE);
        }

        // The relation query is skipped when the page was opened from a card; both success and
        // failure refresh the chat bar actions so the buttons never stay in a stale state.
        if (!fromCard) {
            ApiHelper.requestQueryAnchorRelationShip(bindUntilEvent(FragmentEvent.DESTROY), jid, new ApiCallback() {
                @Override
                public void onSuccess(Object queryAnchorRelationShipRsp) {
                    new StringBuilder("requestQueryAnchorRelationShip ").append(queryAnchorRelationShipRsp);
                    binding.cbvChat.refreshActionsStatus();

                    // No guide for a detached fragment or for a user viewing their own profile.
                    if (getActivity() == null || isSelf()) {
                        return;
                    }

                    // The message guide is shown only once.
                    if (!ConfigManager.getInstance().getBoolean("has_show_message_guide")) {
                        ConfigManager.getInstance().putBoolean("has_show_message_guide", true);
                        // The 300 ms delay gives the chat bar time to be laid out before
                        // showHollowGuide measures its buttons on screen.
                        binding.getRoot().postDelayed(() -> showHollowGuide(), 300);
                    }
                }

                @Override
                public void onFail(String descriptionMsg) {
                    binding.cbvChat.refreshActionsStatus();
                }
            });
        }

        // Once the chat bar is measured, bottomSpace takes its height so the last content can
        // scroll clear of the bar that overlays it.
        UIHelper.onViewPreDrawCallback(binding.cbvChat, new Runnable() {
            @Override
            public void run() {
                int height = binding.cbvChat.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.bottomSpace.getLayoutParams();
                layoutParams.height = height;
                binding.bottomSpace.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made while another screen was in front.
        binding.cbvChat.refreshActionsStatus();
    }

    @Override
    protected void updateActionButtons() {
        // The first guide is shown only to viewers who are not anchors, and only once, because the
        // flag is stored before the overlay appears.
        if (!InfoCacheManager.isCurrentUserAnchor()) {
            // 开篇first guide
            if (!ConfigManager.getInstance().getBoolean("guide_anchor_detail_show")) {
                AnalyticsReporter.logEvent("event_new_user_guide_star_detail_page_show");
                ConfigManager.getInstance().putBoolean("guide_anchor_detail_show", true);
                binding.hollowLayout.setVisibility(View.VISIBLE);
                // Worked example for a 1080 px wide screen at density 3: actionBtnWidth is (1080 -
                // 90) / 5 = 198, left is 57 + 198 = 255, the right edge is 255 + 594 - 24 = 825
                // and the hole is 144 px tall with 69 px corners, so it spans the three middle
                // action slots after the first.
                int backGroundRadius = DensityUtil.dp2px(23);
                int actionBtnWidth = (UIHelper.getScreenWidth(getActivity()) - DensityUtil.dp2px(30)) / 5;
                int actionBtnHeight = DensityUtil.dp2px(64) - 1;
                int left = DensityUtil.dp2px(19) + actionBtnWidth;
                // top places the hole one action-button height above the bottom of the screen,
                // measured with the status bar included.
                int top = UIHelper.getScreenHeightWithStatusBar(getActivity()) - actionBtnHeight;
                final RectF rect = new RectF(
                        left,
                        top,
                        left + (actionBtnWidth * 3 - DensityUtil.dp2px(8)),
                        top + DensityUtil.dp2px(48));
                binding.hollowLayout.setOnDrawHollowListener(new HollowLayout.OnDrawHollowListener() {
                    @Override
                    public void onDrawHollow(Canvas canvas, Paint paint) {
                        canvas.drawRoundRect(rect, backGroundRadius, backGroundRadius, paint);
                    }
                });
                binding.hollowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the overlay dismisses it; nothing else hides it.
                        binding.hollowLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        // The parent's button update runs after the guide flag is stored and the overlay is set
        // up.
        super.updateActionButtons();

        List<String> userJids = new ArrayList<>();
        userJids.add(jid);
        if (InfoCacheManager.isSightEnabled()) {
            binding.llAnchorOnline.setVisibility(View.VISIBLE);
            binding.ivAnchorOnline.setImageResource(R.drawable.dot_green);
            binding.tvAnchorOnline.setText(R.string.status_online);
        } else {
            ApiHelper.requestAnchorStatusByJids(bindUntilEvent(FragmentEvent.DESTROY), userJids, new Consumer<List<AnchorStatus>>() {
                @Override
                public void accept(List<AnchorStatus> anchorStatuses) throws Exception {
                    // Only the first status is used and an empty list leaves the row hidden; a
                    // value outside the three cases still shows the row with whatever icon and
                    // text it already had.
                    if (anchorStatuses.size() > 0) {
                        AnchorStatusType anchorStatus = anchorStatuses.get(0).anchorInfo;
                        binding.llAnchorOnline.setVisibility(View.VISIBLE);
                        switch (anchorStatus) {
                            case idle:
                                binding.ivAnchorOnline.setImageResource(R.drawable.dot_green);
                                binding.tvAnchorOnline.setText(R.string.status_online);
                                break;
                            case busy:
                                binding.ivAnchorOnline.setImageResource(R.drawable.dot_red);
                                binding.tvAnchorOnline.setText(R.string.status_busy);
                                break;
                            case offline:
                                binding.ivAnchorOnline.setImageResource(R.drawable.dot_gray);
                                binding.tvAnchorOnline.setText(R.string.status_offline);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        // The talent row follows the profile on every update, hidden for a null or empty talent.
        binding.llTalent.setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);

        // Private videos are loaded for the user's own profile or for viewers who are not anchors,
        // and never in sight mode.
        if ((isSelf() || !InfoCacheManager.isCurrentUserAnchor())
                && !InfoCacheManager.isSightEnabled()) {
            isSameSession();
        }

        String ext1 = userProfile.getExt1();
        // The tag is only ever shown here; an empty ext1 leaves it as it was.
        if (!TextUtils.isEmpty(ext1)) {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText(ext1);
        }
    }

    @Override
    protected void updateAccountInfo(VCProto.AccountInfo accountInfo) {
        // Accounts without anchorAccount change nothing; charms go into the badge and the price
        // row follows the same zero rule as tryLazyInit.
        if (accountInfo.anchorAccount != null) {
            setTycoonBadge(String.valueOf(accountInfo.anchorAccount.charms),
                    R.drawable.bg_corner9_gradient, R.drawable.heart_white);

            int videoChatPrice = accountInfo.anchorAccount.videoChatPrice;
            binding.tvPrice.setText(getString(R.string.video_chat_price, videoChatPrice));
            binding.llPrice.setVisibility(videoChatPrice == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        // For this page the gift grid shows the anchor's received gifts; null is returned when the
        // account carries no anchor data.
        if (accountInfo.anchorAccount != null) {
            return accountInfo.anchorAccount.receivedGifts;
        }
        return null;
    }

    @Override
    protected void loadAvatar() {
        // The banner is used when there is a video or a non-empty album list; otherwise the
        // parent's plain avatar is loaded instead.
        boolean hasVideo = userProfile != null && (userProfile.getVideo() != null || (userProfile.getAlbums() != null && !userProfile.getAlbums().isEmpty()));
        if (!hasVideo) {
            super.loadAvatar();
            return;
        }

        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.setImageLoader(new BannerLayout.OnBannerImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // The order here, thumbnail first and then albums, matches the order of views built below,
        // so equal lists mean an unchanged banner.
        List<String> newUrls = new ArrayList<>();
        if (userProfile.getVideo() != null) {
            newUrls.add(userProfile.getVideo().thumbnailUrl);
        }
        if (userProfile.getAlbums() != null) {
            newUrls.addAll(userProfile.getAlbums());
        }
        // Skip rebuilding the banner when the urls did not change.
        boolean sameData = true;
        if (bannerUrls == null || bannerUrls.size() != newUrls.size()) {
            sameData = false;
        } else {
            for (int i = 0; i < newUrls.size(); i++) {
                if (!TextUtils.equals(newUrls.get(i), bannerUrls.get(i))) {
                    sameData = false;
                    break;
                }
            }
        }
        // The new urls are stored even when unchanged, keeping the next comparison against the
        // latest profile.
        bannerUrls = newUrls;
        if (sameData) {
            return;
        }
        List<View> viewList = new ArrayList<>();
        // This first item is only added when there is a video; it also gets the play icon that
        // album items lack.
        ItemUserBannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
        AnchorVideoInfo anchorVideoInfo = userProfile.getVideo();
        if (anchorVideoInfo != null) {
            bannerBinding.ivPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithOptions(bannerBinding.ivBanner, anchorVideoInfo.thumbnailUrl, new RequestOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4));
            viewList.add(bannerBinding.getRoot());
        }
        List<String> albums = userProfile.getAlbums();
        if (albums != null) {
            for (String url : albums) {
                ItemUserBannerBinding itemUserBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
                GlideUtils.loadImageWithOptions(itemUserBannerBinding.ivBanner, url, new RequestOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4));
                viewList.add(itemUserBannerBinding.getRoot());
            }
        }
        // In right-to-left mode the order of the views is reversed, while bannerUrls keeps the
        // unreversed order.
        if (NetworkUtils.isRtl()) {
            Collections.reverse(viewList);
        }
        binding.banner.setViews(viewList);
        binding.banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A fresh album copy is passed with the tapped position and the video, so the
                // viewer never holds the profile's own list.
                ArrayList<String> albumList = new ArrayList<>();
                if (userProfile.getAlbums() != null) {
                    albumList.addAll(userProfile.getAlbums());
                }

                VideoPhotoActivity.start(getContext(), position, userProfile.getVideo(), albumList, jid);
            }
        });
    }

    /**
     * Loads the anchor's private videos, replaces anchorVideos and hides the strip when the list
     * is empty; it is called from updateActionButtons and again from onChange after a change to
     * VIP.
     */
    private void isSameSession() {
        RxSchedulers.subscribe(ChatSdk.api().getAnchorVideo(jid), bindUntilEvent(FragmentEvent.DESTROY), new Consumer<List<AnchorVideoInfo>>() {
            @Override
            public void accept(List<AnchorVideoInfo> videos) throws Exception {
                anchorVideos = videos;
                binding.asvVideos.setVisibility(anchorVideos.size() > 0 ? View.VISIBLE : View.GONE);
                binding.asvVideos.setData(anchorVideos);
                binding.asvVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes the current anchorVideos, which the purchase
                        // receiver may have updated in place.
                        AnchorVideoInfo anchorVideoInfo = anchorVideos.get(position);
                        VideoActivity.start(getActivity(), anchorVideoInfo, jid, "details");
                        AnalyticsReporter.logDetailsPrivatePlay(jid, anchorVideoInfo.videoUrl);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Undoes the two registrations from tryLazyInit before the parent tears the view down.
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Account updates without user data are ignored.
        if (accountInfo == null || accountInfo.userAccount == null) {
            return;
        }
        boolean isVipNow = accountInfo.userAccount.isVip;
        // Videos are reloaded only when the cached flag was false and the new one is true, and
        // never in sight mode.
        if (!isVipCached && isVipNow && !InfoCacheManager.isSightEnabled()) {
            isSameSession();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, asks the rating manager whether to show a
        // rating prompt for the details page.
        RatingManager ratingManager = RatingManager.InstanceHolder.INSTANCE;
        ratingManager.showRatingIfNeeded(getActivity(), 2, "details");
    }

    private void showHollowGuide() {
        // Buttons are looked up by id in the activity's content view; any failure, such as a
        // missing view, is caught and printed so the guide simply does not appear.
        try {
            // The negative gap moves both hole centres up by 4 dp.
            final int gap = -DensityUtil.dp2px(4);
            ViewGroup contentView = (ViewGroup) getActivity().getWindow().findViewById(android.R.id.content);
            final View view = contentView.findViewById(R.id.iv_bar_card_message);
            final View video = contentView.findViewById(R.id.iv_bar_card_video_chat);

            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Example at density 3 for a 150 px button at screen position (100, 2000): cx = 175,
            // cy = 2075 - 12 = 2063 and radius = 75.
            final int cx = location[0] + view.getWidth() / 2;
            final int cy = location[1] + view.getHeight() / 2  + gap;
            final int radius = view.getWidth() / 2;
            final int[] locationNext = new int[2];
            video.getLocationOnScreen(locationNext);
            final int cx2 = locationNext[0] + video.getWidth() / 2;
            final int cy2 = locationNext[1] + video.getHeight() / 2 + gap;
            final int radius2 = video.getWidth() / 2;

            // A new overlay is added over the whole content view; it first cuts a hole around the
            // message button.
            final HollowLayout hollowLayout = new HollowLayout(getActivity());
            hollowLayout.setOnDrawHollowListener((canvas, paint) ->
                    drawHollow(cx, cy, radius, cx2, cy2, radius2, canvas, paint));

            final View secondView = LayoutInflater.from(getActivity()).inflate(R.layout.message_guide_layout, hollowLayout, false);
            final View secondViewNext = LayoutInflater.from(getActivity()).inflate(R.layout.video_guide_layout, hollowLayout, false);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            // The guide text sits at the bottom, raised by the message button's height so it stays
            // above the bar.
            layoutParams.bottomMargin = view.getHeight();
            hollowLayout.addView(secondView, layoutParams);
            // The same layout params are reused for the video guide, so it appears in the same
            // place when swapped in.
            hollowLayout.setOnClickListener(view1 -> onGuideClick(hollowLayout, secondView, secondViewNext, layoutParams, contentView, view1));

            contentView.addView(hollowLayout);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Only one hole is drawn at a time, chosen by secondGuideShown: the message button before the
     * first tap, the video button after.
     */
    private void drawHollow(int cx, int cy, int radius, int cx2, int cy2, int radius2, Canvas canvas, Paint paint) {
        if (!secondGuideShown) {
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            canvas.drawCircle(cx2, cy2, radius2, paint);
        }
    }

    /**
     * The first tap swaps the message guide for the video guide and moves the hole; the second tap
     * removes the overlay from the content view.
     */
    private void onGuideClick(HollowLayout hollowLayout,
                              View secondView, View secondViewNext,
                              FrameLayout.LayoutParams layoutParams,
                              ViewGroup contentView, View view) {
        if (!secondGuideShown) {
            secondGuideShown = true;

            hollowLayout.removeView(secondView);
            hollowLayout.addView(secondViewNext, layoutParams);
        } else {
            contentView.removeView(hollowLayout);
        }
    }
}
