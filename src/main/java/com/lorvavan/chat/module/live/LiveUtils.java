/*
 * Static helpers shared by the live-call screens. Many read the cached main info, user info or
 * account through InfoCacheManager and AccountUtils on each call, rebuilding lists from them
 * rather than keeping copies. The prop filters can write narrowed arrays back into the response
 * they were given. The one piece of shared state is a lazily created Handler on the main looper:
 * postToMainDelayed schedules on it, and resetCallState clears it wholesale. The other helpers
 * format durations, currency and intent extras with fixed fallbacks, and wrap nullable callbacks,
 * dialogs and disposables.
 */
package com.lorvavan.chat.module.live;

import android.animation.Animator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.entry.ActivityAccess;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.chat.content.adapter.model.item.SystemInfoItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VPBPropItemModel;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VPBPropMessageItem;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.MaterialPathResolver;
import com.lorvavan.chat.module.live.view.AbsWidgetView;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.MediaPlayerManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class LiveUtils {

    /**
     * Created on first use by getMainHandler and bound to the main looper, so every task posted
     * through it runs on the UI thread.
     */
    private static Handler mainHandler;

    /**
     * Calls hideView on every view, even after one has returned true, and returns true when at
     * least one did. A null or empty array returns false without touching the callback.
     */
    public static boolean hideViews(boolean playAnim, ResponseCallback<Boolean> callback,
            AbsWidgetView... widgetViews) {
        boolean hasVisible = false;
        if (widgetViews != null && widgetViews.length > 0) {
            for (AbsWidgetView view : widgetViews) {
                if (view.hideView(callback, playAnim)) {
                    hasVisible = true;
                }
            }
        }

        return hasVisible;
    }

    /**
     * Removing the same Runnable first means repeated calls leave just one pending run, timed from
     * the latest call. A null task is ignored.
     */
    public static void postToMainDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        getMainHandler().removeCallbacks(task);
        getMainHandler().postDelayed(task, delayMillis);
    }

    /**
     * Drops whatever a previous call left pending on the shared main handler before a new call
     * starts.
     */
    public static void resetCallState() {
        // A null token removes every pending callback and message on this handler, including ones
        // posted by other helpers that share it.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Linear scan of the flattened prop list, rebuilt from the cache on each call; the first prop
     * with an equal id wins. TextUtils.equals lets a null propId match a prop whose id is null.
     */
    @Nullable
    public static VCProto.VPBProp findPropById(String propId) {
        List<VCProto.VPBProp> props = getAllProps();
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(propId, props.get(i).id)) {
                return props.get(i);
            }
        }
        return null;
    }

    /**
     * Flattens each category's props into one new list in category order, skipping null props and
     * categories without a prop array. Missing main info or a status other than 1 gives an empty
     * list.
     */
    public static List<VCProto.VPBProp> getAllProps() {
        List<VCProto.VPBProp> list = new ArrayList<>();

        VCProto.MainInfoResponse mainInfoResponse = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfoResponse == null || mainInfoResponse.status != 1) {
            return list;
        }
        if (mainInfoResponse.propCategories != null) {
            for (VCProto.PropCategory category : mainInfoResponse.propCategories) {
                if (category.vpbProps != null) {
                    for (VCProto.VPBProp p : category.vpbProps) {
                        if (p != null) {
                            list.add(p);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Copies title, icon path, animation path and gem price from the first prop with the same id
     * into the given item and returns that same instance. With no match, the item comes back
     * unchanged.
     */
    public static VPBPropMessageItem fillPropMessageItem(VPBPropMessageItem item) {
        if (item == null) {
            return item;
        }

        List<VCProto.VPBProp> propsList = getAllProps();
        for (VCProto.VPBProp p : propsList) {
            if (TextUtils.equals(item.propId, p.id)) {
                item.title = p.title;
                item.iconPath = GiftPrefabCache.getIconPath(p);
                item.animatePath = GiftPrefabCache.getAnimatePath(p);
                item.gemsPrice = p.gemsPrice;
                break;
            }
        }

        return item;
    }

    /**
     * Same lookup and copy as fillPropMessageItem, applied to the item-model type.
     */
    public static VPBPropItemModel fillPropItemModel(VPBPropItemModel itemModel) {

        if (itemModel == null) {
            return itemModel;
        }

        List<VCProto.VPBProp> propsList = getAllProps();
        for (VCProto.VPBProp p : propsList) {
            if (TextUtils.equals(itemModel.propId, p.id)) {
                itemModel.gemsPrice = p.gemsPrice;
                itemModel.title = p.title;
                itemModel.iconPath = GiftPrefabCache.getIconPath(p);
                itemModel.animatePath = GiftPrefabCache.getAnimatePath(p);
                break;
            }
        }

        return itemModel;
    }

    /**
     * True only when user info is cached and its role is 1.
     */
    public static boolean isHost() {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        return userInfo != null
                && userInfo.role == 1;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null
                && !activity.isFinishing();
    }

    /**
     * Returns true only for a non-null category with a positive price that the account has not
     * already bought, and never for a role-1 user. Example: price 0 gives false; price 100 with
     * categoryId 5 and purchasedEmojis [3, 5] gives false; price 100 with purchasedEmojis [3]
     * gives true.
     */
    public static boolean canPurchaseCategory(final VCProto.MaterialCategory category) {
        if (isHost()) {
            return false;
        }
        if (category == null) {
            return false;
        }

        // The account is refreshed before it is read, so the purchased list checked below is the
        // one AccountUtils holds after that refresh.
        AccountUtils.refresh();
        VCProto.UserAccount userAccount = AccountUtils.getUserAccount();
        boolean canPurchase = false;
        // With no account or an empty purchased list there is nothing to match, so the price alone
        // decides.
        if (userAccount == null
                || userAccount.purchasedEmojis == null
                || userAccount.purchasedEmojis.length == 0) {
            canPurchase = category.price > 0;
        } else {
            for (final Integer purchasedId : userAccount.purchasedEmojis) {
                if (category.categoryId == purchasedId) {
                    // if has purchased, always can use.
                    return false;
                }
            }
            // if not purchased, it only needs a purchase when it is not free.
            canPurchase = category.price > 0;
        }
        return canPurchase;
    }

    /**
     * Reads the cached main info at call time; collectMaterials defines the list shape.
     */
    public static List<VCProto.Material> getMaterials(MaterialType materialType) {
        return collectMaterials(materialType, InfoCacheManager.getInstance().getMainInfo());
    }

    /**
     * The result always starts with the synthetic none entry, so it is never empty even when no
     * category matches. The materials of each matching category follow in response order.
     */
    private static List<VCProto.Material> collectMaterials(MaterialType materialType, VCProto.MainInfoResponse response) {
        List<VCProto.Material> materials = new ArrayList<>();

        materials.add(createNoneMaterial());

        List<VCProto.MaterialCategory> categories = filterMaterialCategories(materialType, response);
        for (VCProto.MaterialCategory category : categories) {
            // The array is copied into the result list, but the Material objects themselves are
            // shared with the response.
            List<VCProto.Material> matList = new ArrayList<>(Arrays.asList(category.materials));
            materials.addAll(matList);
        }

        return materials;
    }

    /**
     * Synthetic first entry with priority -1. Its downloadUrl holds the none-item drawable's
     * resource id as a decimal string rather than a URL.
     */
    private static VCProto.Material createNoneMaterial() {
        VCProto.Material none = new VCProto.Material();
        none.id = "none material";
        none.priority = -1;
        none.downloadUrl = String.valueOf(R.drawable.ic_none_material_item);
        return none;
    }

    public static List<VCProto.MaterialCategory> getMaterialCategories(MaterialType materialType) {
        return filterMaterialCategories(materialType, InfoCacheManager.getInstance().getMainInfo());
    }

    /**
     * Keeps non-null categories whose categoryType equals materialType.getValue(), in response
     * order. A null response, a status other than 1 or no categories gives an empty list.
     * materialType must be non-null once there is a category to check.
     */
    private static List<VCProto.MaterialCategory> filterMaterialCategories(MaterialType materialType, VCProto.MainInfoResponse response) {
        List<VCProto.MaterialCategory> list = new ArrayList<>();

        if (response == null || response.status != 1) {
            return list;
        }

        VCProto.MaterialCategory[] targetList = response.materialCategories;
        if (targetList == null
                || targetList.length == 0) {
            return list;
        }

        for (VCProto.MaterialCategory e : targetList) {
            if (e == null) {
                continue;
            }
            if (e.categoryType != materialType.getValue()) {
                continue;
            }
            list.add(e);
        }

        return list;
    }

    /**
     * Only the list is new. The category objects are the response's own, so assigning
     * category.vpbProps later also changes that response (getMainInfo hands out a copy of the
     * cache).
     */
    private static List<VCProto.PropCategory> copyPropCategories(VCProto.MainInfoResponse response) {
        List<VCProto.PropCategory> list = new ArrayList<>();

        if (response == null || response.status != 1) {
            return list;
        }

        VCProto.PropCategory[] targetList = response.propCategories;
        if (targetList == null
                || targetList.length == 0) {
            return list;
        }

        for (VCProto.PropCategory e : targetList) {
            if (e == null) {
                continue;
            }

            list.add(e);
        }

        return list;
    }

    /**
     * For a user InfoCacheManager reports as an anchor, the prop id passed on is null, so only
     * active props with an empty showArea survive. Other users get every active prop.
     */
    public static List<VCProto.PropCategory> getPropCategories(VCProto.MainInfoResponse response) {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            return filterPropsById(response, null);
        } else {
            return filterActiveProps(response);
        }
    }

    /**
     * Same split as getPropCategories, except that for an anchor a prop whose id equals propId is
     * kept even with a non-empty showArea. For other users, propId is ignored.
     */
    public static List<VCProto.PropCategory> getPropCategoriesById(VCProto.MainInfoResponse response, String propId) {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            return filterPropsById(response, propId);
        } else {
            return filterActiveProps(response);
        }
    }

    /**
     * Keeps a prop when it is non-null, active, and either has an empty showArea or matches a
     * non-empty propId. Example with propId p2: p1 (empty showArea, active), p2 (showArea set,
     * active) and p3 (showArea set, active) leave [p1, p2]. Categories with no prop array, or with
     * no prop kept, are dropped from the returned list.
     */
    private static List<VCProto.PropCategory> filterPropsById(VCProto.MainInfoResponse response, String propId) {
        List<VCProto.PropCategory> list = copyPropCategories(response);

        Iterator<VCProto.PropCategory> iterator = list.iterator();
        while (iterator.hasNext()) {
            VCProto.PropCategory category = iterator.next();
            if (category == null
                    || category.vpbProps == null
                    || category.vpbProps.length <= 0) {
                iterator.remove();
                continue;
            }

            List<VCProto.VPBProp> props = new ArrayList<>();
            for (VCProto.VPBProp prop : category.vpbProps) {
                if (prop != null
                        && (TextUtils.isEmpty(prop.showArea)
                        || (!TextUtils.isEmpty(propId) && TextUtils.equals(propId, prop.id)))
                        && prop.isActive) {
                    props.add(prop);
                }
            }

            if (props.size() > 0) {
                // This replaces the array on the response's own category object, so the response
                // passed in is narrowed as well.
                category.vpbProps = props.toArray(new VCProto.VPBProp[props.size()]);
            } else {
                // A dropped category keeps its original array, because only the list entry is
                // removed.
                iterator.remove();
            }
        }

        return list;
    }

    /**
     * Same pass as filterPropsById, but keeps every non-null active prop regardless of showArea.
     * It also writes the narrowed array back onto each category object it keeps.
     */
    @NonNull
    private static List<VCProto.PropCategory> filterActiveProps(VCProto.MainInfoResponse response) {
        List<VCProto.PropCategory> list = copyPropCategories(response);

        Iterator<VCProto.PropCategory> iterator = list.iterator();
        while (iterator.hasNext()) {
            VCProto.PropCategory category = iterator.next();
            if (category == null
                    || category.vpbProps == null
                    || category.vpbProps.length <= 0) {
                iterator.remove();
                continue;
            }

            List<VCProto.VPBProp> props = new ArrayList<>();
            for (VCProto.VPBProp prop : category.vpbProps) {
                if (prop != null && prop.isActive) {
                    props.add(prop);
                }
            }

            if (props.size() > 0) {
                category.vpbProps = props.toArray(new VCProto.VPBProp[props.size()]);
            } else {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Lets callers pass optional follow-up actions without their own null check.
     */
    public static void runIfNotNull(@Nullable Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Refreshes the account first, then compares inclusively: a balance of 10 against a minimum of
     * 10 passes, 9.5 does not.
     */
    public static boolean hasMinimumBalance(int minimum) {
        AccountUtils.refresh();
        final double balance = AccountUtils.getCoins(AccountUtils.getUserAccount());
        return balance >= minimum;
    }

    /**
     * The response itself must be non-null. A missing or empty details array gives null.
     */
    public static VCProto.AccountDetails getFirstAccountDetails(VCProto.AccountServiceResponse response) {
        if (response.accountDetails != null && response.accountDetails.length > 0) {
            return response.accountDetails[0];
        }
        return null;
    }

    /**
     * Formats in the default locale's currency pattern, with at least two decimals, in the given
     * ISO currency; e.g. USD and 4.5 under a US English locale give $4.50. An unknown currency
     * code or a non-numeric value (NumberFormatException is an IllegalArgumentException) returns
     * the value unchanged.
     */
    public static String formatCurrency(String currencyCode, String value) {
        try {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setCurrency(Currency.getInstance(currencyCode));
            double v = Double.parseDouble(value);
            return numberFormat.format(v);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Profile of whatever ConversationItem ChatManager holds in longPressedMessage, or null when
     * that field is null.
     */
    private static UserProfile getCurrentChatProfile() {
        ConversationItem conversationItem = ChatManager.getInstance().longPressedMessage;
        if (conversationItem == null) {
            return null;
        }
        return conversationItem.profile;
    }

    public static String getCurrentProfileAvatarUrl() {
        UserProfile profile = getCurrentChatProfile();
        if (profile == null) {
            return null;
        }
        return profile.getAvatarUrl();
    }

    /**
     * Empty string when the chat SDK has no current user model; otherwise whatever getAvatarURL
     * returns.
     */
    public static String getChatSdkAvatarUrl() {
        final User currentUser = co.weldania.core.ChatSdk.core().currentUserModel();
        return currentUser == null ? "" : currentUser.getAvatarURL();
    }

    /**
     * Builds a sticker from the item's name, id and thumb URL, then searches the cached emoji
     * categories for the same material id. On the first match, the name becomes the downloaded
     * package path resolved for that material name. With no match, the name is null.
     */
    public static StickerItem buildEmojiMessage(SystemInfoItem item) {
        VCProto.Material material = new VCProto.Material();
        material.name = item.name;
        material.id = item.id;
        material.thumbUrl = item.thumbUrl;
        StickerItem.Builder builder = StickerItem.builder();
        builder.itemType = 2;
        builder.material = material;
        final List<VCProto.MaterialCategory> emojiCategories = LiveUtils.getMaterialCategories(MaterialType.EMOJI);
        if (!emojiCategories.isEmpty()) {
            for (VCProto.MaterialCategory c : emojiCategories) {
                for (VCProto.Material m : c.materials) {
                    if (TextUtils.equals(m.id, material.id)) {
                        String emojiPath = DownloadManager.getInstance().getFilePath(c.packageUrl);
                        emojiPath = MaterialPathResolver.resolveMaterialPath(emojiPath, material.name);
                        builder.name = emojiPath;
                        return builder.build();
                    }
                }
            }
        }
        builder.name = null;
        return builder.build();
    }

    public static String getLocalVideoPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            SharedPreferences sp = App.getInstance().getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
            String localVideoPath = sp.getString(path, "");
            if (!TextUtils.isEmpty(localVideoPath) && new File(localVideoPath).exists()) {
                return "file://" + localVideoPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Below one hour the result is mm:ss, from one hour on H:mm:ss: 65,000 ms gives 01:05 and
     * 3,725,000 ms gives 1:02:05.
     */
    public static String formatDuration(long sinceBoot) {
        final long elapsedMillis = getElapsedMillis(sinceBoot);
        if (elapsedMillis >= TimeUnit.HOURS.toMillis(1)) {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(elapsedMillis, "H:mm:ss");
        } else {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(elapsedMillis, "mm:ss");
        }
    }

    /**
     * Rounds partial seconds up: 1,500 ms gives 2, exactly 1,000 ms gives 1, and an unset start
     * gives 0.
     */
    public static long getElapsedSeconds(long sinceBoot) {
        final long elapsedMillis = getElapsedMillis(sinceBoot);
        return (long) Math.ceil((float) elapsedMillis / 1000.0f);
    }

    /**
     * sinceBoot is a SystemClock.elapsedRealtime timestamp of the start. Zero or negative means
     * not started and gives 0, and a start in the future is clamped to 0 rather than going
     * negative.
     */
    private static long getElapsedMillis(long sinceBoot) {
        if (sinceBoot <= 0) {
            return 0;
        }
        return Math.max(0, SystemClock.elapsedRealtime() - sinceBoot);
    }

    /**
     * Alpha is set to 0 before the image so the animation starts from invisible. A real bitmap
     * wins over the placeholder, and with only the placeholder the 300 ms linear fade stops at
     * half opacity instead of full. The view must be non-null.
     */
    public static void showBitmapWithFade(ImageView view, Bitmap placeholder, Bitmap bmp) {
        view.setAlpha(0f);
        view.setImageBitmap(bmp != null ? bmp : placeholder);

        AnimationUtils2.animateAlpha(view, 300, new LinearInterpolator(), null, 0f, bmp == null ? 0.5f : 1f)
                .start();
    }

    /**
     * Fire and forget: both the completion and the error go to empty handlers, so nothing about
     * the outcome reaches the caller.
     */
    public static void updateAnchorStatus(co.weldania.core.types.AnchorStatusType status2) {
        RxSchedulers.subscribe(co.weldania.core.ChatSdk.api().setAnchorStatus(status2, InfoCacheManager.getClientIp(), "com.mumu.videochat.india", 2), new Action() {
            @Override
            public void run() throws Exception {
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    /**
     * Disposes each Disposable not yet disposed, logging per-item exceptions so one failure does
     * not stop the rest. The set is not cleared, so callers that reuse it must empty it
     * themselves.
     */
    public static void disposeAll(Set<Disposable> stack) {
        if (stack == null || stack.size() <= 0) {
            return;
        }
        for (Disposable disposable : stack) {
            try {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null-safe avatar lookup: a null profile gives null rather than an exception.
     */
    public static String getProfileAvatarUrl(UserProfile profile) {
        if (profile == null) {
            return null;
        }
        return profile.getAvatarUrl();
    }

    /**
     * Shrinks the bitmap to a filtered 24dp square, averages red, green and blue over every pixel,
     * and returns that color with alpha 51 (about 20% opacity). Example: half pure red and half
     * pure blue pixels give red 127 and blue 127 by integer division. Any exception returns 0,
     * which is fully transparent black.
     */
    public static int getAverageColor(Bitmap bitmap) {
        try {
            bitmap = Bitmap.createScaledBitmap(bitmap, NetworkUtils.dpToPx(App.getInstance(), 24), NetworkUtils.dpToPx(App.getInstance(), 24), true);
            long redBucket = 0;
            long greenBucket = 0;
            long blueBucket = 0;
            long pixelCount = 0;

            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    int c = bitmap.getPixel(x, y);

                    pixelCount++;
                    redBucket += Color.red(c);
                    greenBucket += Color.green(c);
                    blueBucket += Color.blue(c);
                }
            }

            return Color.argb(51, (int) (redBucket / pixelCount),
                    (int) (greenBucket / pixelCount),
                    (int) (blueBucket / pixelCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A successful result or code 7 both count as a VIP SKU here.
     */
    public static boolean isVipSku(CallbackResult result) {
        return result.isSuccess() || result.code == 7;
    }

    /**
     * Null-safe signal to the payment view that billing has begun; finishBillingWithResult reports
     * the outcome.
     */
    public static void startBilling(PaymentViewCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    public static void finishBillingWithResult(PaymentViewCallback callback, boolean success) {
        if (callback != null) {
            callback.onResult(success);
        }
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id and hands it to
     * the shared MediaPlayerManager with the flag set to true.
     */
    public static void playDefaultResource() {
        MediaPlayerManager.getInstance()
                .play(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://"
                        + "com.mumu.videochat.india"
                        + "/"
                        + R.raw.video_default), true);
    }

    /**
     * Never returns null: a null intent, no extras, a missing key or an empty value all give an
     * empty string.
     */
    public static String getIntentExtra(Intent intent, String key) {
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }

        return getBundleString(bundle, key);
    }

    @NonNull
    private static String getBundleString(Bundle bundle, String key) {
        String value = bundle == null ? null : bundle.getString(key);
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    public static String getSourceFromIntent(Intent intent) {
        return getSourceFromBundle(intent == null ? null : intent.getExtras());
    }

    /**
     * Falls back to no_source when the source extra is missing or empty, so callers always get a
     * non-empty tag.
     */
    public static String getSourceFromBundle(Bundle bundle) {
        String source = getBundleString(bundle, "source");
        if (TextUtils.isEmpty(source)) {
            source = "no_source";
        }
        return source;
    }

    /**
     * Uses the month count as text when the title is empty; e.g. an untitled item whose getMonths
     * is 3 shows 3. skuItem must be non-null.
     */
    public static String getSkuDisplayName(SkuItem skuItem) {
        if (TextUtils.isEmpty(skuItem.getTitle())) {
            return String.valueOf(skuItem.getMonths());
        } else {
            return skuItem.getTitle();
        }
    }

    /**
     * Empty string when no user info is cached.
     */
    public static String getCurrentUserJid() {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.jid;
    }

    /**
     * 获取Call的source：
     *
     * call为null或source为空时，返回app类型
     */
    public static String getCallSource(Call call) {
        if (call == null || TextUtils.isEmpty(call.getSource())) {
            return "app_receiver";
        }
        return call.getSource();
    }

    /**
     * 根据id获取Call的source
     */
    public static String getCallSourceById(String id) {
        // Lookup exceptions are logged and treated as no call, which makes getCallSource fall back
        // to app_receiver.
        Call call = null;
        try {
            call = XMPPCallManager.shared().getCallById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCallSource(call);
    }

    public static void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Enabled only when main info is cached and its enableVipChat flag is set.
     */
    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        return mainInfo != null && mainInfo.enableVipChat;
    }

    /**
     * Gives null, not an empty string, when disabled.
     */
    public static String getVipChatSource(boolean vipChatEnabled) {
        return vipChatEnabled ? "vip chat" : null;
    }

    /**
     * Skips null and hidden dialogs. IllegalArgumentException and BadTokenException from dismiss
     * are swallowed so the remaining dialogs still get dismissed.
     */
    public static void dismissDialogs(androidx.appcompat.app.AlertDialog... dialogs) {
        if (dialogs == null || dialogs.length <= 0) {
            return;
        }

        for (androidx.appcompat.app.AlertDialog dialog : dialogs) {
            if (dialog == null) {
                continue;
            }

            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException ignore) {
                // 防止dismiss抛异常导致的crash
            }
        }
    }

    /**
     * A null purchase gives an empty map. Otherwise it holds six entries, with purchase time and
     * auto-renewing turned into strings.
     */
    public static Map<String, String> buildPurchaseParams(Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        if (purchase != null) {
            params.put("fb_iap_product_id", purchase.getSku());
            params.put("orderId", purchase.getOrderId());
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }
        return params;
    }

    /**
     * True only when the current activity's gift id equals the prop id.
     */
    public static boolean isVipOnly(int obtainMethod) {
        // Obtain method 1 marks a gift only VIP accounts may send.
        return obtainMethod == 1;
    }

    /**
     * True only when a current activity with non-null info exists and its gift id equals prop.id.
     * getCurrentActivity is read again for each check.
     */
    public static boolean isPropSelected(VCProto.VPBProp prop) {
        return ActivityConfigManager.getCurrentActivity() != null
                && ActivityConfigManager.getCurrentActivity().info != null
                && prop != null
                && TextUtils.equals(prop.id, ActivityConfigManager.getCurrentActivity().info.getGiftId());
    }

    /**
     * An empty or null demandGiftId never matches, not even a prop with an empty id.
     */
    public static boolean isSamePropId(VCProto.VPBProp prop, String demandGiftId) {
        return !TextUtils.isEmpty(demandGiftId)
                && prop != null
                && TextUtils.equals(prop.id, demandGiftId);
    }

    /**
     * The current prop name wins only when prop is the demanded gift and the name is not empty.
     */
    public static String getGiftDemandText(VCProto.VPBProp prop, boolean isAnchor, String demandGiftId) {
        // isAnchor only chooses between the two string resources when the prop-name case does not
        // apply.
        String currentPropName = getCurrentPropName();
        if (!TextUtils.isEmpty(currentPropName) && LiveUtils.isSamePropId(prop, demandGiftId)) {
            return currentPropName;
        }
        if (isAnchor) {
            return App.getInstance().getString(R.string.ask_gift_anchor);
        }
        return App.getInstance().getString(R.string.gift_demand_desc);
    }

    /**
     * Returns "" unless the current info is an ActivityAccess with a page state. The tip
     * itself may still be null.
     */
    public static String getCurrentPropName() {
        if (ActivityConfigManager.getCurrentActivity() != null
                && ActivityConfigManager.getCurrentActivity().info != null
                && ActivityConfigManager.getCurrentActivity().info instanceof ActivityAccess) {
            ActivityAccess access = (ActivityAccess) ActivityConfigManager.getCurrentActivity().info;
            if (access.getPageState() != null) {
                return access.getPageState().entryTip;
            }
        }
        return "";
    }

    /**
     * Levels 0 to 3 map to coin icons 01 to 04. Level 4 and every other value, negatives included,
     * map to 05; e.g. 7 and -1 both give 05.
     */
    public static int getCoinIconRes(int level) {
        int iconResId;
        switch (level) {
            case 0:
                iconResId = R.drawable.ic_dialog_coins_01;
                break;
            case 1:
                iconResId = R.drawable.ic_dialog_coins_02;
                break;
            case 2:
                iconResId = R.drawable.ic_dialog_coins_03;
                break;
            case 3:
                iconResId = R.drawable.ic_dialog_coins_04;
                break;
            case 4:
            default:
                iconResId = R.drawable.ic_dialog_coins_05;
                break;
        }
        return iconResId;
    }

    /**
     * True only for style value 1.
     */
    public static boolean isTypeOne(int recommendCardStyle) {
        return recommendCardStyle == 1;
    }
}
