package com.lorvavan.chat.module.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageSendGateTest {

    @Test
    public void chatNeedsCoinsWhenNothingElseAllowsIt() {
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        userInfo.jid = "user_1001";
        InfoCacheManager.getInstance().setUserInfo(userInfo);

        VCProto.AccountInfo accountInfo = new VCProto.AccountInfo();
        accountInfo.jid = userInfo.jid;
        accountInfo.userAccount = new VCProto.UserAccount();
        InfoCacheManager.getInstance().setAccountInfo(accountInfo);

        assertFalse(MessageSendGate.canChatWithAnchor());

        AccountUtils.updateCoins(50L);

        assertTrue(MessageSendGate.canChatWithAnchor());
    }
}
