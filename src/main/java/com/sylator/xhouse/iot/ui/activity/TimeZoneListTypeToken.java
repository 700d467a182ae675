package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclasses Gson's TypeToken to capture the generic type List of TimeZoneSortModel, so Gson can
 * build that typed list from JSON.
 */
class TimeZoneListTypeToken extends TypeToken<List<TimeZoneSortModel>> {
  final TimeZoneHandler outer;

  public TimeZoneListTypeToken(TimeZoneHandler handler) {
    this.outer = handler;
  }
}
