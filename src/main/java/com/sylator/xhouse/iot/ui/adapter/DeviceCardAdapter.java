/*
 * Binds the home screen's device cards in a RecyclerView and picks between a small card and a big
 * card for each item. getItemViewType asks isBigCard, which only allows the extended WiFi-and-BLE
 * types and reads a per-device flag from SharedPreferences. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder either fills the big card itself or hands off to
 * bindCommonHolder. The big card combines cloud status, the BLE-connected device id and two
 * per-device door-status maps, then passes the result to a shared HomeDoorAnimator. Every setter
 * that changes this state rebinds the whole list, and the static isSelect flag switches all cards
 * into delete mode at once.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceCancelListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holders are always DeviceCardHolder instances. The view type is fixed when the holder is
 * created, and onBindViewHolder branches on it.
 */
public final class DeviceCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the big card. It inflates item_device_detail_big and is chosen only when
     * isBigCard returns true.
     */
    private static final int TYPE_BIG = 1;
    /**
     * Default view type, also returned when the lookup throws.
     */
    private static final int TYPE_SMALL = 0;
    /**
     * Static, so every adapter instance shares it. When true, each bound card shows its delete
     * button, plays long_onclick_anim and hides the expand toggle.
     */
    public static boolean isSelect = false;
    /**
     * Compared with DeviceInfo.getId() in the big-card bind, so a card can show as connected over
     * Bluetooth even when the cloud reports it offline.
     */
    private Long bleConnectedDeviceId;
    /**
     * Called with the current isSelect value on every bind of either card type, so it has to be
     * set through setOnShowCanel before the list first binds.
     */
    private DragAdapter.OnShowCanel onShowCanel;
    public SparseArray<Integer> show = new SparseArray<>();
    /**
     * The same list object the caller passed in. getItemCount and the binds read it directly.
     */
    private List<DeviceInfo> list;
    private ItemMoveListener mRecycleClick;
    private Context mContext;
    /**
     * Holds the isSelect value seen when the last position was bound. It changes only at that
     * position.
     */
    private boolean oldSelect = false;
    /**
     * Door status text keyed by device id. When present, it replaces the text the big card would
     * otherwise derive from the device properties.
     */
    private final Map<Long, String> doorStatusMap = new HashMap<>();

    /**
     * Hex door status keyed by device id. It is preferred over the properties value when the big
     * card feeds the door animator.
     */
    private final Map<Long, String> doorStatusHexMap = new HashMap<>();

    /**
     * One animator for all big cards. bind receives the device id with each call, so per-card
     * state is keyed by id rather than by holder.
     */
    private final com.sylator.xhouse.iot.ui.adapter.HomeDoorAnimator doorAnimHelper = new com.sylator.xhouse.iot.ui.adapter.HomeDoorAnimator();

    /**
     * The set of types allowed to become big cards and to show the expand toggle. It is the five
     * basic types plus EGB18, EGB and PGB.
     */
    public static boolean isWifiAndBleExtended(String deviceType) {
        return isWifiAndBleBasic(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB".equals(deviceType)
                || "WIFIANDBLE_PGB".equals(deviceType);
    }

    /**
     * The result is passed to doorAnimHelper.bind as a flag, which separates these five types from
     * the other three extended ones.
     */
    public static boolean isWifiAndBleBasic(String deviceType) {
        return "WIFIANDBLE_EGA".equals(deviceType)
                || "WIFIANDBLE_EGA15".equals(deviceType)
                || "WIFIANDBLE_EGA13".equals(deviceType)
                || "WIFIANDBLE_EGB13".equals(deviceType)
                || "WIFIANDBLE_PGA".equals(deviceType);
    }

    /**
     * Stores the list reference as given, so later changes made by the caller to that list show up
     * after the next notify.
     */
    public DeviceCardAdapter(ItemMoveListener mRecycleClick, List<DeviceInfo> list, Context mContext) {
        this.list = list;
        this.mRecycleClick = mRecycleClick;
        this.mContext = mContext;
    }

    /**
     * The HomeDeviceCancelListener argument is stored in a DragAdapter.OnShowCanel field, so the
     * listener type must be assignable to it.
     */
    public final void setOnShowCanel(HomeDeviceCancelListener clickCallBack) {
        this.onShowCanel = clickCallBack;
    }

    /**
     * Fills a small card. The whole body sits in a try with an empty catch, so any exception ends
     * the bind partway through and leaves earlier settings in place, with nothing logged.
     */
    public final void bindCommonHolder(DeviceCardHolder holder, int position) {
        try {
            // 获取一个Device对象
            DeviceInfo device = list.get(position);
            String deviceType = device.getDeviceType();
            // Writes the adapter position back into the DeviceInfo on every bind, so the order
            // follows the current list position.
            device.setOrder(position);
            holder.tvProductName.setText(device.getDeviceAlias());

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rlDeviceDetail.getLayoutParams();

            // Card height is 0.745 of half the screen width minus 40. For a width of 1080: 1080/2
            // = 540, 540 − 40 = 500, 500 × 0.745 = 372.5, and the int cast gives 372.
            layoutParams.height = (int) (0.745 * ((CommonUtils.getScreenWidth(mContext) / 2) - 40));

            holder.rlDeviceDetail.setLayoutParams(layoutParams);


            Log.e("getStatus==", device.getStatus() + "");
            // Null or 0 shows the off text, and 2 shows the upgrade text; both use the red dot and
            // the closed switch. Any other value counts as online, and only then does getSwitchs
            // choose the power icon.
            if (device.getStatus() == null || device.getStatus() == 0) {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_off));
                holder.view_dots.setBackgroundResource(R.drawable.btn_red_round);
                holder.imgPower.setImageResource(R.mipmap.home_switch_close);
            } else if (device.getStatus() == 2) {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.rf_device_set_txt_during_upgrade));
                holder.view_dots.setBackgroundResource(R.drawable.btn_red_round);
                holder.imgPower.setImageResource(R.mipmap.home_switch_close);
            } else {
                holder.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_online));
                holder.view_dots.setBackgroundResource(R.drawable.btn_green_round);
                if (device.getSwitchs() == null || device
                        .getSwitchs() == 0) {
                    holder.imgPower.setImageResource(R.mipmap.home_switch_close);

                } else {
                    holder.imgPower.setImageResource(R.mipmap.home_switch_open);
                }
            }

            // An empty or null deviceNo blanks the host number before the type is checked, even
            // for the Bluetooth types that take their number from the device name.
            if (device.getDeviceNo() == null || "".equals(device.getDeviceNo())) {
                holder.tvHostNo.setText("");
            } else {
                // For these Bluetooth types the host number comes from the device name, not
                // getDeviceNo. Names of seven characters or fewer clear the text.
                if (deviceType.equals("BLUETOOTH_RD") || deviceType.equals("BLUETOOTH_BleTKM") || TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_CONTROL") || "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGA17".equals(deviceType)) {
                    Log.e("getDeviceName()==", device.getDeviceName() + "");
                    holder.tvHostNo.setText("");
                    if (!TextUtils.isEmpty(device.getDeviceName())) {
                        if (device.getDeviceName().length() > 7) {
                            holder.tvHostNo.setText(device.getDeviceName().substring(7));
                            String deviceName = device.getDeviceName();
                            // For AW08, SM18BLE, 092BLE1 and CONTROL_092, a name with exactly
                            // three underscore parts shows the third part instead. Example:
                            // "AB_CDEF_1234" first gives substring(7) = "_1234", and the split
                            // then gives "1234". Names with other part counts keep the substring.
                            String[] split = deviceName.split("_");
                            if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_CONTROL_092")) {
                                if (split.length == 3) {
                                    holder.tvHostNo.setText(split[2]);
                                }
                            } else {
                                holder.tvHostNo.setText(device.getDeviceName().substring(7));
                            }
                        }
                    }
                } else {
                    holder.tvHostNo.setText(device.getDeviceNo());
                }
            }
            // Every type in this list hides the power icon and the arming text and shows the
            // status text and dot. XH_LR005 is the one exception: it brings the power icon back
            // with the open image, replacing whatever the status block chose.
            if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH") || deviceType.equals("RF_HOST") || deviceType.equals("XH_LR005") || deviceType.equals("RF_RC") || deviceType.equals("RF_ONE_LCP") || deviceType.equals("RF_TWO_LCP") || deviceType.equals("RF_THREE_LCP") || deviceType.equals("RF_DP") || deviceType.equals("RF_CC") || deviceType.equals("RF_OW") || deviceType.equals("RF_SW") || deviceType.equals("RF_ROW") || deviceType.equals("RF_RSW") || deviceType.equals("RF_WS") || deviceType.equals("RF_SDC") || deviceType.equals("RF_ODC") || deviceType.equals("RF_SS") || deviceType.equals("RF_LRC") || deviceType.equals("SMART_LOCK") || deviceType.equals("ZIGBEE_SS") || deviceType.equals("ZIGBEE_ONE_LCP") || deviceType.equals("ZIGBEE_TWO_LCP") || deviceType.equals("ZIGBEE_THREE_LCP") || deviceType.equals("WIFI_SS") || deviceType.equals("WIFI_SS86") || deviceType.equals("WIFI_SSMINI") || deviceType.equals("WIFI_SSUS") || deviceType.equals("NB_LOCK") || deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP") || deviceType.equals("WIFI_CONTROL") || deviceType.equals("WIFI_REMOTE_CONTROL") || deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_RF_CONTROL") || deviceType.equals("WIFI_SM18_03") || deviceType.equals("WIFI_S6_PRO") || deviceType.equals("WIFI_ROLLING_DOOR") || deviceType.equals("WIFI_SMART_GATE") || deviceType.equals("GSM_SMART_GATE") || deviceType.equals("WIFI_TRANSPONDER") || deviceType.equals("WIFIANDBLE_EGA15") || deviceType.equals("WIFIANDBLE_EGA13") || deviceType.equals("WIFIANDBLE_EGA") || deviceType.equals("WIFIANDBLE_PGA") || deviceType.equals("WIFI_SM05_02") || deviceType.equals("WIFIANDBLE_EGB18") || deviceType.equals("WIFIANDBLE_EGB") || deviceType.equals("WIFIANDBLE_EGE") || deviceType.equals("WIFIANDBLE_PGB")
                    || deviceType.equals("RF_BLE_EGA")
                    || deviceType.equals("RF_BLE_EGB")
                    || deviceType.equals("CAT1_EGB18")
                    || deviceType.equals("CAT1_PGB")
                    || deviceType.equals("CAT1_EGB")
                    || deviceType.equals("CAT1_EGA")
                    || deviceType.equals("CAT1_PGA")
                    || deviceType.equals("CAT1_EGA15")

            ) {
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
                holder.view_dots.setVisibility(View.VISIBLE);
                if (deviceType.equals("XH_LR005")) {
                    holder.imgPower.setVisibility(View.VISIBLE);
                    holder.tvArming.setVisibility(View.INVISIBLE);
                    holder.imgPower.setImageResource(R.mipmap.home_switch_open);
                }
            } else if (deviceType.equals("GSM_CONTROL")) {
                holder.imgPower.setVisibility(View.GONE);
                holder.tvArming.setVisibility(View.GONE);
                holder.tvProductStatus.setVisibility(View.VISIBLE);
                holder.view_dots.setVisibility(View.VISIBLE);
            } else {
                // All four status views are hidden. For WIFIANDBLE_EGC and BLUETOOTH_CAMERA the
                // host number is overwritten with deviceNo, while BLUETOOTH_CONTROL keeps the
                // name-derived number set above.
                if (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("WIFIANDBLE_EGC") || deviceType.equals("BLUETOOTH_CAMERA")) {
                    holder.imgPower.setVisibility(View.GONE);
                    holder.tvArming.setVisibility(View.GONE);
                    if (!deviceType.equals("BLUETOOTH_CONTROL")) {
                        holder.tvHostNo.setText(device.getDeviceNo());
                    }
                    holder.tvProductStatus.setVisibility(View.GONE);
                    holder.view_dots.setVisibility(View.GONE);
                } else {
                    // These Bluetooth types hide all four views, which leaves only the name and
                    // the name-derived host number.
                    if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_RD") || deviceType.equals("BLUETOOTH_BleTKM") || "BLUETOOTH_EGB18".equals(deviceType) || "BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGA17".equals(deviceType)) {
                        holder.imgPower.setVisibility(View.GONE);
                        holder.tvArming.setVisibility(View.GONE);
                        holder.tvProductStatus.setVisibility(View.GONE);
                        holder.view_dots.setVisibility(View.GONE);
                    } else {
                        // A camera uses the power icon for its defence state and shows arming text
                        // in place of online status. A model of "XM" shows the status and dot
                        // instead and makes the arming text invisible.
                        if (deviceType.equals("CAMERA")) {
                            holder.imgPower.setVisibility(View.VISIBLE);
                            holder.tvArming.setVisibility(View.VISIBLE);
                            holder.tvProductStatus.setVisibility(View.INVISIBLE);
                            holder.view_dots.setVisibility(View.GONE);
                            if (TextUtils.equals(device.getModel(), "XM")) {
                                holder.tvProductStatus.setVisibility(View.VISIBLE);
                                holder.view_dots.setVisibility(View.VISIBLE);
                                holder.tvArming.setVisibility(View.INVISIBLE);
                            }
                            // A defence value other than null, 0 or 1 leaves the power image
                            // chosen by the status block and leaves the arming text unset.
                            if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                                holder.tvArming.setText(mContext.getResources().getString(R.string.camera_alarm_n));
                            } else if (device.getDefenceStatus() == 1) {
//1布防
                                holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                                holder.tvArming.setText(mContext.getResources().getString(R.string.camera_alarm_p));
                            }
                        } else {
                            // LORA types all show the status, dot and arming text. The power icon
                            // and the arming text then depend on the specific type in the branches
                            // below.
                            if (deviceType.equals("LORA_HOST") || deviceType.equals("LORA_DM") || deviceType.equals("LORA_AH") || TextUtils.equals(deviceType, "LORA_JS_SM18L") || deviceType.equals("LORA_BD") || deviceType.equals("LORA_EB") || deviceType.equals("LORA_IC") || deviceType.equals("LORA_SA") || deviceType.equals("LORA_GSM_HOST") || deviceType.equals("LORA_WC")) {
                                // For BD, EB, IC and SA the disarm image is set first, so a
                                // defence value other than 0 or 1 still shows disarmed.
                                if (deviceType.equals("LORA_BD") || deviceType.equals("LORA_EB") || deviceType.equals("LORA_IC") || deviceType.equals("LORA_SA")) {
                                    holder.imgPower.setVisibility(View.VISIBLE);
                                    holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                                    } else if (device.getDefenceStatus() == 1) {
//1布防
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                                    }
                                } else {
                                    holder.imgPower.setVisibility(View.GONE);
                                }
                                holder.tvProductStatus.setVisibility(View.VISIBLE);
                                holder.view_dots.setVisibility(View.VISIBLE);
                                holder.tvArming.setVisibility(View.VISIBLE);
                                // AH and JS_SM18L read the defence value as a switch. Values 0,
                                // null and 4 show closed, while 1, 5 and 2 show open. Any other
                                // value keeps the closed image and leaves the arming text as it
                                // was.
                                if (deviceType.equals("LORA_AH") || TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
                                    holder.imgPower.setVisibility(View.VISIBLE);
                                    holder.imgPower.setImageResource(R.mipmap.home_switch_close);
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0 || device.getDefenceStatus() == 4) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_close));
                                        holder.imgPower.setImageResource(R.mipmap.home_switch_close);
                                    } else if (device.getDefenceStatus() == 1 || device.getDefenceStatus() == 5) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                                        holder.imgPower.setImageResource(R.mipmap.home_switch_open);
                                    } else if (device.getDefenceStatus() == 2) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                                        holder.imgPower.setImageResource(R.mipmap.home_switch_open);
                                    }
                                }
                                // The text follows the defence value (null or 0 means closed,
                                // anything else open). The image is set to closed and then to
                                // open, so it always ends as open.
                                if (deviceType.equals("LORA_WC")) {
                                    holder.imgPower.setVisibility(View.VISIBLE);
                                    holder.imgPower.setImageResource(R.mipmap.home_switch_close);
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_close));
                                    } else {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                                    }
                                    holder.imgPower.setImageResource(R.mipmap.home_switch_open);


                                } else if (deviceType.equals("LORA_DM")) {
                                    holder.imgPower.setVisibility(View.VISIBLE);
                                    holder.tvArming.setVisibility(View.VISIBLE);
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);

                                    } else if (device.getDefenceStatus() == 1) {
//1布防
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);

                                    }
                                    if (device.getSwitchs() == null || device.getSwitchs() == 0) {//0关，1开
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.wifi_smart_btn_close));
                                    } else if (device.getSwitchs() == 1) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.wifi_smart_btn_open));
                                    }
                                } else if (deviceType.equals("LORA_GSM_HOST") || deviceType.equals("LORA_HOST")) {
                                    holder.imgPower.setVisibility(View.VISIBLE);
                                    holder.tvArming.setVisibility(View.VISIBLE);
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_disalarm);
                                    } else {
                                        holder.imgPower.setImageResource(R.mipmap.home_camera_btn_alarm);
                                    }
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_disarm));
                                    } else if (device.getDefenceStatus() == 1) {
//1布防
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_arming));
                                    } else if (device.getDefenceStatus() == 2) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.device_control_txt_alarm));
                                    }
                                } else {
                                    if (device.getDefenceStatus() == null || device.getDefenceStatus() == 0) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_disarm));
                                    } else if (device.getDefenceStatus() == 1) {
//1布防
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.txt_device_arming));
                                    } else if (device.getDefenceStatus() == 2) {
                                        holder.tvArming.setText(mContext.getResources().getString(R.string.device_control_txt_alarm));
                                    }
                                }
                            } else if (deviceType.equals("PARK")) {
                                holder.tvArming.setVisibility(View.GONE);
                                holder.imgPower.setVisibility(View.GONE);
                                holder.tvProductStatus.setVisibility(View.GONE);
                                holder.view_dots.setVisibility(View.GONE);
                                holder.tvHostNo.setText(device.getDeviceNo());
                            } else {
                                holder.tvArming.setVisibility(View.GONE);
                                holder.imgPower.setVisibility(View.VISIBLE);
                                holder.tvProductStatus.setVisibility(View.VISIBLE);
                                holder.view_dots.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            // The battery icon appears only for these five LORA types. The string "0" shows the
            // low-battery image, and any other value, including null, shows normal.
            if (deviceType.equals("LORA_DM") || deviceType.equals("LORA_BD") || deviceType.equals("LORA_EB") || deviceType.equals("LORA_IC") || deviceType.equals("LORA_SA")) {
                holder.img_batter.setVisibility(View.VISIBLE);
                if (TextUtils.equals(device.getBattery(), "0")) {
                    holder.img_batter.setImageResource(R.mipmap.lora_battery_low);
                } else {
                    holder.img_batter.setImageResource(R.mipmap.lora_batter_normal2);
                }
            } else {
                holder.img_batter.setVisibility(View.GONE);
            }
            // The card background comes straight from the DeviceInfo's resource id.
            holder.rlDeviceDetail.setBackgroundResource(device.getResourceId());

            // The expand icon appears only for extended WiFi-and-BLE types outside selection mode.
            // In every other case it is hidden so a recycled holder does not keep it.
            if (holder.imgToggle != null) {
                if (!isSelect && isWifiAndBleExtended(deviceType)) {
                    holder.imgToggle.setVisibility(View.VISIBLE);
                    holder.imgToggle.setImageResource(R.drawable.ic_home_card_expand);
                    holder.imgToggle.setRotation(0f);
                } else {
                    holder.imgToggle.setVisibility(View.GONE);
                }
            }

            // The animation is loaded and started again on each bind while isSelect is true, so
            // every visible card keeps its animation after a rebind.
            if (isSelect) {
                holder.del.setVisibility(View.VISIBLE);
                onShowCanel.onShowCanel(true);
//添加动画效果
                Animation a = AnimationUtils.loadAnimation(mContext, R.anim.long_onclick_anim);
                holder.item.setAnimation(a);
                //动画开始
                holder.item.startAnimation(a);
            } else {// 隐藏删除按钮
                Log.e("显示", "隐藏");
                holder.del.setVisibility(View.INVISIBLE);
                onShowCanel.onShowCanel(false);
                // 取消动画
                if (holder.item.getAnimation() != null) {
                    holder.item.getAnimation().cancel();
                }
            }

            // Runs only at the last position, so oldSelect reflects the state after a full pass
            // when the whole list binds.
            if (position == list.size() - 1) {
                if (oldSelect == isSelect && !isSelect) {
                    Log.d("长按", "是否抖动: " + isSelect);
                }
                oldSelect = isSelect;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Private preferences file "xhouseiot", holding the home_card_big_<id> flags that isBigCard
     * reads.
     */
    public final SharedPreferences getPreferences() {
        return mContext.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a null device, a null id, a type that is not extended, or a preferences
     * error. Otherwise it reads the stored flag; for id 42 the key is "home_card_big_42", with a
     * default of false.
     */
    public final boolean isBigCard(DeviceInfo device) {
        if (device == null || device.getId() == null) return false;
        if (!isWifiAndBleExtended(device.getDeviceType())) return false;
        try {
            return getPreferences().getBoolean("home_card_big_" + device.getId(), false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rebinds every card so the big-card status can switch to or from the BLE-connected text. An
     * exception thrown by notifyDataSetChanged is ignored.
     */
    public final void setBleConnectedDeviceId(Long bleConnectedDeviceId) {
        this.bleConnectedDeviceId = bleConnectedDeviceId;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    /**
     * Reads SharedPreferences on each call, so after the stored flag changes, a card switches size
     * only on the next notify.
     */
    @Override
    public final int getItemViewType(int position) {
        try {
            DeviceInfo device = list.get(position);
            return (device != null && isBigCard(device)) ? TYPE_BIG : TYPE_SMALL;
        } catch (Exception e) {
            return TYPE_SMALL;
        }
    }

    /**
     * A null id is ignored. An empty status removes the entry, so the big card goes back to
     * deriving its text from properties, and all items are then rebound.
     */
    public final void setDoorStatus(Long deviceId, String status) {
        if (deviceId == null) return;
        if (TextUtils.isEmpty(status)) {
            doorStatusMap.remove(deviceId);
        } else {
            doorStatusMap.put(deviceId, status);
        }
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns without notifying when the value is unchanged or when clearing an entry that does
     * not exist. Repeating the same hex status therefore does not rebind the list.
     */
    public final void setDoorStatusHex(Long deviceId, String hexStatus) {
        if (deviceId == null) return;
        String old = doorStatusHexMap.get(deviceId);
        if (TextUtils.isEmpty(hexStatus)) {
            if (old == null) return;
            doorStatusHexMap.remove(deviceId);
        } else {
            if (TextUtils.equals(old, hexStatus)) return;
            doorStatusHexMap.put(deviceId, hexStatus);
        }
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Branches on the view type stored in the holder at creation, which matches getItemViewType
     * for that position when RecyclerView creates or reuses holders.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceCardHolder hols = (DeviceCardHolder) holder;
        if (hols.viewType == TYPE_BIG) {
            try {
                DeviceInfo device = list.get(position);
                String deviceType = device.getDeviceType();
                device.setOrder(position);
                hols.tvProductName.setText(device.getDeviceAlias());
                // Unlike the small card, the big card always shows deviceNo and never derives the
                // host number from the device name.
                String hostNo = device.getDeviceNo() == null ? "" : device.getDeviceNo();
                hols.tvHostNo.setText(hostNo);
                // Only status 1 counts as cloud online. A status of 2 shows the red off text here,
                // whereas the small card shows the upgrade text for it.
                boolean cloudOnline = device.getStatus() != null && device.getStatus() == 1;
                boolean bleConnected = bleConnectedDeviceId != null && bleConnectedDeviceId.equals(device.getId());
                // Status 2 is checked before bleConnected, so a device with status 2 shows offline
                // even when it is the BLE-connected device.
                if (device.getStatus() != null && device.getStatus() == 2) {
                    hols.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_off));
                    hols.tvProductStatus.setTextColor(mContext.getResources().getColor(R.color.alarm_red));
                    hols.view_dots.setBackgroundResource(R.drawable.btn_red_round);
                } else if (cloudOnline) {
                    hols.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_online));
                    hols.tvProductStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    hols.view_dots.setBackgroundResource(R.drawable.btn_green_round);
                } else if (bleConnected) {
                    hols.tvProductStatus.setText(mContext.getResources().getString(R.string.home_door_ble_connected));
                    hols.tvProductStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    hols.view_dots.setBackgroundResource(R.drawable.btn_green_round);
                } else {
                    hols.tvProductStatus.setText(mContext.getResources().getString(R.string.txt_device_status_off));
                    hols.tvProductStatus.setTextColor(mContext.getResources().getColor(R.color.alarm_red));
                    hols.view_dots.setBackgroundResource(R.drawable.btn_red_round);
                }

                // The text from setDoorStatus takes precedence. Only without it, and only when the
                // device is reachable by cloud or BLE, is text derived from the properties.
                String extraStatus = doorStatusMap.get(device.getId());
                if (TextUtils.isEmpty(extraStatus)) {
                    if (cloudOnline || bleConnected) {
                        String sw = android.support.v4.media.session.ToastAndStatusSteps.statusProperty(device.getProperties());
                        extraStatus = android.support.v4.media.session.ToastAndStatusSteps.doorStatusText(mContext, sw, deviceType);
                    }
                }
                // An empty result hides the door-status line, so an unreachable device with no
                // stored text shows no door status.
                if (TextUtils.isEmpty(extraStatus)) {
                    hols.tvDoorStatus.setVisibility(View.GONE);
                } else {
                    hols.tvDoorStatus.setText(extraStatus);
                    hols.tvDoorStatus.setVisibility(View.VISIBLE);
                }

                // The big card always shows the collapse icon with rotation reset, since a
                // recycled view may have been rotated.
                hols.imgToggle.setImageResource(R.drawable.ic_home_card_collapse);
                hols.imgToggle.setRotation(0f);

                // Uses the same precedence as the text: the stored hex value first, then the
                // properties status, but only when the device is reachable.
                String statusHex = doorStatusHexMap.get(device.getId());
                if (TextUtils.isEmpty(statusHex) && (cloudOnline || bleConnected)) {
                    statusHex = android.support.v4.media.session.ToastAndStatusSteps.statusProperty(device.getProperties());
                }
                // Passes the device id along with the views so the shared animator can keep state
                // per device. The basic-type flag and the chosen hex status, which may be empty,
                // go with them.
                doorAnimHelper.bind(hols.doorViews, device.getId(), isWifiAndBleBasic(deviceType), statusHex);

                // In selection mode the collapse toggle is hidden and the delete button shown,
                // matching the small card's behaviour.
                if (isSelect) {
                    hols.del.setVisibility(View.VISIBLE);
                    hols.imgToggle.setVisibility(View.GONE);
                    onShowCanel.onShowCanel(true);
                    Animation a = AnimationUtils.loadAnimation(mContext, R.anim.long_onclick_anim);
                    hols.item.setAnimation(a);
                    hols.item.startAnimation(a);
                } else {
                    hols.del.setVisibility(View.INVISIBLE);
                    hols.imgToggle.setVisibility(View.VISIBLE);
                    onShowCanel.onShowCanel(false);
                    if (hols.item.getAnimation() != null) {
                        hols.item.getAnimation().cancel();
                    }
                }
            } catch (Exception e) {
                // Unlike the small card, a failed big-card bind is logged with its exception
                // before the rest of the bind is skipped.
                Log.e("DeviceCardAdapter", "big card bind failed", e);
            }
        } else {
            bindCommonHolder(hols, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // TYPE_BIG inflates the big layout, and every other value inflates the small one.
        if (viewType == TYPE_BIG) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_detail_big, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_detail, parent, false);
        }
        // The holder receives the adapter, the click listener and the view type. onBindViewHolder
        // later reads that type to choose the bind path.
        return new DeviceCardHolder(this, view, mRecycleClick, viewType);
    }

    /**
     * Replaces the list reference without calling notify, so the caller has to notify for the new
     * items to appear.
     */
    public final void setData(List<DeviceInfo> list) {
        this.list = list;
    }
}
