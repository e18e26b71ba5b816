package com.zenralix.media.face;

/**
 * The FaceUnity certificate. This build holds none, so setup is refused.
 */
final class AuthPack {

    private AuthPack() {
    }

    static byte[] getData() {
        return new byte[0];
    }
}
