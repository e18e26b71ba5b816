// Stand-in for the Tencent LiteAV live player (com.tencent.liteav:LiteAVSDK_Player), which no
// registry serves. Receives the player's play events (TXLiveConstants) and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
