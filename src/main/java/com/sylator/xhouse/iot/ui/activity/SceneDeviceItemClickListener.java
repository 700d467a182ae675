/*
 * Handles taps inside one row of the scene device picker. A row whose status is null or 0 only
 * shows an offline toast. A tap on the check box toggles the row, changing three things together:
 * the adapter's isSelected entry, the device's isAdd flag, and its entry in the activity's
 * mapSelectList keyed by deviceId. A tap on a key button chooses which of the device's keys is
 * selected, and also selects the row if it was not yet selected, but never deselects it. In both
 * cases the whole list is refreshed afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SceneDeviceItemClickListener
        implements ItemClickListener
{
    /**
     * The activity whose device list, adapter and mapSelectList this listener reads and changes;
     * the list and adapter are reached through static accessors on that activity.
     */
    final com.sylator.xhouse.iot.ui.activity.SceneSelectDeviceListActivity sceneActivity;

    public SceneDeviceItemClickListener(com.sylator.xhouse.iot.ui.activity.SceneSelectDeviceListActivity sceneSelectDeviceListActivity)
    {
        sceneActivity = sceneSelectDeviceListActivity;
    }

    /**
     * The id of the tapped child view decides the branch. newPosition indexes both the device list
     * and the adapter's isSelected, so the two must stay in the same order.
     */
    @Override
    public final void onItemClick(View newView, int newPosition)
    {
        // Only a non-null, non-zero status counts as online; the null check comes first so the
        // comparison with 0 never unboxes a null.
        if (SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getStatus()!=null&&
                SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getStatus()!=0){
            if (newView.getId() == R.id.box_check){//选中或取消选中
                // The adapter's isSelected value drives the toggle: false means this tap selects
                // the row, true means it deselects it.
                if (!SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).
                        isSelected.get(newPosition)) {//未选中的状态下，改为选中状态
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).
                            isSelected.put(newPosition,true);
                    // Redraws just this row so its check box shows the new state.
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).notifyItemChanged(newPosition);
                    // TextUtils.equals returns false for a null device type, so devices without a
                    // type skip this block.
                    if(TextUtils.equals(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceType(),
                            "NB_LOCK")){//窄带点锁需要对key进行选中处理
                        // The null and size checks keep get(0) from failing on a lock that
                        // reported no keys.
                        if(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys()!=null
                                && SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).
                                        getDeviceKeys().size()>0){//选中第一个key
                            SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(1);;
                        }
                    }
                    // mapSelectList is keyed by deviceId, so selecting a device whose id is
                    // already present replaces the stored entry rather than adding a second one.
                    sceneActivity.mapSelectList.put(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceId(),
                            SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition));
                    SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).setIsAdd(1);//选中后将状态设置为当前场景已选中
                }else {
                    // Deselecting clears isAdd and the adapter flag, then removes the
                    // mapSelectList entry below.
                    SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).setIsAdd(0);//取消选中将状态设置为当前场景未选中
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).
                            isSelected.put(newPosition,false);
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).notifyItemChanged(newPosition);
                    if(TextUtils.equals(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceType(),
                            "NB_LOCK")){
                        if(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys()!=null
                                && SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).
                                getDeviceKeys().size()>0){
                            SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(1);;
                        }
                    }
                    // Removal uses the same deviceId key that selection stored.
                    sceneActivity.mapSelectList.remove(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceId());

                }
            }else {
                // In the class1 and class2 layouts keys come in pairs (0/1, 2/3, 4/5): a button
                // selects one key of its pair and clears the other, leaving the other pairs as
                // they were. The device must have at least as many keys as the highest index a
                // button touches, or get() throws IndexOutOfBoundsException.
                switch (newView.getId()) {
                    // Example: btn1 on a device whose key flags are 0,1,1,0 leaves 1,0,1,0; only
                    // the first pair changes.
                    case R.id.layout_class1_btn1://选中当前key，取消选中另外一个key
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(1);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(1).setSelected(0);
                        break;
                    case R.id.layout_class1_btn2:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(0);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(1).setSelected(1);
                        break;
                    // btn3 and btn4 act on the second pair, so this layout needs at least four
                    // keys.
                    case R.id.layout_class1_btn3:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(2).setSelected(1);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(3).setSelected(0);
                        break;
                    case R.id.layout_class1_btn4:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(2).setSelected(0);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(3).setSelected(1);
                        break;
                    // class2 buttons 1 to 4 repeat the class1 pairing; buttons 5 and 6 add a third
                    // pair.
                    case R.id.layout_class2_btn1:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(1);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(1).setSelected(0);
                        break;
                    case R.id.layout_class2_btn2:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(0);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(1).setSelected(1);
                        break;
                    case R.id.layout_class2_btn3:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(2).setSelected(1);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(3).setSelected(0);
                        break;
                    case R.id.layout_class2_btn4:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(2).setSelected(0);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(3).setSelected(1);
                        break;
                    // Third pair, so this button needs a device with at least six keys.
                    case R.id.layout_class2_btn5:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(4).setSelected(1);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(5).setSelected(0);
                        break;
                    case R.id.layout_class2_btn6:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(4).setSelected(0);
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(5).setSelected(1);
                        break;
                    // class3 has one button; it sets only key 0 and clears no other key.
                    case R.id.tv_class3_btn:
                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(0).setSelected(1);

                        break;
                    // class4 is a one-of-many choice: the button's number minus one picks the key,
                    // and the loop clears every other key.
                    case R.id.tv_class4_btn1:
                    case R.id.tv_class4_btn2:
                    case R.id.tv_class4_btn3:
                    case R.id.tv_class4_btn4:
                    case R.id.tv_class4_btn5:
                    case R.id.tv_class4_btn6:
                    case R.id.tv_class4_btn7:
                    case R.id.tv_class4_btn8:
                        // The inner switch maps each class4 button to its key index.
                        switch (newView.getId()){
                            case R.id.tv_class4_btn1:
                                // Example: tv_class4_btn3 on a device with five keys leaves flags
                                // 0,0,1,0,0. If the device has fewer keys than the chosen index,
                                // the loop clears them all and no key is selected.
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==0){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn2:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==1){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn3:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==2){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn4:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==3){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn5:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==4){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn6:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==5){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn7:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==6){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                            case R.id.tv_class4_btn8:
                                for (int j = 0; j < SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().size(); j++) {
                                    if (j==7){
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(1);
                                    }else {
                                        SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceKeys().get(j).setSelected(0);
                                    }
                                }
                                break;
                        }
                        break;
                }
                // Choosing a key also chooses the device, so an unselected row gets the same three
                // marks as a check box tap; an already selected row stays selected.
                if (!SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).
                        isSelected.get(newPosition)) {//未选中的状态下，改为选中状态
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).
                            isSelected.put(newPosition,true);
                    SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).notifyItemChanged(newPosition);
                    SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).setIsAdd(1);//选中后将状态设置为当前场景已选中
                    sceneActivity.mapSelectList.put(SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition).getDeviceId(),
                            SceneSelectDeviceListActivity.getDeviceList(sceneActivity).get(newPosition));
                }
            }
            // Runs after both branches, so every row, including key flags changed above, is
            // redrawn.
            if (SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity) != null){
                SceneSelectDeviceListActivity.getDeviceListAdapter(sceneActivity).notifyDataSetChanged();//刷新列表
            }
        }else {
            // An offline device can't be selected or configured; its row and selection state are
            // left unchanged.
            sceneActivity.showToastShort(sceneActivity.getResources().getString(R.string.ap_sensor_device_offline));
        }
    }
}
