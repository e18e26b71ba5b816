/*
 * Remote stream that keeps RemoteStreamBase's behavior and only adds a static label string.
 */
package com.torletor.signaling.remote;

public final class WoogeenRemoteStream extends RemoteStreamBase {

    private static String streamLabel = "Woogeen-RemoteStream";

}
