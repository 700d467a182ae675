/*
 * Gson TypeToken subclass that captures the generic type List<LoraOperateLogVo>, so a JSON array
 * can be read into log entries of the right type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraOperateLogVo;

import java.util.List;

class LoraOperateLogListToken extends com.google.gson.reflect.TypeToken<List<LoraOperateLogVo>> {

    final LoraOptRecordHandler outer;

    public LoraOperateLogListToken(LoraOptRecordHandler looprecordhandler) {
        super();
        outer = looprecordhandler;
    }
}
