/*
 * Divider row body with a pay flag and price, a downloadable flag, its index and a show-time flag.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.BaseMessageBody;

public class DividerMessage extends BaseMessageBody {
    public boolean needPay;
    public int payPrice;
    public boolean downloadable;
    public int dividerIndex;
    public boolean showTime;
    public DividerMessage() {
        super();
    }
}
