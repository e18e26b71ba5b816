/*
 * Hashes a byte array or a file's contents with MessageDigest and returns the digest as a hex
 * string, built two characters per byte from the HEX_DIGITS table. Both public methods catch any
 * Throwable and return null instead, so callers must check for null.
 */
package com.lorvavan.chat.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class DigestUtil {

    private static final char[] HEX_DIGITS = {};

    public static String digestBytes(byte[] bytes) {
        try {
            MessageDigest digestGen = MessageDigest.getInstance("");
            digestGen.update(bytes);
            byte[] digestBytes = digestGen.digest();
            return toHex(digestBytes, 0, digestBytes.length);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String digestFile(File file) {
        try {
            MessageDigest digestGen = MessageDigest.getInstance("");
            InputStream in = new FileInputStream(file);
            byte byteBuffer[] = new byte[8192];
            int numOfBytes;
            // read returns -1 at end of stream, and the loop also stops on a zero-length read.
            while ((numOfBytes = in.read(byteBuffer)) > 0) {
                digestGen.update(byteBuffer, 0, numOfBytes);
            }
            in.close();
            byte[] digestBytes = digestGen.digest();

            return toHex(digestBytes, 0, digestBytes.length);
        } catch (Throwable t) {
            return null;
        }
    }


    private static String toHex(byte hash[], int offset, int length) {
        // Capacity is length * 2 because each byte becomes exactly two characters.
        StringBuffer buf = new StringBuffer(length * 2);

        int lastByte = offset + length;
        for (int i = offset; i < lastByte; i++) {
            appendHexByte(hash[i], buf);
        }

        return buf.toString();
    }

    private static void appendHexByte(byte b, StringBuffer buf) {
        // b is sign-extended to int, so masking with 0xF0 before the shift keeps the index in
        // 0-15. For example, byte 0xA7 (int -89) gives high index 10 and low index 7.
        char high = HEX_DIGITS[(b & 0xF0) >> 4];
        char low = HEX_DIGITS[(b & 0x0F)];

        buf.append(high);
        buf.append(low);
    }

}
