/*
 * Gson TypeToken capturing List<String>, so getType() yields the parameterized type for parsing a
 * JSON string array.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken6 extends TypeToken<List<String>> {
   final DevConfigResultListener listener;

   public StringListTypeToken6(DevConfigResultListener listener) {
      this.listener = listener;
   }
}
