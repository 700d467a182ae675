/*
 * Gson TypeToken for List<BindUserVo>: getType() lets a JSON array be deserialized into that list
 * type, and the token also keeps the handler it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

class BindUserListTypeToken2 extends com.google.gson.reflect.TypeToken<List<BindUserVo>>
{
    final com.sylator.xhouse.iot.ui.activity.WifiChangePrimaryUserHandler changeHandler;

    public BindUserListTypeToken2(WifiChangePrimaryUserHandler wifichangeprimaryuserhandler)
    {
        changeHandler = wifichangeprimaryuserhandler;
    }
}
