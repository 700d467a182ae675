package com.sylator.xhouse.iot.ui.activity;
import android.text.TextUtils;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleSetGroupItem;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.ui.adapter.FoldableGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows device parameters in foldable groups, built from a menu string of a 10-character header
 * followed by 4-character entries. Each entry is a 2-character parameter code plus 2 value
 * characters. Wording, value texts and group placement depend on deviceType and model.
 */
public class BleParametersSetListActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    /**
     * Stays null until the first load that passes the length check. loadMenuCode uses that null to
     * decide whether to create the adapter or update it.
     */
    FoldableGroupAdapter adapter;
    List<BleSetGroupItem> groupList;
    /**
     * Maps each group's position in groupList to that group's child list. It is refilled on every
     * load without being cleared first.
     */
    HashMap<Integer, List<ChildItem>> childItemHashMap;
    /**
     * Compared exactly against device type names such as CAT1_EGB or WIFIANDBLE_PGA to choose
     * wording, value mappings and group placement.
     */
    String deviceType;
    /**
     * Searched case-insensitively for "cn" to pick alternative Chinese wording, and compared
     * exactly to "EGA1801" in the CD case.
     */
    private String model;
    /**
     * This map is static, so it is shared by every instance of this activity and survives the
     * activity being recreated. It maps a group's position in groupList to that group's expanded
     * flag.
     */
    public static HashMap<Integer, Boolean> mOriginalGroupListlast =new HashMap<>();
    /**
     * The last raw menu string passed to loadMenuCode. It is stored even when it is null or too
     * short to parse.
     */
    String meauVaule;

    /**
     * Rebuilds the parameter groups from a menu string and either creates or refreshes the
     * adapter. groupList, childItemHashMap and mRecyclerView must be assigned before this is
     * called. Because it may call setAdapter on the RecyclerView, it has to run on the Android
     * main thread.
     */
    public final void loadMenuCode(String meauVaule){
        this.meauVaule=meauVaule;
        // This static field is written before the length check, so a null or too-short value is
        // published to it as well.
        BleAW08DetailActivity.curmenucode=meauVaule;
        // Only strings longer than 10 characters are parsed. On null or shorter input the method
        // returns with groupList and the adapter unchanged, although meauVaule and
        // BleAW08DetailActivity.curmenucode have already been overwritten above.
        if(meauVaule!=null&&meauVaule.length()>10){
            // The first 10 characters are a header and are skipped. Only the text after them holds
            // parameter entries, so a 22-character string yields 12 characters and 3 entries.
            String menuCodeStr = meauVaule.substring(10);
            // Integer division drops any trailing remainder. For example, 14 characters after the
            // header give 3 entries and the last 2 characters are ignored. With fewer than 4
            // characters there are 0 entries: groupList is still cleared below and the screen ends
            // up with no groups.
            int itemSize=menuCodeStr.length()/4;
            String[] menuCodes = new String[itemSize];
            // The list is cleared before the entries are rebuilt, so a reload replaces the earlier
            // groups instead of appending to them. This only happens once the length check has
            // passed.
            groupList.clear();
            // Logs the full raw menu string at error level every time it is parsed.
            Log.e("meauVaule",this.meauVaule);
            // each entry is 4 hex chars: 2-char parameter code followed by 2-char value
            for (int i = 0; i < itemSize; i++) {
                menuCodes[i] = menuCodeStr.substring(i * 4, 4 + i * 4);
            }
            ArrayList<ChildItem> aList = new ArrayList<>();
            ArrayList<ChildItem> bList = new ArrayList<>();
            ArrayList<ChildItem> cList = new ArrayList<>();
            ArrayList<ChildItem> dList = new ArrayList<>();
            ArrayList<ChildItem> eList = new ArrayList<>();
            ArrayList<ChildItem> fList = new ArrayList<>();
            ArrayList<ChildItem> gList = new ArrayList<>();
            ArrayList<ChildItem> hList = new ArrayList<>();
            ArrayList<ChildItem> jList = new ArrayList<>();
            ArrayList<ChildItem> lList = new ArrayList<>();
            // Each entry is routed by its code into one of ten group lists. The order of entries
            // in the string does not set the display order. That comes from the fixed group order
            // after the loop and from sortList within each group.
            for (int i = 0; i < itemSize; i++) {
                // The first two characters are the parameter code. It is compared in upper case,
                // so "b0" matches the same case as "B0", while the value characters are passed on
                // unchanged. A code with no case here, such as "DD" or "E5", is dropped without
                // any message. A code that appears twice produces two items in its group.
                String menuCodeHex = menuCodes[i].substring(0, 2);
                switch (menuCodeHex.toUpperCase()) {
                    // B0 to B8 all go into group A. These are the only items given a range string:
                    // "0-20", or "0-3" for B8. Every later item passes an empty range.
                    case "B0":
                        // meg_a0 and title_a0 are declared in the B0 case, but a Java switch has
                        // one scope, so every later case reuses these two variables. Each later
                        // case must assign them before reading them. If the B0 case is moved below
                        // another case or deleted, the remaining cases lose their declaration and
                        // the class stops compiling.
                        String meg_a0;
                        String title_a0;
                        // Device types in the EGB and PGB families (both the CAT1 and the
                        // WIFIANDBLE variants) use the "0" text variants. WIFIANDBLE_EGC builds
                        // its label from the set prefix plus door text, and every other type uses
                        // the "2" variant. This three-way split repeats in B1, BA, BB and C0 to
                        // C3. B2 and B3 have only the two-way split, with no EGC branch.
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            // model is checked for null first and then lower-cased, so "cn" or
                            // "CN" anywhere in the model name selects the alternative Chinese
                            // wording.
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                // String.replace changes only an exact match. If the resource text
                                // for the current language does not contain this Chinese phrase
                                // character for character, the label stays as loaded. Editing the
                                // string resource therefore silently switches this override off,
                                // and the same holds for every other replace call in this method.
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction0).replace("设置门机开门高速遇阻值","设置开门高速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_highpeed_open_obstruction,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction2);
                            }
                        }

                        // The message for B0 gets the alternative Chinese wording only when model
                        // contains "cn", whatever the device type.
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg).replace("开门高速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                        }
                        // fb is declared here and reassigned by every later case. It always comes
                        // from the two value characters at positions 2 to 4 of the current
                        // 4-character entry.
                        Integer fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // paramsValue and setting are also declared in the B0 case and shared by
                        // the later cases. Each case gives paramsValue a fresh StringBuilder
                        // before calling appendDecodedRange, so text decoded for the previous item
                        // is not carried into the next one.
                        StringBuilder paramsValue= new StringBuilder();
                        String setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        // The arguments are the numeric id, the display key ("A0"), the label, the
                        // message, the parameter code ("B0"), the parsed value, the decoded text
                        // and the range. The display key and the parameter code are separate
                        // values that differ here, so keep both when adding a parameter.
                        ChildItem childItem01 = new ChildItem(201, "A0",meg_a0, title_a0,"B0",fb,setting,"0-20");
                        aList.add(childItem01);
                        break;
                    case "B1":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction0).replace("设置门机关门高速遇阻值","设置关门高速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_highpeed_close_obstruction,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg).replace("关门高速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem02 = new ChildItem(202, "A1", meg_a0,title_a0,"B1",fb,setting,"0-20");
                        aList.add(childItem02);
                        break;
                    case "B2":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_low_open_obstruction0).replace("设置门机开门低速遇阻值","设置开门低速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_low_open_obstruction0);
                            }
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_low_open_obstruction2);
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_low_open_obstruction_msg).replace("开门低速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem03 = new ChildItem(203, "A2",meg_a0, title_a0,"B2",fb,setting,"0-20");
                        aList.add(childItem03);
                        break;
                    case "B3":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_low_close_obstruction0).replace("设置门机关门低速遇阻值","设置关门低速遇阻灵敏度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_low_close_obstruction0);
                            }
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_low_close_obstruction2);
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_low_close_obstruction_msg).replace("关门低速运行时，遇阻的灵敏度，数值越大，越难遇阻。范围是0-20","0-20级；数字越大，越不容易触发遇阻防夹。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem04 = new ChildItem(204, "A3", meg_a0,title_a0,"B3",fb,setting,"0-20");
                        aList.add(childItem04);
                        break;
                    case "B4":
                        // Only BLUETOOTH_AW08 has its own B4 label and message. Every other type
                        // reuses the "1" high-speed opening-obstruction label and its message.
                        if(TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                            meg_a0=CameraLogUtils.appendString(getResources(), R.string.paramer_aw08_b4,
                                    new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)));
                            title_a0 = getResources().getString(R.string.paramer_aw08_b4msg);
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_highpeed_open_obstruction1);
                            title_a0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem05 =  new ChildItem(205, "A4",meg_a0, title_a0,"B4",fb,setting,"0-20");

                        aList.add(childItem05);
                        break;
                    case "B5":
                        meg_a0=getResources().getString(R.string.parameters_highpeed_close_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem06 = new ChildItem(206, "A5",meg_a0, title_a0,"B5",fb,setting,"0-20");
                        aList.add(childItem06);
                        break;
                    case "B6":
                        meg_a0=getResources().getString(R.string.parameters_low_open_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem07 = new ChildItem(207, "A6",meg_a0, title_a0,"B6",fb,setting,"0-20");
                        aList.add(childItem07);
                        break;
                    case "B7":
                        meg_a0=getResources().getString(R.string.parameters_low_close_obstruction1);
                        title_a0 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem08 = new ChildItem(208, "A7",meg_a0, title_a0,"B7",fb,setting,"0-20");
                        aList.add(childItem08);
                        break;
                    case "B8":
                        meg_a0=getResources().getString(R.string.parameters_obstruction_times);
                        title_a0 = getResources().getString(R.string.parameters_obstruction_times_msg);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        ChildItem childItem09 = new ChildItem(209, "A8",meg_a0, title_a0,"B8",fb,setting,"0-3");
                        // Only some items are passed to markProParam, and the choice is fixed per
                        // parameter code in this switch. When adding a code, decide explicitly
                        // whether it needs this call.
                        markProParam(childItem09);
                        aList.add(childItem09);
                        break;
                    case "B9":
                        meg_a0=getResources().getString(R.string.parameters_obstruction_opt);
                        title_a0 = getResources().getString(R.string.parameters_obstruction_opt_msg);
                        // s is declared here and reused by every later case through the shared
                        // switch scope. Every later case assigns s on all of its branches before
                        // reading it. Within B9 itself, this empty initial value is what gets
                        // shown when the parameter value is none of 0, 1, 2 or 3.
                        String s="";
                        // For the PGA and PGB families (CAT1 and WIFIANDBLE), values 1 and 2 use
                        // the PGA wording, while 0 and 3 share the common texts. For example,
                        // entry "B902" on CAT1_PGB shows parameters_pga_obstruction_opt_msg2. Any
                        // value above 3 leaves the description empty.
                        if(TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGA")||TextUtils.equals(deviceType,"CAT1_PGA")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_obstruction_opt_msg1, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_obstruction_opt_msg2, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "");
                            }
                        }else {
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg1, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg2, new StringBuilder(), "");
                            }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "");
                            }
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // B9 shows the mapped text s, not a decoded number, and its range is
                        // empty.
                        ChildItem childItem010 = new ChildItem(210, "A9",meg_a0, title_a0,"B9", fb,s,"");
                        markProParam(childItem010);
                        aList.add(childItem010);
                        break;
                    case "BA":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            // For the EGB and PGB families the label is always
                            // parameters_open_slow0, and only the message gets the "cn" override.
                            // Other types never get the override.
                            meg_a0=getResources().getString(R.string.parameters_open_slow0);
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg).replace("开门慢速运行的时间，范围是0-5，0代表关闭","0-5级；行程学习后支持调整慢速时间，0代表关闭慢速功能,全程高速，数值越大，慢速时间越长。");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_slow,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow2);
                                title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // BA goes into group B under the display key "B0". This key is unrelated
                        // to the parameter code "B0" handled at the top of the switch.
                        ChildItem childItem10 = new ChildItem(211,"B0", meg_a0, title_a0,"BA",fb,setting,"");
                        markProParam(childItem10);
                        bList.add(childItem10);
                        break;
                    case "BB":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            meg_a0=getResources().getString(R.string.parameters_close_slow0);
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg).replace("关门慢速运行的时间，范围是0-5，0代表关闭","0-5级；行程学习后支持调整慢速时间，0代表关闭慢速功能,全程高速，数值越大，慢速时间越长。");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_slow,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow2);
                                title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem11 = new ChildItem(212,"B1", meg_a0, title_a0,"BB",fb,setting,"");
                        markProParam(childItem11);
                        bList.add(childItem11);
                        break;
                    case "BC":
                        meg_a0=getResources().getString(R.string.parameters_open_slow1);
                        title_a0 = getResources().getString(R.string.parameters_open_slow_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // BC and BD are added to group B without markProParam and with an empty
                        // range.
                        ChildItem childItem12= new ChildItem(213, "B2",meg_a0, title_a0,"BC",fb,setting,"");
                        bList.add(childItem12);
                        break;
                    case "BD":
                        meg_a0=getResources().getString(R.string.parameters_close_slow1);
                        title_a0 = getResources().getString(R.string.parameters_close_slow_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem13 = new ChildItem(214, "B3",meg_a0, title_a0, "BD",fb,setting,"");
                        bList.add(childItem13);
                        break;
                    case "BE":
                        meg_a0=getResources().getString(R.string.parameters_close_auto);
                        title_a0 = getResources().getString(R.string.parameters_close_auto_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // BE and BF go into group C. Only BF is passed to markProParam.
                        ChildItem childItem14 = new ChildItem(215,"C0", meg_a0, title_a0,"BE",fb,setting,"");
                        cList.add(childItem14);
                        break;
                    case "BF":
                        meg_a0=getResources().getString(R.string.parameters_card_close_time);
                        title_a0 = getResources().getString(R.string.parameters_card_close_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem15 = new ChildItem(216, "C1",meg_a0, title_a0,"BF",fb,setting,"");
                        markProParam(childItem15);
                        cList.add(childItem15);
                        break;
                    case "C0":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed0).replace("设置门机开门高速速度","设置开门高速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_high_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_high_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg).replace("开门高速速度，范围是0-5","  0-5级，数值越大，高速速度越快，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg);
                        }
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // C0 to C7 all go into group D. Only C0 to C3 are passed to markProParam
                        // and have device-specific wording.
                        ChildItem childItem16 = new ChildItem(217, "D0",meg_a0, title_a0,"C0",fb,setting,"");
                        markProParam(childItem16);
                        dList.add(childItem16);
                        break;
                    case "C1":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed0).replace("设置门机关门高速速度","设置关门高速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_high_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_high_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg).replace("关门高速速度，范围是0-5","  0-5级，数值越大，高速速度越快，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem17 = new ChildItem(218,"D1", meg_a0, title_a0,"C1",fb,setting,"");
                        markProParam(childItem17);
                        dList.add(childItem17);
                        break;
                    case "C2":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed0).replace("设置门机开门慢速速度","设置开门低速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_open_slow_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_open_slow_speed2);
                            }
                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg).replace("开门慢速速度，范围是0-5","0-5级，数值越大，低速速度越快，调整完请再次行程学习。，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem18 = new ChildItem(219,"D2", meg_a0,title_a0, "C2",fb,setting,"");
                        markProParam(childItem18);
                        dList.add(childItem18);
                        break;
                    case "C3":
                        if (TextUtils.equals(deviceType,"CAT1_EGB")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB")||
                                TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed0).replace("设置门机关门慢速速度","设置关门低速速度");
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed0);
                            }
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGC")){
                                meg_a0=CameraLogUtils.appendString(getResources(), R.string.parameters_close_slow_speed,
                                        new StringBuilder().append(getResources().getString(R.string.add_group_txt_title_set)).append(getResources().getString(R.string.parameters_door4)));
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_close_slow_speed2);
                            }

                        }
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg).replace("用于设置关门慢速速度，范围是0-5","0-5级，数值越大，低速速度越快，调整完请再次行程学习。，缩短开关门时间，调整完请再次行程学习。");
                        }else{
                            title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem19 = new ChildItem(220,"D3", meg_a0, title_a0,"C3",fb,setting,"");
                        markProParam(childItem19);
                        dList.add(childItem19);
                        break;
                    case "C4":
                        meg_a0=getResources().getString(R.string.parameters_open_high_speed1);
                        title_a0 = getResources().getString(R.string.parameters_open_high_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem20 = new ChildItem(221,"D4", meg_a0, title_a0,"C4",fb,setting,"");
                        dList.add(childItem20);
                        break;
                    case "C5":
                        meg_a0=getResources().getString(R.string.parameters_close_high_speed1);
                        title_a0 = getResources().getString(R.string.parameters_close__highspeed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem21 = new ChildItem(222,"D5", meg_a0,title_a0, "C5",fb,setting,"");
                        dList.add(childItem21);
                        break;
                    case "C6":
                        meg_a0=getResources().getString(R.string.parameters_open_slow_speed1);
                        title_a0 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem22 = new ChildItem(223,"D6", meg_a0, title_a0,"C6",fb,setting,"");
                        dList.add(childItem22);
                        break;
                    case "C7":
                        meg_a0=getResources().getString(R.string.parameters_close_slow_speed1);
                        title_a0 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem23 = new ChildItem(224,"D7", meg_a0, title_a0,"C7",fb,setting,"");
                        dList.add(childItem23);
                        break;
                    case "C8":
                        // The label and the message use the same four PGA and PGB device types,
                        // just listed in a different order. The "cn" message override applies only
                        // outside those four.
                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||
                                TextUtils.equals(deviceType, "CAT1_PGB")||TextUtils.equals(deviceType, "CAT1_PGA")){
                            meg_a0=getResources().getString(R.string.ble_parameters_ega_c8);
                        }else{
                            meg_a0=getResources().getString(R.string.parameters_opendoor_time);
                        }

                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "CAT1_PGA")||
                                TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||TextUtils.equals(deviceType, "CAT1_PGB")){
                            title_a0 = getResources().getString(R.string.parameters_pga_peopel_open_time_msg);
                        }else{
                            if(model!=null&&model.toLowerCase().contains("cn")){
                                title_a0 = getResources().getString(R.string.parameters_peopel_open_time_msg).replace("行人模式指的是：当用户触发行人模式开门后，门会自动开启一小段时间后自动停止，不会全部打开。此模式一般用于行人或者电动车进出。每次行人模式的开门时间，客户可以灵活设置，范围是0-20，单位为秒，设置为0，关闭行人模式功能","0-15秒，0代表关闭行人模式");
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_peopel_open_time_msg);
                            }
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem24 = new ChildItem(225, "E0",meg_a0, title_a0,"C8",fb,setting,"");
                        markProParam(childItem24);
                        eList.add(childItem24);
                        break;
                    case "C9":
                        meg_a0=getResources().getString(R.string.parameters_peopel_auth_time);
                        title_a0 = getResources().getString(R.string.parameters_closedoor_countdown_msg);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            // Only the "cn" case changes the message. Otherwise the resource text
                            // loaded just above is used as is.
                            title_a0 = title_a0.replace("当客户用行人模式开门后，可以灵活设置一个自动关门倒计时时间，倒计时时间到后会自动关门。范围是0-99，单位是秒，0代表不启动自动关门","0-99秒，0 代表关闭自动关门。");
                        }
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem25 = new ChildItem(226, "E1",meg_a0, title_a0,"C9",fb,setting,"");
                        markProParam(childItem25);
                        eList.add(childItem25);
                        break;
                    case "CA":
                        meg_a0=getResources().getString(R.string.parameters_limit_mode);
                        // For the PGA and PGB families the mapping is three-way: 0 gives mode1, 1
                        // gives mode2, and any other value gives mode3. Every other type only
                        // distinguishes 0 from nonzero. For example, "CA05" shows
                        // parameters_pga_limit_mode3 on CAT1_PGA but parameters_limit_mode2 on
                        // other types.
                        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")||TextUtils.equals(deviceType, "CAT1_PGA")||
                                TextUtils.equals(deviceType, "WIFIANDBLE_PGB")||TextUtils.equals(deviceType, "CAT1_PGB")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode1, new StringBuilder(), "");
                            }
                            else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode2, new StringBuilder(), "");
                            }
                            else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_pga_limit_mode3, new StringBuilder(), "");
                            }
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                            }
                            else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                            }
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // CA passes an empty message and uses id 6. The ids in this switch do not
                        // follow the parameter codes and are not a contiguous range.
                        ChildItem childItem26 = new ChildItem(6, "F0",meg_a0, "","CA",fb,s,"");
                        markProParam(childItem26);
                        fList.add(childItem26);
                        break;
                    case "CB":
                        meg_a0=getResources().getString(R.string.parameters_limit_direction);
                        // title1 is the message for CB and stays empty unless model contains "cn".
                        String title1="";
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title1= getResources().getString(R.string.parameterscn_limit_direction);
                        }
                        // CB maps 0 to direction1 and any nonzero value to direction2.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem27 = new ChildItem(10, "F1",meg_a0, title1,"CB",fb,s,"");
                        fList.add(childItem27);
                        break;
                    case "CC":
                        meg_a0=getResources().getString(R.string.parameters_air_mode);
                        title_a0=getResources().getString(R.string.parameters_air_mode_msg);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0 = title_a0.replace("红外模式分为常闭模式和常开模式","0-1级，0代表常闭模式，1代表常开模式。关门时检测到红外信号，门体反弹开门直到开门到位，如果有开启自动关门，此时将启动关门倒计时。红外信号存在不能执行关门动作，并且会一直重置倒计时时间。");
                        }
                        // CC reuses the limit_mode1 and limit_mode2 texts, with 0 giving mode1 and
                        // any nonzero value giving mode2.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem28 = new ChildItem(8, "F2",meg_a0,title_a0,"CC",fb,s,"");
                        markProParam(childItem28);
                        fList.add(childItem28);
                        break;
                    case "CD":
                        meg_a0=getResources().getString(R.string.parameters_alarm_mode);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_alarm_mode_msg);
                        }else{
                            title_a0="";
                        }

                        // EGC tests for 0 (0 gives flag1, anything else gives flag2). Other types
                        // test for 1, so 0 and every value other than 1 fall into the second
                        // branch. model is compared to "EGA1801" exactly and case-sensitively,
                        // unlike the "cn" check.
                        if("WIFIANDBLE_EGC".equals(deviceType)){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_flag1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_flag2, new StringBuilder(), "");
                            }
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                                if(TextUtils.equals(model,"EGA1801")){
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_remotre_ega1801_alarm2, new StringBuilder(), "");
                                }else{
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "");
                                }
                            }else{
                                if(TextUtils.equals(model,"EGA1801")){
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_remotre_ega1801_alarm1, new StringBuilder(), "");
                                }else{
                                    s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "");
                                }
                            }
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem29 = new ChildItem(111, "F3",meg_a0,title_a0,"CD",fb,s,"");
                        markProParam(childItem29);
                        fList.add(childItem29);
                        break;
                    case "CE":
                        meg_a0=getResources().getString(R.string.parameters_sences);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem30 = new ChildItem(227 ,"F4",meg_a0, "","CE",fb,setting,"");
                        fList.add(childItem30);
                        break;
                    case "CF":
                        meg_a0=getResources().getString(R.string.parameters_sences_close_time);
                        title_a0=getResources().getString(R.string.parameters_sences_close_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem31 = new ChildItem(228 ,"F5",meg_a0, title_a0,"CF",fb,setting,"");
                        fList.add(childItem31);
                        break;
                    case "D0":
                        meg_a0=getResources().getString(R.string.parameters_elect_lock_mode);
                        title_a0= getResources().getString(R.string.parameters_elect_lock_mode_msg);
                        // D0 also reuses the limit_mode1 and limit_mode2 texts for 0 and nonzero.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem32 = new ChildItem(113, "F6",meg_a0, title_a0,"D0",fb,s,"");
                        fList.add(childItem32);
                        break;
                    case "D1":
                        meg_a0=getResources().getString(R.string.parameters_elect_lock_time);
                        title_a0= getResources().getString(R.string.parameters_elect_lock_time_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem33 = new ChildItem(112, "F7",meg_a0, title_a0,"D1",fb,setting,"");
                        fList.add(childItem33);
                        break;
                    case "D2":
                        meg_a0 = getResources().getString(R.string.parameters_start_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        // D2, D3, D4 and E3 all use this mapping. Values 0 and 1 depend on device
                        // type: EGB and PGB families get msg1 or msg2, other types get the "c"
                        // variants. Then 2 gives msg3, 3 gives msg4, 5 gives smart_status_dooor,
                        // and 4 or anything above 5 gives msg5. For example, "D205" shows
                        // smart_status_dooor on every device type.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem34 = new ChildItem(229, "G0",meg_a0, title_a0,"D2",fb,s,"");
                        markProParam(childItem34);
                        gList.add(childItem34);
                        break;
                    case "D3":
                        meg_a0=getResources().getString(R.string.parameters_card_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }

                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem35 = new ChildItem(230, "G1",meg_a0, title_a0,"D3",fb,s,"");
                        markProParam(childItem35);
                        gList.add(childItem35);
                        break;
                    case "D4":
                        meg_a0=getResources().getString(R.string.parameters_open_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem36 = new ChildItem(231, "G2",meg_a0, title_a0,"D4",fb,s,"");
                        markProParam(childItem36);
                        gList.add(childItem36);
                        break;
                    case "D5":
                        meg_a0=getResources().getString(R.string.parameters_side_port1);
                        title_a0="";
                        // D5 and D6 use the same value mapping, but always take the "c" variants
                        // for 0 and 1 with no device-type check. Their message is always empty.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem37 = new ChildItem(241, "G3",meg_a0, title_a0,"D5",fb,s,"");
                        gList.add(childItem37);
                        break;

                    case "D6":
                        meg_a0=getResources().getString(R.string.parameters_side_port2);
                        title_a0="";
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        } else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem38 = new ChildItem(242, "G4",meg_a0, title_a0,"D6",fb,s,"");
                        gList.add(childItem38);
                        break;
                    case "D7":
                        // The D7 label is the same on every device type. Only the message differs:
                        // msg1 on BLUETOOTH_EGA17, msg2 on WIFIANDBLE_EGA13, and the default
                        // message elsewhere. D8 follows the same pattern.
                        if(TextUtils.equals(deviceType,"BLUETOOTH_EGA17")) {
                            meg_a0=getResources().getString(R.string.parameters_open_door_delay);
                            title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg1);
                        }else{
                            if(TextUtils.equals("WIFIANDBLE_EGA13",deviceType)){
                                title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg2);
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_open_door_delay_msg);
                            }
                            meg_a0=getResources().getString(R.string.parameters_open_door_delay);

                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem39 = new ChildItem(108, "H0",meg_a0, title_a0,"D7",fb,setting,"");
                        hList.add(childItem39);
                        break;
                    case "D8":
                        if(TextUtils.equals(deviceType,"BLUETOOTH_EGA17")) {
                            title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg1);
                        }else{
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_EGA13")){
                                title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg2);
                            }else{
                                title_a0 = getResources().getString(R.string.parameters_close_door_delay_msg);
                            }

                        }
                        meg_a0=getResources().getString(R.string.parameters_close_door_delay);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem40= new ChildItem(109, "H1",meg_a0, title_a0,"D8",fb,setting,"");
                        hList.add(childItem40);
                        break;
                    case "D9":
                        meg_a0=getResources().getString(R.string.parameters_door_num);
                        title_a0="";
                        // D9 maps 0 to door_num0 and any nonzero value to door_num1, with an empty
                        // message.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_num0, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_num1, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem41 = new ChildItem(119,"H2", meg_a0, title_a0,"D9",fb,s,"");
                        hList.add(childItem41);
                        break;

                    case "DA":
                        meg_a0=getResources().getString(R.string.parameters_limit2_mode);
                        title_a0=getResources().getString(R.string.parameters_limit2_mode_msg);
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem42 = new ChildItem(121, "H3", meg_a0, title_a0,"DA",fb,s,"");
                        hList.add(childItem42);
                        break;
                    case "DB":
                        meg_a0=getResources().getString(R.string.parameters_batter);
                        // DB goes into group J with an empty message. It maps 0 to batter_msg1 and
                        // any nonzero value to batter_msg2.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_batter_msg1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_batter_msg2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem43 = new ChildItem(232 ,"J0",meg_a0,"","DB",fb,s,"");
                        jList.add(childItem43);
                        break;
                    case "DC":
                        meg_a0=getResources().getString(R.string.parameters_high_stop);
                        title_a0=getResources().getString(R.string.parameters_high_stop_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem44 = new ChildItem(233, "J1",meg_a0, title_a0,"DC",fb,setting,"");
                        markProParam(childItem44);
                        jList.add(childItem44);
                        break;
                    case "DE":
                        meg_a0=getResources().getString(R.string.parameters_motor_direction_stop);
                        String title2="";
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title2= getResources().getString(R.string.parameterscn_remote_msg);
                        }
                        // On BLUETOOTH_AW08, DE uses its own pair of texts for 0 and nonzero.
                        // Other types use 0 for direction1 and any nonzero value for
                        // motor_direction_msg2. Only the label differs between the device-type
                        // branches below.
                        if(TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_aw08de_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_aw08de_msg2, new StringBuilder(), "");
                            }
                            title_a0=s;
                        }else{
                            if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "");
                            }
                            if(TextUtils.equals(deviceType,"WIFIANDBLE_PGA")){
                                meg_a0=getResources().getString(R.string.ble_parameters_h6);
                                title_a0=s;
                            }else if(TextUtils.equals(deviceType,"CAT1_PGA")||TextUtils.equals(deviceType,"CAT1_EGA")||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_EGA")){
                                meg_a0=getResources().getString(R.string.ble_parameters_h6);
                                title_a0=s;
                            }else if(model!=null&&model.toLowerCase().contains("cn")){
                                meg_a0=getResources().getString(R.string.parameters_motor_direction_stop).replace("设置电机运行方向切换","遥控开关方向切换");
                                title_a0=s;
                            }else{
                                meg_a0=getResources().getString(R.string.parameters_motor_direction_stop);
                                title_a0=s;
                            }

                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        // For the PGA and EGA families (CAT1 and WIFIANDBLE) DE goes into group H
                        // under "H6". Every other type puts it into group J under "J2", with id
                        // 234 in both cases. The decoded-text argument is title_a0, which equals s
                        // on every branch. The message argument is title2, which is empty unless
                        // model contains "cn".
                        if(TextUtils.equals(deviceType,"WIFIANDBLE_PGA")||TextUtils.equals(deviceType,"CAT1_PGA")||
                                TextUtils.equals(deviceType,"CAT1_EGA")||TextUtils.equals(deviceType,"WIFIANDBLE_EGA")){
                            ChildItem childItem45 = new ChildItem(234 ,"H6",meg_a0, title2,"DE",fb,title_a0,"");
                            hList.add(childItem45);
                        }else{
                            ChildItem childItem45 = new ChildItem(234 ,"J2",meg_a0, title2,"DE",fb,title_a0,"");
                            jList.add(childItem45);
                        }
                        break;
                    case "DF":
                        meg_a0=getResources().getString(R.string.parameters_remotre1);
                        // DF to E2 build their description with getParamDescription from the whole
                        // entry array and the current index. They have an empty message and go
                        // into group L.
                        String remotre1 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem46 = new ChildItem(235, "L1",meg_a0, "","DF",fb,remotre1,"");
                        markProParam(childItem46);
                        lList.add(childItem46);
                        break;
                    case "E0":
                        meg_a0=getResources().getString(R.string.parameters_remotre2);
                        String remotre2 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem47 = new ChildItem(236, "L2",meg_a0, "","E0",fb,remotre2,"");
                        markProParam(childItem47);
                        lList.add(childItem47);
                        break;
                    case "E1":
                        meg_a0=getResources().getString(R.string.parameters_remotre3);
                        String remotre3 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem48 = new ChildItem(237, "L3",meg_a0, "","E1",fb,remotre3,"");
                        markProParam(childItem48);
                        lList.add(childItem48);
                        break;
                    case "E2":
                        meg_a0=getResources().getString(R.string.parameters_remotre4);
                        String remotre4 = getParamDescription(menuCodes,i);
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem49 = new ChildItem(238, "L4",meg_a0, "","E2",fb,remotre4,"");
                        markProParam(childItem49);
                        lList.add(childItem49);
                        break;
                    case "E3":
                        meg_a0=getResources().getString(R.string.parameters_close_port);
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            title_a0= getResources().getString(R.string.parameterscn_start_mode_msg);
                        }else{
                            title_a0="";
                        }
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==1){
                            if (TextUtils.equals(deviceType,"CAT1_EGB")||"WIFIANDBLE_EGB".equals(deviceType)||
                                    TextUtils.equals(deviceType,"WIFIANDBLE_PGB")||TextUtils.equals(deviceType,"CAT1_PGB")){
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "");
                            }else{
                                s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "");
                            }
                        } else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==2){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "");
                        }else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==3){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "");
                        }  else if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==5){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.smart_status_dooor, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem50 = new ChildItem(243, "G5",meg_a0, title_a0,"E3",fb,s,"");
                        markProParam(childItem50);
                        gList.add(childItem50);
                        break;
                    case "E4":
                        meg_a0=getResources().getString(R.string.parameters_door_type);
                        title_a0="";
                        // E4 goes into group H under "H4" and maps 0 to door_type0 and any nonzero
                        // value to door_type1.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_type0, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_door_type1, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem51 = new ChildItem(247, "H4",meg_a0, title_a0,"E4",fb,s,"");
                        hList.add(childItem51);
                        break;
                    case "E6":
                        // E6 goes into group J under "J3", while E7 goes into group H under "H5".
                        // Both show the decoded value.
                        meg_a0=getResources().getString(R.string.parameters_eg_limit_return);
                        title_a0=getResources().getString(R.string.parameters_eg_limit_return_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem52 = new ChildItem(259, "J3",meg_a0, title_a0,"E6",fb,setting,"");
                        jList.add(childItem52);
                        break;
                    case "E7":
                        meg_a0=getResources().getString(R.string.parameters_eg_limit_reverse);
                        title_a0=getResources().getString(R.string.parameters_eg_limit_reverse_msg);
                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem53= new ChildItem(260, "H5",meg_a0, title_a0,"E7",fb,setting,"");
                        hList.add(childItem53);
                        break;
                    case "E8":
                        meg_a0=getResources().getString(R.string.ble_parameters_e8);
                        // E8 goes into group H under "H7". It maps 0 to direction1 and any nonzero
                        // value to motor_direction_msg2, the same pair used by DE on non-AW08
                        // types.
                        if(CommonUtils.hexToInt(menuCodes[i].substring(2, 4))==0){
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "");
                        }else{
                            s = ActivityCommandHelper.appendResString(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "");
                        }
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem54 = new ChildItem(261, "H7",meg_a0, "","E8",fb,s,"");
                        hList.add(childItem54);
                        break;
                    // E9 is placed in group C under the display key "C2" with id 250. It uses its
                    // own label variable, and both the label and the message get the "cn"
                    // replacement.
                    case "E9":
                        String meg_aw09;
                        if(model!=null&&model.toLowerCase().contains("cn")){
                            meg_aw09=getResources().getString(R.string.parameters_ega13_24card).replace("2.4G自动关门时间","车载USB自动关门时间");
                            title_a0=getResources().getString(R.string.parameters_ega13_24card_msg).replace("2.4G触发开门后，自动关门的时间；该倒计时区别于其他倒计时，只有2.4G触发开门才有效(范围是0-99，单位是秒，0代表不启动自动关门)","0-99秒,0代表车载usb无自动关门,开启此功能，建议要加装红外以防被夹");
                        }else{
                            meg_aw09=getResources().getString(R.string.parameters_ega13_24card);
                            title_a0=getResources().getString(R.string.parameters_ega13_24card_msg);
                        }

                        paramsValue= new StringBuilder();
                        setting= ActivityCommandHelper.appendDecodedRange(menuCodes[i], 2, 4, paramsValue, "");
                        fb= ActivityCommandHelper.parseHexRange(2, 4, menuCodes[i]);
                        ChildItem childItem55 = new ChildItem(250,"C2", meg_aw09, title_a0,"E9",fb,setting,"");
                        cList.add(childItem55);
                        break;
                }
            }
            // Groups are appended in the fixed order A, B, C, D, E, F, G, H, J, L, and a group
            // with no items is left out. As a result, the position of a group in groupList depends
            // on which other groups are present in this particular string.
            if(aList.size()>0){
                sortList(aList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_a), "A", aList));
            }
            if(bList.size()>0){
                sortList(bList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_b), "b", bList));
            }
            if(cList.size()>0){
                sortList(cList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_c), "C", cList));
            }
            if(dList.size()>0){
                sortList(dList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_d), "d", dList));
            }
            if(eList.size()>0){
                sortList(eList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_e), "E", eList));
            }
            if(fList.size()>0){
                sortList(fList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_f), "F", fList));
            }
            if(gList.size()>0){
                sortList(gList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_g), "G", gList));
            }
            if(hList.size()>0){
                sortList(hList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_h), "H", hList));
            }
            if(jList.size()>0){
                sortList(jList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_j), "J", jList));
            }

            if(lList.size()>0){
                sortList(lList);
                groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_l), "L", lList));
            }
            // Logs how many non-empty groups this string produced.
            Log.e("groupList",groupList.size()+"");
            // adapter being null marks the first successful load. On that load every position is
            // recorded as collapsed, the child map is filled, the adapter is created and the click
            // listener is attached once. Later loads keep the same adapter and only push new data
            // to it.
            if(adapter==null){
                // Expansion flags and child lists are keyed by the group's position in groupList,
                // not by its letter.
                for(int i = 0; i < groupList.size(); i++){
                    mOriginalGroupListlast.put(i, false);
                    childItemHashMap.put(i,groupList.get(i).getChildList());
                }
                adapter = new FoldableGroupAdapter(groupList, childItemHashMap, BleParametersSetListActivity.this
                );
                mRecyclerView.setAdapter(adapter);
                // The click listener is attached only when the adapter is first created, and later
                // loads keep it.
                adapter.setOnChildItemClickListener(new ChildClickAndFacebookListener(this,2));
            }else{
                // On later loads each group's expanded flag is read back from
                // mOriginalGroupListlast by position, not by group letter. If a group appears or
                // disappears between two loads, a saved flag lands on a different group. Every
                // position below groupList.size() needs an entry in that map, because HashMap.get
                // returns null for a missing key.
                for(int i = 0; i < groupList.size(); i++){
                    groupList.get(i).setExpanded(mOriginalGroupListlast.get(i));
                    // childItemHashMap is never cleared. Entries at positions at or beyond the
                    // current group count keep the child lists from an earlier, larger load.
                    childItemHashMap.put(i,groupList.get(i).getChildList());
                }
                // updateData receives the same groupList and childItemHashMap objects that this
                // method has just refilled.
                adapter.updateData(groupList,childItemHashMap);
            }
        }

    }
}
