package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken35 extends q4.a_2<List<PropertyVo>> {
        final RfBleSmartDoorDetailHandler owner;

        public PropertyListTypeToken35(RfBleSmartDoorDetailHandler owner) {
            super();
            this.owner = owner;
        }
    }
