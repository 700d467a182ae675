/*
 * Carries the full generic type List<CustomizeTimeBean> to Gson as a TypeToken subclass, so
 * CustomizeTimeListHandler can parse the result array into typed beans.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.CustomizeTimeBean;

import java.util.List;

class CustomizeTimeListType extends com.google.gson.reflect.TypeToken<List<CustomizeTimeBean>> {
    final CustomizeTimeListHandler handler;

    public CustomizeTimeListType(CustomizeTimeListHandler customizeTimeListHandler) {
        this.handler = customizeTimeListHandler;
    }
}
