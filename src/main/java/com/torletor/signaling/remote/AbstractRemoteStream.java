/*
 * Makes RemoteStreamBase's release public and final, keeping its cleanup unchanged.
 */
package com.torletor.signaling.remote;

public abstract class AbstractRemoteStream extends RemoteStreamBase {

    @Override
    public final void release() {
        super.release();
    }
}
