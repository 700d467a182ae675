/*
 * Binds a list of DeviceInfo items to grid tiles and runs an edit mode that a long press turns on
 * and off. onBindViewHolder sets each tile's texts, icons and view visibility from the device type
 * and its status, switch and defence codes, and writes each item's position back as its order. A
 * long press flips the static isSelect flag and rebinds every row. Each tile then shows or hides
 * its delete icon, starts or stops a shake animation and reports the mode through OnShowCanel,
 * which ShowCanel must set before rows bind. Taps on the power icon, the tile or the delete icon
 * clear show and go to the RecycleCallBack with the adapter position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.DragHolderCallBack;
import com.sylator.xhouse.iot.common.callback.RecycleCallBack;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

public class DragAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<DragAdapter.DragHolder> {

    /**
     * Keys and values are both adapter positions. A long press that turns edit mode on stores the
     * pressed position, and any click clears the whole array.
     */
    public SparseArray<Integer> show = new SparseArray<>();

    private Context mContext;
    private List<DeviceInfo> list;
    private RecycleCallBack mRecycleClick;
    private OnShowCanel onShowCanel;
    /**
     * Holds the value isSelect had when the last row was last bound; it is only compared for a
     * debug log.
     */
    private boolean oldSelect = false;
    /**
     * Static, so every DragAdapter instance shares this edit-mode flag and a new adapter starts in
     * whatever mode was left. The long-press handler flips it and every bind reads it.
     */
    public static boolean isSelect = false;

    public DragAdapter(RecycleCallBack mRecycleClick, List<DeviceInfo> list, Context context) {
        this.list = list;
        this.mRecycleClick = mRecycleClick;
        this.mContext = context;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller must call a notify
     * method before it redraws; getItemCount reads the new list at once.
     */
    public void setData(List<DeviceInfo> list) {
        this.list = list;

    }

    @Override
    public DragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //onCreateViewHolder在RecyclerView创建时初始化该方法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_detail, parent, false);
        // The holder takes the click callback only here, so every holder keeps the one given to
        // the constructor.
        return new DragHolder(view, mRecycleClick);
    }

    @Override
    public void onBindViewHolder(DragHolder holder, int position) {
        // Any exception thrown while binding is caught and dropped below, so the row keeps
        // whatever was set before the failing step.
        try {
            DeviceInfo vo = list.get(position);
            String deviceType = vo.getDeviceType();
            // Writes the position back into the item, so each order value matches the index the
            // item was last bound at.
            vo.setOrder(position);
            holder.tvProductName.setText(vo.getDeviceAlias());
            android.widget.FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.rlDeviceDetail.getLayoutParams();
            // Tile height is 0.745 times half the screen width less 40. If Utils.getScreenWidth
            // returns 1080, that is (540 - 40) * 0.745 = 372.5, cast down to 372.
            params.height = (int) ((Utils.getScreenWidth(mContext) / 2 - 40) * 0.745);
            holder.rlDeviceDetail.setLayoutParams(params);
            Log.e("getStatus==", vo.getStatus() + "");

            // Status null or 0 reads as offline and 2 as upgrading, both with the closed switch
            // icon. Any other value reads as online, and the icon is open only when switchs is
            // non-null and non-zero.
            if (vo.getStatus() == null || vo.getStatus() == 0) {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_off));
                holder.imgPower.setImageResource(R.mipmap.home_switch_close);
            } else if (vo.getStatus() == 2) {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.home_device_txt_during_upgrade));
                holder.imgPower.setImageResource(R.mipmap.home_switch_close);
            } else {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_online));
                if (vo.getSwitchs() == null || vo.getSwitchs() == 0) {
                    holder.imgPower.setImageResource(R.mipmap.home_switch_close);
                } else {
                    holder.imgPower.setImageResource(R.mipmap.home_switch_open);
                }
            }


            // A null or empty device number clears the label for every type. Otherwise the
            // Bluetooth types listed below show part of the device name, and all others show the
            // number itself.
            if (vo.getDeviceNo() == null || "".equals(vo.getDeviceNo())) {
                holder.tvHostNo.setText("");

            } else {
                if (deviceType.equals("BLUETOOTH_RD")
                        || deviceType.equals("BLUETOOTH_CONTROL_092")
                        || deviceType.equals("BLUETOOTH_BleTKM")
                        || deviceType.equals("BLUETOOTH_CONTROL")
                        || "BLUETOOTH_EGB18".equals(deviceType)
                        || "BLUETOOTH_EGA15".equals(deviceType)
                        || "BLUETOOTH_EGA17".equals(deviceType)

                ) {
                    // Shows the device name from index 7 on, so "ABCDEFG123" shows "123". Names of
                    // 7 characters or fewer clear the label.
                    if (!TextUtils.isEmpty(vo.getDeviceName()) && vo.getDeviceName().length() > 7) {
                        holder.tvHostNo.setText(vo.getDeviceName().substring(7));
                    } else {
                        holder.tvHostNo.setText("");
                    }
                } else
                    holder.tvHostNo.setText(vo.getDeviceNo());
            }

            // Types in this list show only the status text, with the power icon and arming text
            // gone.
            if (deviceType.equals("RF_GH")
                    || deviceType.equals("RF_RGH")
                    || deviceType.equals("RF_RC")
                    || deviceType.equals("RF_ONE_LCP")
                    || deviceType.equals("RF_TWO_LCP")
                    || deviceType.equals("RF_THREE_LCP")
                    || deviceType.equals("RF_DP")
                    || deviceType.equals("RF_CC")
                    || deviceType.equals("RF_OW")
                    || deviceType.equals("RF_SW")
                    || deviceType.equals("RF_ROW")
                    || deviceType.equals("RF_RSW")
                    || deviceType.equals("RF_WS")
                    || deviceType.equals("RF_SDC")
                    || deviceType.equals("RF_ODC")
                    || deviceType.equals("RF_SS")
                    || deviceType.equals("RF_LRC")
                    || deviceType.equals("SMART_LOCK")
                    || deviceType.equals("ZIGBEE_SS")
                    || deviceType.equals("ZIGBEE_ONE_LCP")
                    || deviceType.equals("ZIGBEE_TWO_LCP")
                    || deviceType.equals("ZIGBEE_THREE_LCP")
                    || deviceType.equals("WIFI_SS")
                    || deviceType.equals("WIFI_SS86")
                    || deviceType.equals("WIFI_SSMINI")
                    || deviceType.equals("WIFI_SSUS")
                    || deviceType.equals("NB_LOCK")
                    || deviceType.equals("WIFI_ONE_LCP")
                    || deviceType.equals("WIFI_TWO_LCP")
                    || deviceType.equals("WIFI_THREE_LCP")
                    || deviceType.equals("WIFI_CONTROL")
                    || deviceType.equals("WIFI_REMOTE_CONTROL")
                    || deviceType.equals("WIFI_RC_MINI")
                    || deviceType.equals("WIFI_RF_CONTROL")
                    || deviceType.equals("WIFI_SM18_03")
                    || deviceType.equals("WIFI_ROLLING_DOOR")
                    || deviceType.equals("WIFI_SMART_GATE")
                    || deviceType.equals("GSM_SMART_GATE")
                    || deviceType.equals("WIFI_TRANSPONDER")
                    || deviceType.equals("WIFIANDBLE_EGA15")
                    || deviceType.equals("WIFI_SM05_02")
                    || deviceType.equals("WIFIANDBLE_EGB18")) {
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
            } else if (deviceType.equals("GSM_CONTROL")) {
                //gsm遥控器，只显示在线
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
            } else if (deviceType.equals("BLUETOOTH_CONTROL")) {
                //蓝牙遥控器，这里都不显示
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.GONE);
            } else if (deviceType.equals("BLUETOOTH_CONTROL_092")
                    || deviceType.equals("BLUETOOTH_RD")
                    || deviceType.equals("BLUETOOTH_BleTKM")
                    || "BLUETOOTH_EGB18".equals(deviceType)
                    || "BLUETOOTH_EGA15".equals(deviceType)
                    || "BLUETOOTH_EGA17".equals(deviceType)
            ) {
                // These Bluetooth types hide all three status views, like BLUETOOTH_CONTROL above,
                // so the tile shows only name, host number and background.
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.GONE);
            } else if (deviceType.equals("CAMERA")) {
                //摄像机
                holder.imgPower.setVisibility(View.VISIBLE);
                holder.tvArming.setVisibility(View.VISIBLE);
                holder.tvProductStatus.setVisibility(View.INVISIBLE);

                // XM-model cameras swap which text shows: status visible, arming invisible, though
                // the arming text is still set below.
                if (TextUtils.equals(vo.getModel(), "XM")) {
                    holder.tvProductStatus.setVisibility(View.VISIBLE);
                    holder.tvArming.setVisibility(View.INVISIBLE);
                }
                // Defence null or 0 sets the disarmed icon and text, and 1 sets the armed ones;
                // other values change neither, so the recycled holder keeps what it showed before.
                if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0) {
                    //撤防
                    holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                    holder.tvArming.setText(mContext.getResources().getString(R.string.camera_alarm_n));
                } else if (vo.getDefenceStatus() == 1) {
                    //布防
                    holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                    holder.tvArming.setText(mContext.getResources().getString(R.string.camera_alarm_p));
                }
            } else if (deviceType.equals("LORA_HOST")
                    || deviceType.equals("LORA_DM")
                    || deviceType.equals("LORA_BD")
                    || deviceType.equals("LORA_AH")
                    || deviceType.equals("LORA_EB")
                    || deviceType.equals("LORA_IC")
                    ||deviceType.equals("LORA_SA")
                    || deviceType.equals("LORA_GSM_HOST")) {
                // LoRa types start with the power icon hidden and both texts shown; the DM and
                // host branches below turn the icon back on.
                holder.imgPower.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
                holder.tvArming.setVisibility(View.VISIBLE);
                if (deviceType.equals("LORA_AH")) {

                    // For LORA_AH, defence null, 0 or 4 reads as closed, and 1, 5 or 2 reads as
                    // open; other values leave the text unchanged.
                    if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0 || vo.getDefenceStatus() == 4) {
                        //关
                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_close));
                    } else if (vo.getDefenceStatus() == 1 || vo.getDefenceStatus() == 5) {
                        //开
                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                    } else if (vo.getDefenceStatus() == 2) {
                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                    }
                } else if (deviceType.equals("LORA_DM")) {
                    holder.imgPower.setVisibility(View.VISIBLE);
                    holder.tvArming.setVisibility(View.VISIBLE);
                    // For LORA_DM the icon follows defence status (null or 0 disarmed, 1 armed),
                    // while the text follows switchs (null or 0 closed, 1 open).
                    if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0) {
                        //撤防
                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                    } else if (vo.getDefenceStatus() == 1) {
                        //布防
                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                    }

                    if (vo.getSwitchs() == null || vo.getSwitchs() == 0) {
                        //关
                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_dm_status_c));
                    } else if (vo.getSwitchs() == 1) {
                        //开
                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_dm_status_o));
                    }

                } else if (deviceType.equals("LORA_GSM_HOST") || deviceType.equals("LORA_HOST")) {
                    holder.imgPower.setVisibility(View.VISIBLE);
                    holder.tvArming.setVisibility(View.VISIBLE);
                    // Hosts use the defence status for both icon and text; a value of 2 sets the
                    // alarming text but leaves the icon as it was.
                    if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0) {
                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                    } else if (vo.getDefenceStatus() == 1) {
                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                    }

                    if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0) {
                        //撤防
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_disarm));
                    } else if (vo.getDefenceStatus() == 1) {
                        //布防中
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_arming));
                    } else if (vo.getDefenceStatus() == 2) {
                        //报警
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_alarming));
                    }
                } else {
                    // The remaining LoRa types show only the arming text, decoded from the same
                    // defence codes as the hosts.
                    if (vo.getDefenceStatus() == null || vo.getDefenceStatus() == 0) {
                        //撤防
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_disarm));
                    } else if (vo.getDefenceStatus() == 1) {
                        //布防中
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_arming));
                    } else if (vo.getDefenceStatus() == 2) {
                        //报警
                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_alarming));
                    }
                }
            } else {
                // Any type not listed above shows the power icon and status text and hides the
                // arming text.
                holder.tvArming.setVisibility(View.GONE);
                holder.imgPower.setVisibility(View.VISIBLE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
            }

            //设置背景
            holder.rlDeviceDetail.setBackgroundResource(vo.getResourceId());
            // In edit mode every bound row shows its delete icon, reports true to OnShowCanel and
            // starts a shake animation loaded fresh for this bind. The listener is therefore
            // called once per bound row, not once per mode change.
            if (isSelect) {
                //显示删除按钮
                holder.del.setVisibility(View.VISIBLE);
                onShowCanel.onShowCanel(true);
                //添加抖动效果
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.long_onclick_anim);
                holder.item.setAnimation(anim);
                holder.item.startAnimation(anim);
            } else {
                Log.e("显示", "隐藏");
                //设置删除按钮不显示
                holder.del.setVisibility(View.INVISIBLE);
                // Out of edit mode the delete icon keeps its layout space but is invisible, false
                // is reported, and any shake still attached to the tile is cancelled.
                onShowCanel.onShowCanel(false);
                if (holder.item.getAnimation() != null)
                    holder.item.getAnimation().cancel();
            }
            // Only when the last row binds does oldSelect take the current mode. The comparison
            // just logs when neither the previous pass nor this one was in edit mode.
            if (position == list.size() - 1) {
                if (oldSelect == isSelect && !isSelect) {
                    Log.d("长按", "是否抖动: " + isSelect);
                }
                oldSelect = isSelect;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, including one just set through setData before any
        // notify.
        return list.size();
    }

    /**
     * Holds one tile's views and forwards its taps. As an inner class, its listeners can reach
     * show, isSelect and the adapter's notify methods.
     */
    public class DragHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DragHolderCallBack {
        public TextView tvProductName;
        public TextView tvProductStatus;
        public ImageView imgPower;
        public TextView tvHostNo;
        public TextView tvArming;
        public RelativeLayout rlDeviceDetail;
        public RelativeLayout item;
        public ImageView del;

        private RecycleCallBack mClick;

        public DragHolder(View itemView, RecycleCallBack mClick) {
            super(itemView);

            this.mClick = mClick;
            item = itemView.findViewById(R.id.item);
            tvProductName = (TextView) itemView.findViewById(R.id.detail_tv_product_name);
            tvProductStatus = (TextView) itemView.findViewById(R.id.detail_tv_product_status);
            tvHostNo = (TextView) itemView.findViewById(R.id.tv_device_host_no);
            tvArming = (TextView) itemView.findViewById(R.id.tv_device_arming);
            del = (ImageView) itemView.findViewById(R.id.del);
            imgPower = itemView.findViewById(R.id.detail_img_power);
            rlDeviceDetail = itemView.findViewById(R.id.rl_device_detail);

            imgPower.setOnClickListener(this);
            item.setOnClickListener(this);
            del.setOnClickListener(this);
            // A long press toggles the static edit mode, and only turning it on records the
            // pressed position in show. notifyDataSetChanged then rebinds every row so all tiles
            // switch together. Returning false leaves the long press unconsumed.
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isSelect) {
                        isSelect = false;
                    } else {
                        isSelect = true;
                        show.put(getAdapterPosition(), getAdapterPosition());
                    }
                    notifyDataSetChanged();

                    return false;
                }
            });

        }

        @Override
        public void onSelect() {

        }

        /**
         * Rebinds every row, which also rewrites each item's order from its index; any exception
         * is only logged.
         */
        @Override
        public void onClear() {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("DragAdapter", "onClear: " + e.getMessage());
            }

        }

        /**
         * One listener serves imgPower, item and del, and the receiver tells them apart by the
         * view passed with the position. show is cleared before the callback runs.
         */
        @Override
        public void onClick(View v) {

            if (mClick != null) {
                DragAdapter.this.show.clear();
                mClick.itemOnClick(getAdapterPosition(), v);

            }

        }

    }
    /**
     * Sets the listener that every bind calls with the current edit mode; it must be set before
     * any row binds.
     */
    public void ShowCanel(OnShowCanel onShowCanel){
        this.onShowCanel= onShowCanel;
    }

    public interface OnShowCanel{
        void onShowCanel(boolean isShow);
    }
}
