package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.CustomizeTimeBean;

import java.util.List;

/**
 * Fixes the type argument List<CustomizeTimeBean>; CustomizeTimeListHandler passes its getType()
 * when parsing.
 */
class CustomizeTimeListType extends q4.a_2<List<CustomizeTimeBean>> {
    final CustomizeTimeListHandler handler;

    public CustomizeTimeListType(CustomizeTimeListHandler customizeTimeListHandler) {
        this.handler = customizeTimeListHandler;
    }
}
