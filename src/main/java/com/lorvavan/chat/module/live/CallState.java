package com.lorvavan.chat.module.live;

/**
 * Phases the live screen can be in; each constant's meaning is noted above it.
 */
public enum CallState {

    /**
     * 视频匹配
     */
    MATCHING,
    /**
     * 正在接通
     */
    CONNECTING,
    /**
     * 正在对话
     */
    CONVERSATION,
    /**
     * 相互呼叫
     */
    CALL,
    /**
     * 正在呼叫
     */
    RING,
    /**
     * 着陆页
     */
    NORMAL

}
