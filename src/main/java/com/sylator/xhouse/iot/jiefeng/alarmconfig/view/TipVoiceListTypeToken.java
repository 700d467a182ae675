package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import com.google.gson.reflect.TypeToken;
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;

import java.util.List;

/**
 * Subclassing fixes List<TipVoiceBean> as the type argument, so gson can read the tone list.
 */
class TipVoiceListTypeToken extends TypeToken<List<TipVoiceBean>> {
}
