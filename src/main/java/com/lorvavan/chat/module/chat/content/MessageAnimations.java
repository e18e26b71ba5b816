/*
 * Builds looping frame animations for chat: a four-frame recording indicator and three-frame voice
 * indicators for sent and received messages. Each call returns a new AnimationDrawable that the
 * caller must start itself; with a null context it has no frames but is still set to loop.
 */
package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.mumu.videochat.india.R;

public final class MessageAnimations {

    public static AnimationDrawable getRecordAnimation(Context context) {

        AnimationDrawable drawable = new AnimationDrawable();
        // Four frames of 250 ms each give one cycle of 1000 ms.
        if (context != null) {
            drawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame1), 250);
            drawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame2), 250);
            drawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame3), 250);
            drawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame4), 250);
        }

        // Not one-shot, so the frames repeat until the caller stops the drawable.
        drawable.setOneShot(false);

        return drawable;
    }

    public static AnimationDrawable getSendVoiceAnimation(Context context){

        AnimationDrawable drawable = new AnimationDrawable();
        if(context != null){
            int[] images = {R.drawable.send_voice_anim_1,
                    R.drawable.send_voice_anim_2,
                    R.drawable.send_voice_anim_3};
            // Frame durations grow across the cycle: 250 + 300 + 350 = 900 ms per loop.
            drawable.addFrame(context.getResources().getDrawable(images[0]), 250);
            drawable.addFrame(context.getResources().getDrawable(images[1]), 300);
            drawable.addFrame(context.getResources().getDrawable(images[2]), 350);
        }
        drawable.setOneShot(false);
        return drawable;
    }

    public static AnimationDrawable getReceiverVoiceAnimation(Context context){

        AnimationDrawable drawable = new AnimationDrawable();
        if(context != null){
            int[] images = {R.drawable.receiver_voice_anim_1,
                    R.drawable.receiver_voice_anim_2,
                    R.drawable.receiver_voice_anim_3};
            // Same timings as the send animation; only the frame images differ.
            drawable.addFrame(context.getResources().getDrawable(images[0]), 250);
            drawable.addFrame(context.getResources().getDrawable(images[1]), 300);
            drawable.addFrame(context.getResources().getDrawable(images[2]), 350);
        }
        drawable.setOneShot(false);
        return drawable;
    }
}
