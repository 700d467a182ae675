/*
 * Gson type token for List<PropertyVo>. Its constructor takes a WifiAndGsmDoorDetailHandler but
 * ignores it and only calls super().
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

    /***代码解释：new TypeToken《》｛｝,通过此行获取getType()来获取泛型里面的类型**/
    class PropertyListToken3 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {

        public PropertyListToken3(WifiAndGsmDoorDetailHandler wifiAndGsmDoorDetailHandler) {
            super();
        }
    }
