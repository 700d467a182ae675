/*
 * Binds a list of hex-text status entries, one per row, to MenuStatusHolder rows in a
 * RecyclerView. The first two characters of each entry pick a status kind. The character pairs
 * after them are read as values, state codes or flags, and these choose the icon, title and value
 * text and whether the error icon and the next arrow show. The list comes in through the
 * constructor or setData, and setData also forces a full rebind. The click listener reaches a
 * holder only when the holder is built, so it has to be set before rows are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.ActivityCommandHelper;
import com.sylator.xhouse.iot.ui.activity.ActivityUtils;
import com.sylator.xhouse.iot.ui.adapter.holder.MenuStatusHolder;
import firmware.update.BleFrameCodec;

import java.util.List;

public final class SmartMenuAdapter2 extends RecyclerView.Adapter {
  private Context context;
  private int thisPosition;
  /**
   * Handed to each holder as onCreateViewHolder builds it. Changing it later does not reach
   * holders that already exist.
   */
  private ItemClickListener onItemClickListener;
  /**
   * Row entries. When an entry is not empty it must have at least two characters, because the kind
   * code is cut from it unconditionally.
   */
  private List<String> datas;

  /**
   * Keeps the caller's list object itself, not a copy. getItemCount sees later changes to it, but
   * rows redraw only after a notify call such as the one in setData.
   */
  public SmartMenuAdapter2(Context context, List datas) {
    this.context = context;
    this.datas = datas;
  }



  @Override public int getItemCount() {
    // The list must be non-null here. Pass an empty list for no rows.
    return datas.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever builds MenuStatusHolder.
    MenuStatusHolder menuStatusHolder = (MenuStatusHolder) holder;
    // Null or empty entries skip all binding, so the row's views stay as they were.
    if (!TextUtils.isEmpty(datas.get(position))) {
      // Reset on every bind because holders are recycled and the "06" kind hides the arrow.
      // Without this reset, a reused row would keep the arrow hidden.
      menuStatusHolder.img_next.setVisibility(View.VISIBLE);
      // the first two characters select the kind of status shown
      switch (datas.get(position).substring(0, 2)) {
        case "11": {
          // Chars 2-6 hold the value in thousandths and are read without a length check, so
          // entries of this kind need six characters. A returned 1234 gives 1.234, shown as
          // "1.23".
          double currentData = (CommonUtils.hexToInt(datas.get(position).substring(2, 6))) / 1000d;
          String currentValue = String.format("%.2f", currentData);
          menuStatusHolder.tv_meunvalue.setText(currentValue + "");
          menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_current));
          menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_health_l);
          break;
        }
        case "01":
          // Entries shorter than ten characters leave the row untouched.
          if (datas.get(position).length() >= 10) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_barr_list);
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_barr));
            // Chars 2-8 are the value in thousandths, shown to one decimal with a "V" suffix:
            // 12600 gives 12.6 and "12.6V". If chars 8-10 equal "01" the error icon shows; any
            // other value hides it.
            double batteryData =
                (CommonUtils.hexToInt(datas.get(position).substring(2, 8))) / 1000d;
            String value = String.format("%.1f", batteryData);
            String msgResult = value + "V";
            menuStatusHolder.tv_meunvalue.setText(msgResult);
            if (TextUtils.equals(datas.get(position).substring(8, 10), "01")) {
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            } else {
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            }
          }
          break;

        case "04":

          if (datas.get(position).length() >= 10) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_power_l);

            // In this kind, chars 2-4 are a state code and chars 4-10 the value in thousandths.
            // The double keeps the fraction for display. The int drops it, so any value under 1000
            // counts as zero in the test below.
            double batteryData = (CommonUtils.hexToInt(datas.get(position).substring(4,
                10))) / 1000d;
            int batteryData1 = (CommonUtils.hexToInt(datas.get(position).substring(4,
                10))) / 1000;

            // Preset to the bare number. A state code other than 00, 01 or 02 with a non-zero
            // value keeps this text, with no unit, and leaves the error icon as it was.
            String value = String.format("%.1f", batteryData);
            String msgResult = value + "";

            menuStatusHolder.tv_meunvalue.setText(msgResult);

            // Power-off text wins when the whole part is zero or the state is "00". For example
            // 850 gives 0.85 and an int of 0, so the row shows power off even with state "01". A
            // value of 12300 with state "01" or "02" shows "12.3v".
            if ((batteryData1 == 0) || (batteryData==0.0) || TextUtils.equals(datas.get(position)
                .substring(2, 4),
                "00")) {
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_power_off));
            } else {
              if (TextUtils.equals(datas.get(position).substring(2, 4),"01")) {
                menuStatusHolder.img_menu_err.setVisibility(View.GONE);
                String value2 = String.format("%.1f", batteryData);
                String msgResult2 = value2 + "v";
                menuStatusHolder.tv_meunvalue.setText(msgResult2);
              } else if (TextUtils.equals(datas.get(position).substring(2, 4),"02")) {
                String value2 = String.format("%.1f", batteryData);
                String msgResult2 = value2 + "v";
                menuStatusHolder.tv_meunvalue.setText(msgResult2);
                menuStatusHolder.img_menu_err.setVisibility(View.GONE);
              }
            }

            // The title is set after the value branches and only for entries of at least ten
            // characters.
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_power));
          }
          break;
        case "02":
          if (datas.get(position).length() >= 8) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_temp_l);
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_temp));
            // Chars 2-6 are tenths of a degree: 253 gives 25.3. If chars 6-8 equal "02" the
            // reading is negative and is drawn with a "-" prefix; any other flag shows the plain
            // value, e.g. "25.3℃".
            double batteryData = (CommonUtils.hexToInt(datas.get(position).substring(2, 6))) / 10d;
            if (TextUtils.equals(datas.get(position).substring(6, 8), "02")) {
              ActivityUtils.setFormattedText("%.1f", new Object[] { batteryData }, new StringBuilder("-"),
                  "℃", menuStatusHolder.tv_meunvalue);
            } else {
              String value = String.format("%.1f", batteryData);
              String msgResult= value + "℃";
              menuStatusHolder.tv_meunvalue.setText(msgResult);
            }
            menuStatusHolder.img_menu_err.setVisibility(View.GONE);
          }

          break;
        case "05":
          if (datas.get(position).length() >= 4) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_ir_l);
            // Chars 2-4 are parsed as one byte. Zero keeps whatever value text the row already
            // has; any other value shows the error text. The error icon is hidden either way.
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==0) {
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            } else {
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_irr_error));
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            }
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_ir));
          }

          break;
        case "06":
          if (datas.get(position).length() >= 4) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_alarm_l);
            // Same byte test as the infrared kind, with the alarm icon and title.
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==0) {
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            } else {
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_irr_error));
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            }
            // Alarm rows are the only kind that hide the next arrow, which is why every bind
            // resets it first.
            menuStatusHolder.img_next.setVisibility(View.GONE);
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_alarm));
          }

          break;
        case "07":
          if (datas.get(position).length() >= 4) {
            menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_door_l);
            // Same byte test again, with the door icon and title.
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==0) {
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            } else {
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_irr_error));
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            }
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_dooor));
          }

          break;
        case "08":
          // Chars 2-4 are a status and chars 4-6 a sub-state. Both are read without a length
          // check, so entries need six characters. Status 0 shows the normal text for sub-state 0
          // or 1 and "--" for any other.
          menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_motor_l);
          if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==0) {
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==1 || BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==0) {
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
            } else {
              menuStatusHolder.tv_meunvalue.setText("--");
            }
            menuStatusHolder.img_menu_err.setVisibility(View.GONE);
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==1) {
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==2 ||BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==3) {
              menuStatusHolder.tv_meunvalue.setText("--");
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            } else {
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err1));
            }
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==2) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            // Statuses 2 to 5 each load the error image into the error icon through Glide with
            // data caching, then show the icon with their own error text. Any status above 5 falls
            // to the final branch and shows the generic health text.
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err2));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==3) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err3));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==4) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err4));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==5) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err5));
          } else {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_status_health2));
          }

          // Chars 6-8 are checked only when present. "01" picks the parameters_door3 title; any
          // other value, or a shorter entry, picks parameters_door.
          if (datas.get(position).length() >= 8 && datas.get(position).substring(6, 8)
              .equals("01")) {
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.parameters_door3));
          } else {
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.parameters_door));
          }
          break;
        case "09":
          // Decoded like "08", with three differences: the raw entry is logged, status 1 errors
          // also load the error image, and the fallback title is parameters_door2.
          menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_motor_l);
          Log.e("ddddshuju", datas.get(position));
          if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==0) {
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==0 ||BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==1) {
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
            } else {
              menuStatusHolder.tv_meunvalue.setText("--");
            }
            menuStatusHolder.img_menu_err.setVisibility(View.GONE);
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==1) {
            if (BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==2 ||BleFrameCodec.parseHexByte(datas.get(position).substring(4, 6))==3) {
              menuStatusHolder.tv_meunvalue.setText("--");
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);
            } else {
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
              ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                  Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
              menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err1));
            }
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==2) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err2));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==3) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err3));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==4) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err4));
          } else if (BleFrameCodec.parseHexByte(datas.get(position).substring(2, 4))==5) {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err5));
          } else {
            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error,
                Glide.with(context), DiskCacheStrategy.DATA)).into(menuStatusHolder.img_menu_err);
            menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
            menuStatusHolder.tv_meunvalue.setText(context.getResources().getString(R.string.smart_status_health2));
          }

          if (datas.get(position).length() >= 8 && datas.get(position).substring(6, 8)
              .equals("01")) {
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.parameters_door3));
          } else {
            menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.parameters_door2));
          }
          break;
        case "03":
          // Health rows carry no value bytes. The texts are fixed and the error icon is hidden.
          menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_status_health_l);
          menuStatusHolder.tv_meunvalue
              .setText(context.getResources().getString(R.string.smart_status_health1));
          menuStatusHolder.img_menu_err.setVisibility(View.GONE);
          menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.smart_status_health));
          break;

        case "10":
          // Title and gray icon are set before the state code is read, so they show even when the
          // code matches none of the branches below.
          menuStatusHolder.tv_meun.setText(context.getResources().getString(R.string.door_rd));
          menuStatusHolder.img_menu.setImageResource(R.mipmap.smart_door_rdgray);

            // Chars 2-4 are read without a length check, so they must exist. Codes 81 to 83 repeat
            // the texts of 01 to 03 with a battery-low icon. Any other
            // code, "00" included, leaves the error icon as it was.
            if (TextUtils.equals("00", datas.get(position).substring(2, 4))) {
              menuStatusHolder.tv_meunvalue.setText("--");
            } else if (TextUtils.equals("01", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.wifi_rolling_door_open,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);

            } else if (TextUtils.equals("02", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.wifi_rolling_door_closed,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);

            } else if (TextUtils.equals("03", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.device_control_txt_alarm,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.GONE);

            }else if (TextUtils.equals("81", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.wifi_rolling_door_open,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
              // 81 to 83 set the error icon's drawable directly rather than through Glide, unlike
              // the motor kinds.
              menuStatusHolder.img_menu_err.setImageResource(R.mipmap.lora_battery_low);

            } else if (TextUtils.equals("82", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.wifi_rolling_door_closed,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
              menuStatusHolder.img_menu_err.setImageResource(R.mipmap.lora_battery_low);

            } else if (TextUtils.equals("83", datas.get(position).substring(2, 4))) {

              CameraLogUtils.setResourceTextView(context.getResources(),
                  R.string.device_control_txt_alarm,
                  new StringBuilder().append(context.getResources().getString(R.string.door_rd)),
                menuStatusHolder.tv_meunvalue);
              menuStatusHolder.img_menu_err.setVisibility(View.VISIBLE);
              menuStatusHolder.img_menu_err.setImageResource(R.mipmap.lora_battery_low);

            }


          break;
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The row view is inflated with no parent.
    View layout = View.inflate(context, R.layout.smart_menulistitem, null);
    // Binds the listener as it stands at this moment.
    MenuStatusHolder holder = new MenuStatusHolder(layout, onItemClickListener);
    return holder;
  }

  /**
   * Only holders created after this call receive the listener, so call it before the list first
   * lays out its rows.
   */
  public void setOnItemClickListener(ItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Replaces the list reference and rebinds every row. No per-item change tracking is done.
   */
  public void setData(List datas) {
    this.datas = datas;
    notifyDataSetChanged();
  }
}
