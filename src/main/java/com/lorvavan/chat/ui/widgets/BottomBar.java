/*
 * Builds a horizontal tab bar whose number of tabs depends on two flags read during construction:
 * a config boolean and the negation of InfoCacheManager.isSightEnabled(). The constructor fills
 * parallel lists of text and icon resources. init inflates one tab view per entry and routes its
 * clicks to checkAt. checkAt records the selection, repaints every tab through changBottomColour
 * and then notifies the listener. The icon lists are indexed by child position, so the index
 * arguments of the show and badge setters are also child positions.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    /**
     * Index of the checked tab. It starts at -1 so that no tab is checked and the first checkAt
     * call, even for position 0, passes the change test.
     */
    private int currentIndex;
    private OnCheckedListener onCheckedListener;
    /**
     * Parallel resource lists filled once in initData. Each holds three fixed entries plus one per
     * enabled flag, so all five lists have the same size and init creates that many tabs.
     */
    private final List<Integer> textResArray = new ArrayList<>();
    private final List<Integer> uncheckedImageResArray = new ArrayList<>();
    private final List<Integer> checkedImageResArray = new ArrayList<>();
    private final List<Integer> darkUncheckedImageResArray = new ArrayList<>();
    private final List<Integer> darkCheckedImageResArray = new ArrayList<>();

    public BottomBar(Context context) {
        this(context,null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        currentIndex = -1;
        initData();
    }

    private void initData() {
        // Both flags are read once per instance, so a later change to either value does not alter
        // the tabs of an existing bar.
        boolean isNearbyVisible = ConfigManager.getInstance().getBoolean("is_nearby_visible");
        boolean isShowTabShow = !InfoCacheManager.isSightEnabled();
        textResArray.add(R.string.home_bottom_tab_video_chat);
        if (isShowTabShow) {
            textResArray.add(R.string.home_bottom_tab_online);
        }
        textResArray.add(R.string.home_bottom_tab_ranking);
        textResArray.add(R.string.home_bottom_tab_game_center);
        if (isNearbyVisible) {
            textResArray.add(R.string.home_bottom_tab_Discover);
        }

        uncheckedImageResArray.add(R.drawable.tab_home_default);
        if (isShowTabShow) {
            uncheckedImageResArray.add(R.drawable.tab_show_default);
        }
        if (isNearbyVisible) {
            uncheckedImageResArray.add(R.drawable.tab_nearby_default);
        }
        uncheckedImageResArray.add(R.drawable.tab_messages_default);
        uncheckedImageResArray.add(R.drawable.tab_mine_default);

        checkedImageResArray.add(R.drawable.tab_home_selected);
        if (isShowTabShow) {
            checkedImageResArray.add(R.drawable.tab_show_selected);
        }
        if (isNearbyVisible) {
            checkedImageResArray.add(R.drawable.tab_nearby_selected);
        }
        checkedImageResArray.add(R.drawable.tab_messages_selected);
        checkedImageResArray.add(R.drawable.tab_mine_selected);

        darkUncheckedImageResArray.add(R.drawable.dark_tab_home_default);
        if (isShowTabShow) {
            darkUncheckedImageResArray.add(R.drawable.dark_tab_show_default);
        }
        if (isNearbyVisible) {
            darkUncheckedImageResArray.add(R.drawable.dark_tab_nearby_default);
        }
        darkUncheckedImageResArray.add(R.drawable.dark_tab_messages_default);
        darkUncheckedImageResArray.add(R.drawable.dark_tab_mine_default);

        darkCheckedImageResArray.add(R.drawable.dark_tab_home_selected);
        if (isShowTabShow) {
            darkCheckedImageResArray.add(R.drawable.dark_tab_show_selected);
        }
        if (isNearbyVisible) {
            darkCheckedImageResArray.add(R.drawable.dark_tab_nearby_selected);
        }
        darkCheckedImageResArray.add(R.drawable.dark_tab_messages_selected);
        darkCheckedImageResArray.add(R.drawable.dark_tab_mine_selected);
        // The initial background matches the non-white branch of changBottomColour.
        setBackgroundColor(getResources().getColor(R.color.black_alpha_2));
    }

    /**
     * Must run after construction and before checkAt, setItemShow or setBadgeShow, because it
     * creates the child views those methods look up by index. Icons are not set here;
     * changBottomColour applies them on the first checkAt.
     */
    public void init(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;

        for (int i = 0; i < textResArray.size(); i++) {
            // attachToRoot is false, so the layout params come from this bar while the view itself
            // is added explicitly below, in list order.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this, false);

            // Copied into a final local so each anonymous listener captures its own tab position
            // rather than the loop variable.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAt(position);
                }
            });
            addView(tabView);
        }
    }

    /**
     * Repaints every child's icon from the list pair chosen by isWhite: dark icons on a white
     * background when true, normal icons on the translucent dark background when false. Within the
     * pair, the checked entry is used for the child whose index equals currentIndex and the
     * unchecked entry for all others.
     */
    public void changBottomColour(boolean isWhite){
        if (isWhite){
            for (int i = 0; i < getChildCount(); i++) {
                View tabView = getChildAt(i);
                ImageView iv = tabView.findViewById(R.id.iv);
                iv.setImageResource(i == getCurrentIndex() ? darkCheckedImageResArray.get(i) : darkUncheckedImageResArray.get(i));
            }
            setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            for (int i = 0; i < getChildCount(); i++) {
                View tabView = getChildAt(i);
                ImageView iv = tabView.findViewById(R.id.iv);
                iv.setImageResource(i == getCurrentIndex() ? checkedImageResArray.get(i) : uncheckedImageResArray.get(i));
            }
            setBackgroundColor(getResources().getColor(R.color.black_alpha_2));
        }
    }

    /**
     * Clicks on the tab that is already checked are ignored, so the listener fires only when the
     * selection changes.
     */
    public void checkAt(int position) {
        if (position != this.currentIndex) {
            // Set before repainting because changBottomColour compares each child index against
            // getCurrentIndex.
            this.currentIndex = position;

            // White mode is chosen for the last two positions. With all five tabs, size-3 is 2, so
            // positions 3 and 4 give true. With three tabs, size-3 is 0, so positions 1 and 2 give
            // true and position 0 gives false.
            changBottomColour(textResArray.size()-3 < position);

            if (onCheckedListener != null) {
                onCheckedListener.onChecked(position);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public interface OnCheckedListener {
        void onChecked(int position);
    }

    /**
     * Negative indices are ignored. A hidden tab is set to GONE, which removes it from the layout
     * instead of leaving an empty gap.
     */
    public void setItemShow(int index, boolean isShow) {
        if (index < 0) {
            return;
        }
        View tabView = getChildAt(index);
        tabView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Toggles the view with id badge inside the tab at the given child position; negative indices
     * are ignored.
     */
    public void setBadgeShow(int index, boolean isShow) {
        if (index < 0) {
            return;
        }
        View tabView = getChildAt(index);
        tabView.findViewById(R.id.badge).setVisibility(isShow ? VISIBLE : GONE);
    }
}
