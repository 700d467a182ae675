/*
 * Gson TypeToken subclass whose generic superclass records List<FeedDetailListVo>, so Gson can
 * deserialize a JSON array into that typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.FeedDetailListVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FeedDetailListTypeToken extends TypeToken<List<FeedDetailListVo>> {
    final FeedbackDetailHandler feedbackDetailHandler;

    public FeedDetailListTypeToken(FeedbackDetailHandler feedbackDetailHandler) {
        super();
        this.feedbackDetailHandler = feedbackDetailHandler;
    }
}
