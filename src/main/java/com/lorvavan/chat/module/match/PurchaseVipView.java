/*
 * Presents a VIP subscription panel with a looping pager of five privilege cards and their dot
 * indicators, a row of subscription prices, a shadow image under the selected price, and a
 * purchase button. The Activity constructor runs init, which inflates the layout and starts a
 * BillingManager2 with this view as its listener. When onSkuItemsLoaded delivers the subscription
 * SKUs, the view records the owned subscription with the most months, turns the SKUs into
 * PriceItems sorted longest first, builds one item view per price and selects the first.
 * clickPurchaseVip buys the selected SKU directly, or, when a subscription is owned, verifies it
 * with the server and then buys fresh or upgrades from the owned product.
 */
package com.lorvavan.chat.module.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.VipPriceItemBaseBinding;
import com.lorvavan.chat.databinding.VipPurchaseDialogBaseBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PurchaseVipView extends FrameLayout implements BillingListener {
    /**
     * Index into mPriceList of the selected price; checkPriceView sets it and clickPurchaseVip
     * reads it.
     */
    private int mCurrPosition;
    private Context mContext;
    private VipPurchaseDialogBaseBinding mBinding;
    private ArrayList<RadioButton> mIndicatorList = new ArrayList<>();
    /**
     * mLogoId, mTitleId and mDescId are parallel five-entry tables indexed by card. mBgGradient
     * and initGradientBg hard-code the same count of 5, and the dot indicators take their count
     * from mLogoId.
     */
    private int[] mLogoId = new int[]{R.drawable.ic_private_video, R.drawable.ic_membership_badge,
            R.drawable.ic_free_messages, R.drawable.ic_exposure, R.drawable.ic_like};
    private int[] mTitleId = new int[]{R.string.private_video, R.string.unique_logo,
            R.string.free_message, R.string.arise_exposure, R.string.look_like_me};
    private int[] mDescId = new int[]{R.string.private_video_desc, R.string.vip_has_logo,
            R.string.free_message_desc, R.string.arise_exposure_desc, R.string.look_like_me_desc};

    private Drawable[] mBgGradient = new Drawable[5];
    /**
     * Shares indices with mItemBindingList: initPriceView creates one binding per PriceItem in the
     * same order, and checkPriceView relies on that match.
     */
    private List<PriceItem> mPriceList = new ArrayList<>();
    private List<VipPriceItemBaseBinding> mItemBindingList = new ArrayList<>();
    private PurchaseVipListener mListener;
    private BillingManager2 billingPresent;
    /**
     * Owned subscription with the most months, or null when none has been found; its purchase
     * token is what gets verified before an upgrade.
     */
    private SkuItem currentSubSkuItem;
    private RequestParams requestParams;

    private FragmentManager mFragmentManager;

    /**
     * Only this constructor sets mContext and runs init; views made through the attribute-set
     * constructors have no binding and no billing manager.
     */
    public PurchaseVipView(Activity context, View rootView, FragmentManager fragmentManager) {
        super(context);
        mContext = context;
        this.mFragmentManager = fragmentManager;
        init();
    }

    public PurchaseVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PurchaseVipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onPurchaseVerifyStart(boolean isRestore) {

    }

    @Override
    public void onPurchaseVerifyEnd(boolean isRestore) {

    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isRestore, SkuType skuType, Purchase purchase) {

    }

    @Override
    public void showLearnMore(SkuItem skuItem) {

    }

    @Override
    public void onBillingSetupFinished(CallbackResult callback) {

    }

    @Override
    public void onConsumeResult(CallbackResult<String> callback) {

    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, Purchase>> callback) {

    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> map) {
        // Only subscription products are used; a map without that key leaves the view unchanged.
        List<SkuItem> skuItemList = map.get(ProductType.SUBSCRIBE.value);
        if (skuItemList == null) {
            return;
        }

        //get the purchased sku with the most months, it's the user's current vip
        int expensiveMonth = -1;
        //iterator all subSkuItem, make sure it contains bought sub
        for (int i = skuItemList.size() - 1; i >= 0; i--) {
            if (skuItemList.get(i).getPurchase() == null) {
                continue;
            }

            int month = skuItemList.get(i).getMonths();
            if (month > expensiveMonth) {
                currentSubSkuItem = skuItemList.get(i);
                expensiveMonth = month;
            }
        }

        // Must come after the search above, because convertSkuItem marks prices purchasable by
        // comparing them with currentSubSkuItem. Its sort also reorders the map's list in place.
        convertSkuItem(mPriceList, skuItemList);
        initPriceView();
        // On the first load the shadow layout has no children yet, so the shadow call inside
        // checkPriceView changes nothing and is redone in the posted runnable.
        checkPriceView(0);

        // Posted so discountLayout has been laid out with the new item views and reports a real
        // size to initShadowView.
        mBinding.shadowLayout.post(new Runnable() {
            @Override
            public void run() {
                initShadowView();
                showShadowView(0);
            }
        });
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.vip_purchase, this, true);
        mBinding.setVipView(this);

        // The billing manager reports back through this view's BillingListener methods; source and
        // fragmentManager are set before start.
        billingPresent = new BillingManager2(mContext, this);
        billingPresent.source = "vip_subscribe";
        billingPresent.fragmentManager = mFragmentManager;
        billingPresent.start();

        // The dots must exist before initViewPager, whose first checkViewPagerByPosition call
        // checks one of them.
        createDotIndicator();
        initGradientBg();
        initViewPager();

        String restoreString = App.getInstance().getString(R.string.purchase_description) + " " + App.getInstance().getString(R.string.service_url);
        mBinding.restoreText.setText(restoreString);
    }

    private void initViewPager() {
        // Pages are 16 dp apart, and three pages on each side of the current one are kept
        // instantiated.
        mBinding.privilegePager.setAdapter(new PrivilegeAdapter());
        mBinding.privilegePager.setPageMargin(NetworkUtils.dpToPx(16));
        mBinding.privilegePager.setOffscreenPageLimit(3);
        // Starts the pager far from index 0 so it can be swiped in both directions.
        checkViewPagerByPosition(0);
        mBinding.privilegePager.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        mBinding.privilegePager.setPageTransformer(false, new ViewPager.PageTransformer() {
            private float minScale = 0.85f;

            @Override
            public void transformPage(View view, float position) {
                // position is the page's offset from the centre in page widths. Between -1 and 1
                // the scale falls linearly from 1 at the centre to minScale one page away, and the
                // pivot moves toward the side that faces the centre. At -0.5 the scale is 0.85 +
                // 0.5 × 0.15 = 0.925 with the pivot at 75% of the width; at 0.5 it is also 0.925,
                // with the pivot at 25%. Pages further out stay at minScale with the pivot on
                // their inner edge.
                int pageWidth = view.getWidth();
                view.setPivotY(view.getHeight() / 2);
                view.setPivotX(pageWidth / 2);

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.setScaleX(minScale);
                    view.setScaleY(minScale);
                    view.setPivotX(pageWidth);
                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    if (position < 0) {
                        float scaleFactor = minScale + (1 + position) * (1 - minScale);
                        view.setScaleX(scaleFactor);
                        view.setScaleY(scaleFactor);
                        view.setPivotX(pageWidth * (0.5f - 0.5f * position));
                    } else {
                        float scaleFactor = minScale + (1 - position) * (1 - minScale);
                        view.setScaleX(scaleFactor);
                        view.setScaleY(scaleFactor);
                        view.setPivotX(pageWidth * ((1 - position) * 0.5f));
                    }
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.setPivotX(0);
                    view.setScaleX(minScale);
                    view.setScaleY(minScale);
                }
            }
        });
        mBinding.privilegePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions carry a large offset, and checkDotByPosition reduces them modulo
                // the card count.
                checkDotByPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Rebuilds the price row from mPriceList. Each item gets width 0 and weight 1, so the row's
     * width is split equally, and initShadowView's slot arithmetic depends on that split.
     */
    private void initPriceView() {
        mBinding.discountLayout.removeAllViews();
        mItemBindingList.clear();

        for (int i = 0; i < mPriceList.size(); i++) {
            // Inflated without a parent; the layout params come with the addView call below.
            VipPriceItemBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.vip_price_item, null, false);
            itemBinding.setPriceItem(mPriceList.get(i));
            itemBinding.setVipView(this);
            mItemBindingList.add(itemBinding);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            mBinding.discountLayout.addView(itemBinding.getRoot(), layoutParams);
        }
    }

    /**
     * Ignores out-of-range positions, including every call while mPriceList is empty. Marks only
     * the chosen PriceItem selected and enables titleText only when that item is purchasable. It
     * then reassigns every item to its binding so each row re-evaluates its state.
     */
    private void checkPriceView(int position) {
        if (position < 0 || position >= mPriceList.size()) {
            return;
        }

        for (int i = 0; i < mPriceList.size(); i++) {
            PriceItem priceItem = mPriceList.get(i);
            if (i == position) {
                priceItem.selected = true;
                if (priceItem.purchasable) {
                    mBinding.titleText.setEnabled(true);
                } else {
                    mBinding.titleText.setEnabled(false);
                }
            } else {
                priceItem.selected = false;
            }

            mItemBindingList.get(i).setPriceItem(priceItem);
        }

        showShadowView(position);

        mCurrPosition = position;
    }

    /**
     * Returns the view itself if it is a FrameLayout, otherwise recurses to its parent; the loop
     * body returns on its first pass. A chain without a FrameLayout reaches a null view and throws
     * a NullPointerException.
     */
    private FrameLayout getRootLayout(View view) {
        while (view instanceof FrameLayout) {
            return (FrameLayout) view;
        }
        return getRootLayout((View) view.getParent());
    }

    /**
     * Builds one left-to-right two-colour gradient per card by pairing color1[i] with color2[i];
     * both arrays and the loop bound assume five cards.
     */
    private void initGradientBg() {
        int[] color1 = new int[]{getResources().getColor(R.color.purple_b040fd), getResources().getColor(R.color.orange_ea4918),
                getResources().getColor(R.color.blue_1f59c7), getResources().getColor(R.color.green_16bab6), getResources().getColor(R.color.yellow_ffc317)};
        int[] color2 = new int[]{getResources().getColor(R.color.purple_ff56f7), getResources().getColor(R.color.orange_ffa353),
                getResources().getColor(R.color.blue_71b1ea), getResources().getColor(R.color.green_22f0b5), getResources().getColor(R.color.yellow_ffdc71)};

        for (int i = 0; i < 5; i++) {
            mBgGradient[i] = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color1[i], color2[i]});
        }
    }

    /**
     * Releases billing before notifying the listener; onDetachedFromWindow may release it again
     * later.
     */
    public void clickClose(View view) {
        if (billingPresent != null) {
            billingPresent.release();
        }

        if (mListener != null) {
            mListener.onClose();
        }
    }

    public void clickVipRestore(View view) {
    }

    public void clickPriceItem(int position, int subscriptionPeriod) {
        checkPriceView(position);
    }

    /**
     * Does nothing until SKUs have loaded. With no owned subscription the selected SKU is bought
     * at once. With one, the owned purchase is first verified through requestIabVerify, but only
     * when the context is a VideoChatActivity; otherwise the tap does nothing.
     */
    public void clickPurchaseVip(View view) {
        if (mPriceList == null || mPriceList.size() == 0) {
            return;
        }

        SkuItem skuItem = mPriceList.get(mCurrPosition).skuItem;

        if (currentSubSkuItem != null) {
            VideoChatActivity activity = null;
            if (mContext instanceof VideoChatActivity) {
                activity = ((VideoChatActivity) mContext);
            }

            if (activity != null) {
                // The request is bound to the activity's lifecycle and dropped when the activity
                // is destroyed.
                RxSchedulers.subscribe(ApiProvider.requestIabVerify(getRequestParams(skuItem)),
                        activity.bindUntilEvent(ActivityEvent.DESTROY),
                        vcResponse -> {
                            VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) vcResponse;

                            // Any status other than 1 counts as a failed verification.
                            if (response.status != 1) {
                                showFiledToast();
                                return;
                            }

                            // This owner type leads to a plain purchase instead of an upgrade.
                            if (response.ownerType == StoragePaths.STATE_LOADING) {
                                subscribe(skuItem);
                                return;
                            }

                            if (billingPresent != null) {
                                if (currentSubSkuItem != null) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(currentSubSkuItem.getProductId());
                                    upgradeVip(skuItem, list);
                                } else {
                                    subscribe(skuItem);
                                }
                            } else {
                                showFiledToast();
                            }

                        }, throwable -> {
                            showFiledToast();
                        });
            }

        } else {
            subscribe(skuItem);
        }


    }

    /**
     * Needs an Activity context and a billing manager; without either, the purchase is skipped
     * without feedback.
     */
    private void subscribe(SkuItem skuItem) {
        if (billingPresent != null && mContext instanceof Activity) {
            billingPresent.purchase((Activity) mContext, skuItem);
        }
    }

    private void upgradeVip(SkuItem skuItem, ArrayList<String> list) {
        if (billingPresent != null && mContext instanceof Activity) {
            billingPresent.launchPurchaseFlow((Activity) mContext, skuItem, list);
        }
    }

    /**
     * Reuses one RequestParams across calls and overwrites its keys each time. Every value comes
     * from currentSubSkuItem, which must be non-null and carry a purchase; onSkuItemsLoaded only
     * picks items that have one.
     */
    private RequestParams getRequestParams(SkuItem skuItem) {
        if (requestParams == null) {
            requestParams = RequestParams.create();
        }

        requestParams.put("type", currentSubSkuItem.getType().toString());
        requestParams.put("sku", currentSubSkuItem.getProductId());
        requestParams.put("action", StoragePaths.SOURCE_GALLERY);
        requestParams.put("purchaseToken", currentSubSkuItem.getPurchase().getPurchaseToken());
        return requestParams;
    }

    private void showFiledToast() {
        Toast.makeText(mContext, mContext.getString(R.string.subscription_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes through the listener without releasing billing here.
     */
    public void clickBackground(View view) {
        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * Ignores indexes outside the five cards. Adds 5 × 10000 = 50000, a multiple of the card
     * count, so position 2 becomes 50002. The adapter and the dots reduce that back to 2, while
     * tens of thousands of pages remain to swipe in either direction.
     */
    public void checkViewPagerByPosition(int position) {
        if (position < 0 || position >= mLogoId.length) {
            return;
        }

        position += mLogoId.length * 10000;
        mBinding.privilegePager.setCurrentItem(position, true);
        checkDotByPosition(position);
    }


    /**
     * Reports Integer.MAX_VALUE pages so the cards appear to loop; each position maps to a card by
     * position modulo five.
     */
    final class PrivilegeAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a fresh card with nothing recycled, and destroyItem removes it
            // once it leaves the kept range.
            position = position % mLogoId.length;
            View root = LayoutInflater.from(mContext).inflate(R.layout.vip_privilege_item, container, false);
            ImageView iv_vip_item_logo = root.findViewById(R.id.iv_vip_item_logo);
            TextView tv_vip_item_title = root.findViewById(R.id.tv_vip_item_title);
            TextView tv_vip_item_desc = root.findViewById(R.id.tv_vip_item_desc);
            root.findViewById(R.id.ll_vip_item).setBackground(mBgGradient[position]);
            iv_vip_item_logo.setImageResource(mLogoId[position]);
            tv_vip_item_title.setText(mTitleId[position]);
            tv_vip_item_desc.setText(mDescId[position]);
            container.addView(root);
            return root;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Creates one 6 dp dot per card with 3 dp side margins, drawn only by the selector background.
     * The dots go into priceLayout and mIndicatorList in card order.
     */
    private void createDotIndicator() {
        mIndicatorList.clear();
        mBinding.priceLayout.removeAllViews();
        for (int i = 0; i < mLogoId.length; i++) {
            LinearLayout.LayoutParams params;
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(null);
            params = new LinearLayout.LayoutParams(NetworkUtils.dpToPx(getContext(), 6), NetworkUtils.dpToPx(getContext(), 6));
            radioButton.setBackgroundResource(R.drawable.selector_vip_indicator);
            params.setMargins(NetworkUtils.dpToPx(getContext(), 3), 0, NetworkUtils.dpToPx(getContext(), 3), 0);
            radioButton.setLayoutParams(params);
            mBinding.priceLayout.addView(radioButton);
            mIndicatorList.add(radioButton);
        }
    }

    /**
     * Reduces a pager position to a card index and sets every dot's checked state explicitly, so
     * exactly one dot is checked for any non-negative position.
     */
    private void checkDotByPosition(int i) {
        i = i % mLogoId.length;
        for (int z = 0; z < mIndicatorList.size(); z++) {
            RadioButton radioButton = mIndicatorList.get(z);
            if (z == i) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }


    /**
     * Overlays one shadow image per price on the equally split discountLayout, each 16 dp wider
     * than its slot on both sides. With a 900 px row, three prices and 16 dp = 48 px, each slot is
     * 300 px, each shadow is 396 px wide, and they start at x = -48, 252 and 552. All start
     * hidden.
     */
    private void initShadowView() {
        if (mPriceList == null || mPriceList.size() <= 0) {
            return;
        }

        mBinding.shadowLayout.removeAllViews();

        int shadowCount = mPriceList.size();
        int w = mBinding.discountLayout.getWidth();
        int h = mBinding.discountLayout.getHeight();

        int partWidth = w / shadowCount;
        int shadowRealWidth = partWidth + (NetworkUtils.dpToPx(16) * 2);

        for (int i = 0; i < shadowCount; i++) {
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(shadowRealWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setImageResource(R.drawable.price_shadow);

            imageView.setX(partWidth * i - NetworkUtils.dpToPx(16));
            imageView.setVisibility(INVISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mBinding.shadowLayout.addView(imageView, layoutParams);
        }

        //make sure the shadow's layout is LTR
        mBinding.shadowLayout.setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    /**
     * Shows only the shadow for the selected price. In right-to-left layouts the horizontal price
     * row starts at the right while the shadows stay left-to-right, so the index is mirrored: with
     * three shadows, position 0 shows child 2. Before initShadowView runs there are no children,
     * and nothing changes.
     */
    private void showShadowView(int position) {
        int count = mBinding.shadowLayout.getChildCount();
        if (NetworkUtils.isRtl()) {
            int max = count - 1;
            for (int i = max; i >= 0; i--) {
                View view = mBinding.shadowLayout.getChildAt(i);
                //in RTL the selected position is counted from the right
                if (i == max - position) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                View view = mBinding.shadowLayout.getChildAt(i);
                if (i == position) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(INVISIBLE);
                }
            }
        }
    }

    public interface PurchaseVipListener {
        void onClose();
    }

    public void setListener(PurchaseVipListener listener) {
        mListener = listener;
    }

    /**
     * Refills itemList after sorting the SKUs longest first. A price is purchasable only when
     * nothing is owned or its months exceed the owned subscription's. For example, owning 3
     * months, items of 12, 6, 3 and 1 months get true, true, false and false. Counts above 1 take
     * the plural period string.
     */
    public void convertSkuItem(List<PriceItem> itemList, List<SkuItem> skuItemList) {
        itemList.clear();

        Collections.sort(skuItemList, new MonthsComparator());

        for (int i = 0; i < skuItemList.size(); i++) {
            SkuItem skuItem = skuItemList.get(i);

            PriceItem priceItem = new PriceItem();
            priceItem.position = i;
            priceItem.price = skuItem.getPrice();
            priceItem.discount = skuItem.getDiscount();
            priceItem.months = skuItem.getMonths();

            if (priceItem.months > 1) {
                priceItem.periodName = getResources().getString(R.string.vip_months);
            } else {
                priceItem.periodName = getResources().getString(R.string.month);
            }

            if (i == 0) {
                priceItem.selected = true;
            }

            if (currentSubSkuItem == null || skuItem.getMonths() > currentSubSkuItem.getMonths()) {
                priceItem.purchasable = true;
            } else {
                priceItem.purchasable = false;
            }

            priceItem.skuItem = skuItem;
            itemList.add(priceItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This release may follow an earlier one from clickClose; any exception it throws is
        // printed and swallowed.
        super.onDetachedFromWindow();
        if (billingPresent != null) {
            try {
                billingPresent.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Orders SkuItems by months, descending; the raw Comparator casts both arguments, so it only
     * works on lists of SkuItem.
     */
    public static final class MonthsComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return ((SkuItem) o2).getMonths() - ((SkuItem) o1).getMonths();
        }
    }


    /**
     * Non-static so the periodName default can read the enclosing view's resources; convertSkuItem
     * sets periodName for every item anyway.
     */
    public final class PriceItem {
        /**
         * Index in mPriceList after the months sort.
         */
        public int position;
        public String price;
        public float discount;
        public String periodName = getResources().getString(R.string.vip_months);
        public int months;
        /**
         * selected marks the chosen row; purchasable is false for periods no longer than the owned
         * subscription.
         */
        public boolean selected;
        public boolean purchasable;
        public SkuItem skuItem;
    }

}
