package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class WifiControlPropertyListTypeToken extends q4.a_2<List<PropertyVo>> {
        final WifiControlDetailActivity owner;

        public WifiControlPropertyListTypeToken(WifiControlDetailActivity owner) {
            super();
            this.owner = owner;
        }
    }
