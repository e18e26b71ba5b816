/*
 * Checks an RSA signature over a string using a Base64-encoded X.509 public key. verify rejects
 * blank input, parses the key, decodes the Base64 signature and checks it with SHA1withRSA. It
 * returns true only when the signature matches.
 */
package com.lorvavan.chat.module.bi.security;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class RsaSignatureVerifier {

    public static boolean verify(String base64PublicKey, String signedData, String signatureStr) {
        // Any null or empty argument short-circuits to false before any decoding happens.
        if (TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signatureStr)) {
            return false;
        }
        // A malformed key does not become false: bad Base64 or an invalid key spec raises
        // IllegalArgumentException out of verify.
        PublicKey key = parsePublicKey(base64PublicKey);
        return verifySignature(key, signedData, signatureStr);
    }

    private static PublicKey parsePublicKey(String base64PublicKey) {
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA provider is rethrown unchecked rather than reported as a failed check.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean verifySignature(PublicKey publicKey, String signedData,
                                           String signatureStr) {
        byte[] signature;
        try {
            // Signature text that cannot be decoded counts as a failed verification rather than an
            // error.
            signature = Base64.decode(signatureStr, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // The bytes come from the platform default charset, so the signer must have used the
            // same encoding.
            sig.update(signedData.getBytes());
            if (!sig.verify(signature)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
