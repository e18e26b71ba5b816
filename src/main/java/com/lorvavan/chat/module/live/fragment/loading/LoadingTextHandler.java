/*
 * Animates a loading title on the main thread: message 0x01 redraws the title with a cycling dot
 * suffix and re-posts itself every 500 ms, and message 0x02 reveals the second button. The caller
 * must assign loadingBinding and title before either message arrives.
 */
package com.lorvavan.chat.module.live.fragment.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lorvavan.chat.databinding.MatchHeadBinding;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class LoadingTextHandler implements Handler.Callback {

    /**
     * Counts the redraws; its value mod 4 picks the dot suffix.
     */
    private int dotPhase;
    public Context context;
    public MatchHeadBinding loadingBinding;
    public String title;
    public VCProto.AnchorInfo anchorInfo;
    public Handler handler;

    public LoadingTextHandler(Context context, VCProto.AnchorInfo anchorInfo) {
        handler = new Handler(Looper.getMainLooper(), this);
        this.context = context;
        this.anchorInfo = anchorInfo;
        if (this.anchorInfo == null) {
            throw new RuntimeException("anchor info should not be null");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0x01) {
            // Cycles the trailing dots after the title every 500 ms.
            String format;
            // Phase 0 gives three spaces, 1 ".  ", 2 "..", 3 "...", then 4 wraps to spaces; each
            // suffix is three characters wide.
            switch (this.dotPhase % 4) {
                case 1:
                    format = ".  ";
                    break;
                case 2:
                    format = ".. ";
                    break;
                case 3:
                    format = "...";
                    break;
                default:
                    format = "   ";
                    break;
            }

            this.loadingBinding.titleText.setText(String.format("\t%s%s", this.title, format));

            ++this.dotPhase;

            // This re-post keeps the loop running until message 0x01 is removed from the handler.
            handler.sendEmptyMessageDelayed(0x01, 500L);
        } else if (msg.what == 0x02) {
            this.loadingBinding.secondButton.setVisibility(View.VISIBLE);
        }

        // Returning false lets Handler also run its own handleMessage.
        return false;
    }
}
