package com.lorvavan.chat.module.bi.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class RsaSignatureVerifierTest {

    @Test
    public void acceptsOnlyTheSignedPurchase() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        String purchase = "{\"productId\":\"coins_100\",\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(RsaSignatureVerifier.verify(publicKey, purchase, signature));
        assertFalse(RsaSignatureVerifier.verify(publicKey, purchase.replace("100", "900"), signature));
        assertFalse(RsaSignatureVerifier.verify("", purchase, signature));
    }
}
