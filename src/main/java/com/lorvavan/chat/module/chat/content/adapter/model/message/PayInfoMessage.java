/*
 * Payment info message adding a pay type and a pay info string to translatable text; toString
 * prints both plus the parent's form.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

public final class PayInfoMessage extends TranslatableBaseMessage {
    public String payType = null;
    public String payInfoJson = null;

    @Override
    public final String toString() {
        return "PayInfoMessage{" +
                "payType='" + payType + '\'' +
                ", payInfoJson='" + payInfoJson + '\'' +
                "\n super = " + super.toString() + "}";
    }
}
