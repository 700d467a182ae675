/*
 * Gson TypeToken subclass that captures the full generic type List<FeedBackListVo>, so Gson can
 * turn a JSON array into that list; the handler reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.FeedBackListVo;

import java.util.List;

class FeedBackListTypeToken extends com.google.gson.reflect.TypeToken<List<FeedBackListVo>> {
    final FeedbackListHandler feedbackListHandler;

    public FeedBackListTypeToken(FeedbackListHandler feedbackListHandler) {
        this.feedbackListHandler = feedbackListHandler;
    }
}
