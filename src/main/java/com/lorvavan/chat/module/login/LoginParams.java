/*
 * Plain mutable holder for the values sent with a login request; the fields default to empty
 * strings and channel 4, and migrateCode is set separately after construction.
 */
package com.lorvavan.chat.module.login;

public final class LoginParams {
    public String openId = "";
    public String token = "";
    public int channel = 4;
    public String jid = "";
    public String vcToken = "";
    public String migrateCode = "";

    public LoginParams() {
    }

    public LoginParams(String openId, String token, int channel, String jid, String vcToken) {
        this.openId = openId;
        this.token = token;
        this.channel = channel;
        this.jid = jid;
        this.vcToken = vcToken;
    }
}
