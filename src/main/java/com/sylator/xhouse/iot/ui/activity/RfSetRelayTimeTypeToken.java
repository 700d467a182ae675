/*
 * Captures List<PropertyVo> through Gson's TypeToken so getType() carries the generic element type
 * for deserializing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class RfSetRelayTimeTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>>{
    final WifiRfSetRelayTimeActivity owner;

    public RfSetRelayTimeTypeToken(WifiRfSetRelayTimeActivity activity)
    { owner =activity ;}
}
