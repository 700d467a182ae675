/*
 * Turns a country list reply into sorted, display-ready entries for the country picker. On message
 * 10 it parses the JSON string and reads its result field through the activity's Gson into
 * CountrySortModel objects. It then rebuilds every entry with the name for the saved language,
 * that name's pinyin and a sort letter. The rebuilt list replaces the activity's list, is sorted
 * with the activity's pinyin comparator and is handed to its adapter. Other message codes are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.common.tool.CountryChangeUtil;
import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryListHandler extends Handler {
   final CountryActivity countryActivity;

   public CountryListHandler(CountryActivity activity) {
      this.countryActivity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.what == 10) {
         String json = (String)message.obj;

         try {
            String result = (new JSONObject(json)).getString("result");
            // Gson needs the TypeToken's generic type to build a list of CountrySortModel. A
            // missing result field throws JSONException before this assignment, so the stored list
            // keeps its old value. Exceptions thrown by Gson are not JSONException and are not
            // caught here.
            CountryActivity.setCountryList(this.countryActivity, (List)CountryActivity.getGson(this.countryActivity).fromJson(result, (new CountrySortTypeToken(this)).getType()));
            if(CountryActivity.getCountryList(this.countryActivity) != null) {
               ArrayList list = new ArrayList();
               int size = CountryActivity.getCountryList(this.countryActivity).size();

               for(int i = 0; i < size; i++) {
                  String countryName;
                  // Language type 2 shows the local country name, otherwise the English one
                  if(this.countryActivity.savedLanguageType == 2) {
                     countryName = ((CountrySortModel)CountryActivity.getCountryList(this.countryActivity).get(i)).countryName;
                  } else {
                     countryName = ((CountrySortModel)CountryActivity.getCountryList(this.countryActivity).get(i)).countryNameEn;
                  }

                  String countryCode = ((CountrySortModel)CountryActivity.getCountryList(this.countryActivity).get(i)).countryCode;
                  String isoCode = ((CountrySortModel)CountryActivity.getCountryList(this.countryActivity).get(i)).isoCode;
                  // The pinyin is taken from the name chosen for display, so the sort letter
                  // follows the name the user sees.
                  String pinyin = CountryActivity.getPinyinHelper(this.countryActivity).toPinyin(countryName);
                  CountrySortModel model = new CountrySortModel(countryName, countryCode, countryName, isoCode, pinyin);
                  // If no letter can be taken from the pinyin, the display name itself is tried,
                  // and whatever that call returns is stored as is.
                  String sortLetter = CountryChangeUtil.getSortLetter(pinyin);
                  if(sortLetter == null) {
                     sortLetter = CountryChangeUtil.getSortLetter(countryName);
                  }

                  model.sortLetters = sortLetter;
                  list.add(model);
               }

               // The rebuilt list replaces the parsed one before sorting, so the adapter only ever
               // receives rebuilt entries.
               CountryActivity.setCountryList(this.countryActivity, list);
               Collections.sort(CountryActivity.getCountryList(this.countryActivity), CountryActivity.getPinyinComparator(this.countryActivity));
               CountryActivity.getAdapter(this.countryActivity).updateList(CountryActivity.getCountryList(this.countryActivity));
               Collections.sort(CountryActivity.getCountryList(this.countryActivity), CountryActivity.getPinyinComparator(this.countryActivity));
               CountryActivity.getAdapter(this.countryActivity).updateList(CountryActivity.getCountryList(this.countryActivity));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }
}
