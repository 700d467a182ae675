/*
 * Subclassing TypeToken captures List<GsmPhoneWhiterVo> as a generic type, so Gson can read a JSON
 * array into a typed list of entries.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GsmPhoneWhiterListTypeToken extends TypeToken<List<GsmPhoneWhiterVo>> {
    final GsmAuthPhotoHandler handler;

    public GsmPhoneWhiterListTypeToken(GsmAuthPhotoHandler gsmAuthPhotoHandler) {
        handler = gsmAuthPhotoHandler;
    }
}
