package com.lorvavan.chat.module.discovery.adapter;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;

/**
 * Sizes of the user cards in the two-column discovery grids.
 */
public final class UserSizeProvider {

    private static final int COLUMNS = 2;

    private static volatile UserSizeProvider instance;

    private int photoHeight = -1;

    public static UserSizeProvider getInstance() {
        if (instance == null) {
            synchronized (UserSizeProvider.class) {
                if (instance == null) {
                    instance = new UserSizeProvider();
                }
            }
        }
        return instance;
    }

    /**
     * The photo is square: the screen width less 8 dp on each side and between the columns,
     * split over two columns. Worked out once and kept.
     */
    public int computerUserItemPhotoHeight() {
        if (photoHeight < 0) {
            int screenWidth = UIHelper.getScreenWidth(App.getContext());
            int gap = NetworkUtils.dpToPx(App.getContext(), 8);
            photoHeight = (screenWidth - gap * (COLUMNS + 1)) / COLUMNS;
        }
        return photoHeight;
    }
}
