/*
 * Base for the album grids: a titled FlexboxLayout holding an add button and item views. Each item
 * is backed by a binding of type T and a value of type S stored as its root view's tag. Subclasses
 * supply layouts, images, limits and the cover and lock badges. The base handles sizing, ordering,
 * the per-item options dialog, deletion, moving an item to the cover slot and the count text.
 * mSubBindings is the one ordered list behind both the flexbox order values and getDataList, and
 * index 0 is the cover.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.AlbumViewBinding;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AlbumViewBase<T extends ViewDataBinding, S> extends FrameLayout {

    private AlbumViewBinding mBinding;
    private List<T> mSubBindings;
    private static final int COLUMNS = 3;
    private static final int MARGIN = 8;
    private int mSize;
    private int mMargin;

    public interface AddItemListener<S> {
        void onAddItem();
        void onItemDeleted(List<S> pathList);
        void onCoverChanged(List<S> pathList);
    }

    private AddItemListener<S> mOnAddItemListener;

    public AlbumViewBase(Context context) {
        this(context, null);
    }

    public AlbumViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AlbumViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int width = UIHelper.getScreenWidth(context);
        mMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(MARGIN);
        // Square items for three columns: if the screen is 1080 px and mMargin is 24 px, (1080 -
        // 192) / 3 = 296, and three items plus their six side margins take 1032 px.
        mSize = (width - mMargin * 4 * 2) / COLUMNS;
        mSubBindings = new ArrayList<>();

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_album, this, true);
        mBinding.tvTitle.setText(getTitleRes());
        mBinding.tvHint.setText(getHintTextRes());

        // Inflated with the flexbox as parent but not attached, so addToBox can attach it with its
        // own layout params. resetCount treats flexbox child 0 as this button.
        T addItemBinding = (T) DataBindingUtil.inflate(LayoutInflater
                .from(getContext()), getItemViewRes(), mBinding.flexboxLayout, false);
        setAddButtonResource(addItemBinding);
        addItemBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAddItemListener != null) {
                    mOnAddItemListener.onAddItem();
                }
            }
        });
        // Order Integer.MAX_VALUE keeps the add button after every item, since item orders run
        // from 0 to n-1.
        addToBox(addItemBinding, Integer.MAX_VALUE, false);
    }

    protected abstract int getHintTextRes();

    protected int getTitleRes() {
        return R.string.album;
    }

    protected abstract int getItemArrayRes();

    protected abstract int getItemViewRes();

    protected abstract int getMaxCount();

    protected abstract void setAddButtonResource(T binding);

    protected abstract boolean isEnableDeleteAll();

    protected abstract void setItemBitmap(T binding, String path);

    protected abstract void viewItem(View view, S info);

    protected abstract void setCoverVisible(T binding, boolean visible);

    protected abstract void setLockVisible(T binding, boolean visible);

    protected void hideCountText() {
        mBinding.tvCount.setVisibility(GONE);
    }

    public void setOnAddItemListener(AddItemListener<S> onAddItemListener) {
        mOnAddItemListener = onAddItemListener;
    }

    /**
     * Each call adds one item that shows path and keeps info as its tag. The method does not check
     * getMaxCount; it only hides the add button once the limit is reached.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addBitmap(final String path, final S info) {
        final T itemBinding = (T) DataBindingUtil.inflate(LayoutInflater
                .from(getContext()), getItemViewRes(), null, false);
        setItemBitmap(itemBinding, path);
        itemBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Labels come from the subclass array. The switch below treats index 0 as view, 1
                // as delete and 2 as make-cover, so the array must list the options in that order.
                List<String> list = Arrays.asList(getResources()
                        .getStringArray(getItemArrayRes()));
                AnchorBottomDialog dialog = new AnchorBottomDialog(getContext(),
                        list, new AnchorBottomDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int option) {
                        new StringBuilder("onPhoto selected: ").append(list.get(option));
                        switch (option) {
                            case 0:
                                S i = (S) view.getTag();
                                AlbumViewBase.this.viewItem(view, i);
                                break;
                            case 1:
                                resetDelete(view, itemBinding);
                                resetCount();
                                if (mOnAddItemListener != null) {
                                    mOnAddItemListener.onItemDeleted(getDataList());
                                }
                                break;
                            case 2:
                                resetCover(itemBinding);
                                if (mOnAddItemListener != null) {
                                    mOnAddItemListener.onCoverChanged(getDataList());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                if (!isEnableDeleteAll() && mSubBindings.size() == 1) {
                    boolean debug = App.DEBUG;
                }
                dialog.show();
            }
        });
        itemBinding.getRoot().setTag(info);
        // Added before addToBox, so the size check there gives the cover to the very first item
        // and the order value equals the item's index.
        mSubBindings.add(itemBinding);
        // IMPORTANT! indexes start from 0.
        addToBox(itemBinding, mSubBindings.size() - 1, true);
    }

    private void resetDelete(View view, T binding) {
        // 1. Delete from screen.
        mBinding.flexboxLayout.removeView(view);
        // 2. Delete from memory.
        mSubBindings.remove(binding);
        // 3. Reset order, because all index number after it need to be reduced 1.
        resetOrder();
    }

    /**
     * Rewrites each flexbox order to match its list position and moves the cover badge to index 0.
     * requestLayout is needed because changing order on existing params does not relayout by
     * itself.
     */
    private void resetOrder() {
        for (int i = 0; i < mSubBindings.size(); i++) {
            T binding = mSubBindings.get(i);
            setCoverVisible(binding, i == 0);
            FlexboxLayout.LayoutParams layoutParams =
                    (FlexboxLayout.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.setOrder(i);
        }
        mBinding.flexboxLayout.requestLayout();
    }

    /**
     * Example for [A,B,C,D] when C (index 2) is chosen: removing A gives [B,C,D], inserting A at 1
     * gives [B,A,C,D], removing C gives [B,A,D], and adding C at 0 gives [C,B,A,D]. So C and A
     * swap places and B stays.
     */
    private void resetCover(T binding) {
        int index = mSubBindings.indexOf(binding);
        if (index <= 0) { // Already being cover.
            return;
        }
        // Remove cover.
        T cover = mSubBindings.remove(0);
        // Move cover to the selected item's former position.
        mSubBindings.add(index - 1, cover);
        // Remove the selected item.
        mSubBindings.remove(binding);
        // Add the selected item to the head.
        mSubBindings.add(0, binding);
        resetOrder();
    }

    private void addToBox(T itemBinding, int index, boolean needShowLock) {
        FlexboxLayout.LayoutParams params =
                new FlexboxLayout.LayoutParams(mSize, mSize);
        params.setOrder(index);
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        mBinding.flexboxLayout.addView(itemBinding.getRoot(), params);
        // By this point addBitmap has already added the item to mSubBindings, so only the first
        // real item gets the badge. For the add button the list is still empty, so it gets false.
        setCoverVisible(itemBinding, mSubBindings.size() == 1);
        setLockVisible(itemBinding, needShowLock);
        resetCount();
    }

    private void resetCount() {
        mBinding.tvCount.setText("(" + mSubBindings.size() + "/" + getMaxCount() + ")");
        // Child 0 is the add button. It is hidden once the count reaches the maximum, for example
        // 5 of 5 photos, and comes back when a delete brings the count to 4.
        mBinding.flexboxLayout.getChildAt(0).setVisibility(mSubBindings.size() >= getMaxCount() ? GONE : VISIBLE);
    }

    public boolean isEmpty() {
        return mSubBindings.size() == 0;
    }

    /**
     * Builds a new list on each call, in mSubBindings order, so the cover's value comes first.
     */
    public List<S> getDataList() {
        List<S> list = new ArrayList<>();
        for (T binding : mSubBindings) {
            @SuppressWarnings("unchecked")
            S i = (S) binding.getRoot().getTag();
            list.add(i);
        }
        return list;
    }

    public void setTitleColor(int color) {
        // Takes a color resource id, not a color value, and applies it to both the title and the
        // count.
        color = getContext().getResources().getColor(color);
        mBinding.tvTitle.setTextColor(color);
        mBinding.tvCount.setTextColor(color);
    }
}
