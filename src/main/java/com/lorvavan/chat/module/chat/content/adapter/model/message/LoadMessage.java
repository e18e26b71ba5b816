/*
 * Load row body with a pay flag and price, a load state, a loading flag, a show-time flag and a
 * last load time starting at -1.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.BaseMessageBody;

public class LoadMessage extends BaseMessageBody {
    public boolean needPay;
    public int payPrice;
    public int loadState;
    public boolean isLoading;
    public boolean showTime;
    private long lastLoadTime = -1;

    public LoadMessage() {
        super();
    }
}
