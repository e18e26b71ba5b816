/*
 * The five stages a match screen can be in, from normal to no card.
 */
package com.lorvavan.chat.module.match;

public enum MatchState {
  NORMAL,
  MATCH_LOADING,
  MATCH_RESULT_SHOW,
  MATCH_RESULT,
  MATCH_NO_CARD;
}
