package com.lorvavan.chat.ui.widgets.like;

/**
 * Told when a tap on a LikeButton turns it liked or not liked.
 */
public interface LikeButtonListener {
    void onLike(LikeButton likeButton);

    void onUnlike(LikeButton likeButton);
}
