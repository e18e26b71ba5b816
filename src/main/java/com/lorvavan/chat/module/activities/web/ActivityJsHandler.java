package com.lorvavan.chat.module.activities.web;

/**
 * An object the activity pages' JavaScript can call; ActivityWebSetup adds each under its name.
 */
public interface ActivityJsHandler {
}
