/*
 * Edits a weekly timer made of a 24-hour time picker and seven day check boxes, filled in from a
 * TimingVo passed as the time extra. Tapping a day's label or row toggles its box. The right title
 * button copies the picker and boxes into saveTime, returns it as the time extra with result code
 * 104, and closes the screen. onViewClicked branches on the same view ids that get click listeners
 * in onCreate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

public class SetTimeCycleActivity extends BaseActivity {
    private Button titleBtnRight;
    private TimePicker tpTime;
    private CheckBox boxMonday,boxTuesday,boxWednesday,boxThursday,boxFriday,boxSaturday,boxSunday;
    /**
     * Timer returned to the caller; onCreate ends by replacing it with a new TimingVo, and the OK
     * branch fills it from the widgets.
     */
    private TimingVo saveTime;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_cycle);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        boxMonday = (CheckBox) findViewById(R.id.box_monday);
        boxTuesday = (CheckBox) findViewById(R.id.box_tuesday);
        boxWednesday = (CheckBox) findViewById(R.id.box_wednesday);
        boxThursday = (CheckBox) findViewById(R.id.box_thursday);
        boxFriday = (CheckBox) findViewById(R.id.box_friday);
        boxSaturday = (CheckBox) findViewById(R.id.box_saturday);
        boxSunday = (CheckBox) findViewById(R.id.box_sunday);
        registerBack();
        setBarTitle(getString(R.string.add_scene_txt_set_time));
        titleBtnRight.setText(getString(R.string.dialog_ok));
        titleBtnRight.setVisibility(View.VISIBLE);
        tpTime.setIs24HourView(true);
        // A day counts as on only when its field equals 1; any other value leaves the box
        // unchecked. Without a time extra the picker keeps its default time and all boxes start
        // unchecked.
        TimingVo timeCycle = (TimingVo) getIntent().getSerializableExtra("time");
        if (timeCycle!=null){
            saveTime = timeCycle;
            tpTime.setCurrentHour(saveTime.getHou());
            tpTime.setCurrentMinute(saveTime.getMin());
            if (saveTime.getMon() == 1){
                boxMonday.setChecked(true);
            }
            if (saveTime.getTue() == 1){
                boxTuesday.setChecked(true);
            }
            if (saveTime.getWed() == 1){
                boxWednesday.setChecked(true);
            }
            if (saveTime.getThu() == 1){
                boxThursday.setChecked(true);
            }
            if (saveTime.getFri() == 1){
                boxFriday.setChecked(true);
            }
            if (saveTime.getSat() == 1){
                boxSaturday.setChecked(true);
            }
            if (saveTime.getSun() == 1){
                boxSunday.setChecked(true);
            }
        }
        // The OK button and each day's label and row get an ActivityClickListener; onViewClicked
        // branches on these same ids.
        int[] clickIds = new int[]{R.id.title_btn_right,R.id.tv_monday,R.id.layout_monday, R.id.tv_tuesday,R.id.layout_tuesday,R.id.tv_wednesday,R.id.layout_wednesday,
                R.id.tv_thursday,R.id.layout_thursday, R.id.tv_friday, R.id.layout_friday, R.id.tv_saturday,R.id.layout_saturday, R.id.tv_sunday,R.id.layout_sunday};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(new ActivityClickListener(this,24));
        }
        // Replaces any loaded TimingVo with one built from zeros; the loaded hour, minute and days
        // carry over only through the picker and boxes set above.
        saveTime = new TimingVo(0,0,0,0,0,0,0,0,0);

    }

    /**
     * Dispatches on the clicked view's id; an id not listed falls through with no effect.
     */
    public void onViewClicked(View view) {
        int i_view = view.getId();
        if (i_view==R.id.title_btn_right){
            // clearFocus commits any value still being typed into the picker before it is read.
            tpTime.clearFocus();
            saveTime.setHou(tpTime.getCurrentHour());
            saveTime.setMin(tpTime.getCurrentMinute());
            // Each box maps to 1 when checked and 0 otherwise.
            if (boxMonday.isChecked()){
                saveTime.setMon(1);
            }else{
                saveTime.setMon(0);
            }
            if (boxTuesday.isChecked()){
                saveTime.setTue(1);
            }else{
                saveTime.setTue(0);
            }
            if (boxWednesday.isChecked()){
                saveTime.setWed(1);
            }else{
                saveTime.setWed(0);
            }
            if (boxThursday.isChecked()){
                saveTime.setWed(1);
            }else{
                saveTime.setWed(0);
            }
            if (boxWednesday.isChecked()){
                saveTime.setWed(1);
            }else{
                saveTime.setWed(0);
            }
            if (boxThursday.isChecked()){
                saveTime.setThu(1);
            }else{
                saveTime.setThu(0);
            }
            if (boxFriday.isChecked()){
                saveTime.setFri(1);
            }else{
                saveTime.setFri(0);
            }
            if (boxSaturday.isChecked()){
                saveTime.setSat(1);
            }else{
                saveTime.setSat(0);
            }
            if (boxSunday.isChecked()){
                saveTime.setSun(1);
            }else{
                saveTime.setSun(0);
            }
            // Result code 104 and the time extra are what the caller reads back.
            Intent bIntent = new Intent();
            bIntent.putExtra("time",saveTime);
            setResult(104,bIntent);
            finish();
        }else if (i_view==R.id.tv_monday||i_view==R.id.layout_monday){
            if (!boxMonday.isChecked()){
                boxMonday.setChecked(true);
            }else{
                boxMonday.setChecked(false);
            }
        }else if (i_view==R.id.tv_tuesday||i_view==R.id.layout_tuesday){
            if (!boxTuesday.isChecked()){
                boxTuesday.setChecked(true);
            }else{
                boxTuesday.setChecked(false);
            }
        }else if (i_view==R.id.tv_wednesday||i_view==R.id.layout_wednesday){
            if (!boxWednesday.isChecked()){
                boxWednesday.setChecked(true);
            }else{
                boxWednesday.setChecked(false);
            }
        }else if (i_view==R.id.tv_thursday||i_view==R.id.layout_thursday){
            if (!boxThursday.isChecked()){
                boxThursday.setChecked(true);
            }else{
                boxThursday.setChecked(false);
            }
        }else if (i_view==R.id.tv_friday||i_view==R.id.layout_friday){
            if (!boxFriday.isChecked()){
                boxFriday.setChecked(true);
            }else{
                boxFriday.setChecked(false);
            }
        }else if (i_view==R.id.tv_saturday||i_view==R.id.layout_saturday){
            if (!boxSaturday.isChecked()){
                boxSaturday.setChecked(true);
            }else{
                boxSaturday.setChecked(false);
            }
        }else if (i_view==R.id.tv_sunday||i_view==R.id.layout_sunday){
            if (!boxSunday.isChecked()){
                boxSunday.setChecked(true);
            }else{
                boxSunday.setChecked(false);
            }
        }
    }


}
