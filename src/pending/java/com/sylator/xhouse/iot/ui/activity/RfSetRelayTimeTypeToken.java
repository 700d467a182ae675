package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class RfSetRelayTimeTypeToken extends q4.a_2<List<PropertyVo>>{
    final WifiRfSetRelayTimeActivity owner;

    public RfSetRelayTimeTypeToken(WifiRfSetRelayTimeActivity activity)
    { owner =activity ;}
}
