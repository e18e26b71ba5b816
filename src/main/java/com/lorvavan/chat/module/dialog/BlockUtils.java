/*
 * Helpers that hide or reject anchors whose id the API helper reports as blocked. One filters a
 * list in place, the other shows a short toast and reports whether the id was blocked.
 */
package com.lorvavan.chat.module.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import java.util.Iterator;
import java.util.List;

public final class BlockUtils {

    /**
     * Removes, in place, every entry whose jid is empty or blocked. A null list is left alone.
     */
    public static void removeBlockedAnchors(List<VCProto.AnchorInfo> infos) {
        if (infos == null) {
            return;
        }

        Iterator<VCProto.AnchorInfo> iterator = infos.iterator();

        while(iterator.hasNext()) {
            VCProto.AnchorInfo item = iterator.next();
            String jid = item.jid;
            if (!TextUtils.isEmpty(jid) && !ApiHelper.isBlocked(jid)) {
                continue;
            }
            try {
                // If the list does not support removal, the exception is printed and the loop
                // moves on to the next entry, leaving that one in place.
                iterator.remove();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns true and shows the "already blocked" toast only for a non-empty, blocked id. An
     * empty or null id returns false.
     */
    public static boolean showIfBlocked(String anchorJid) {
        if (!TextUtils.isEmpty(anchorJid) && ApiHelper.isBlocked(anchorJid)) {
            Toast.makeText(App.getContext(), R.string.already_blocked, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
