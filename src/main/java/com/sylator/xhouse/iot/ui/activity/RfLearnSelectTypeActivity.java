/*
 * Lets the user choose how many keys (one to eight) a remote has, then opens RfLearnDeviceActivity
 * with that count and the rfHostId taken from the launching intent. onCreate binds the eight key
 * buttons and the next button, collects the key buttons in buttonList and attaches an
 * ActivityClickListener with code 15 to every button. onViewClicked stores the chosen count in
 * keyNum and restyles the buttons through highlightButton. The next button does nothing but show a
 * toast until keyNum has been set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RfLearnSelectTypeActivity extends BaseActivity {

    Button btnNext;
    /**
     * Boxed so that null can mean no key button has been pressed yet; the next button checks for
     * null.
     */
    Integer keyNum;
    /**
     * Holds only the eight key buttons, in count order, and not btnNext.
     */
    private List<Button> buttonList;
    private Long rfHostId;
    Button btnKeys2;
    Button btnKeys1;
    Button btnKeys3;
    Button btnKeys4;
    Button btnKeys5;
    Button btnKeys6;
    Button btnKeys7;
    Button btnKeys8;

    // Highlights the selected key button and greys out the others
    public final void highlightButton(Button selectBtn) {
        // Matching uses equals on the Button objects, so a button that is not in the list leaves
        // all eight grey.
        for (int i = 0; i < buttonList.size(); i++) {
            if (selectBtn.equals(buttonList.get(i))) {
                buttonList.get(i).setTextColor(Color.parseColor("#FFFFFF"));
                buttonList.get(i).setBackgroundColor(Color.parseColor("#EC921A"));
            } else {
                buttonList.get(i).setTextColor(Color.parseColor("#212121"));
                buttonList.get(i).setBackgroundColor(Color.parseColor("#BFBFBF"));
                // Only unselected buttons get alpha 100 (of 255) on their background, which gives
                // the faded look.
                buttonList.get(i).getBackground().setAlpha(100);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_rf_select_type);

        btnKeys1 = (Button) findViewById(R.id.btn_keys_1);
        btnKeys2 = (Button) findViewById(R.id.btn_keys_2);
        btnKeys3 = (Button) findViewById(R.id.btn_keys_3);
        btnKeys4 = (Button) findViewById(R.id.btn_keys_4);
        btnKeys5 = (Button) findViewById(R.id.btn_keys_5);
        btnKeys6 = (Button) findViewById(R.id.btn_keys_6);
        btnKeys7 = (Button) findViewById(R.id.btn_keys_7);
        btnKeys8 = (Button) findViewById(R.id.btn_keys_8);
        btnNext = (Button) findViewById(R.id.btn_next);

        registerBack();
        setBarTitle(getString(R.string.select_rf_txt_no_select));

        buttonList = new ArrayList<>();
        buttonList.add(btnKeys1);
        buttonList.add(btnKeys2);
        buttonList.add(btnKeys3);
        buttonList.add(btnKeys4);
        buttonList.add(btnKeys5);
        buttonList.add(btnKeys6);
        buttonList.add(btnKeys7);
        buttonList.add(btnKeys8);

        // Falls back to 0 when the intent has no rfHostId extra.
        rfHostId = getIntent().getLongExtra("rfHostId", 0);

        // btnNext is not in buttonList, so this call greys all eight key buttons and gives the
        // starting look with nothing selected.
        highlightButton(btnNext);

        int[] viewIds = {R.id.btn_keys_1, R.id.btn_keys_2, R.id.btn_keys_3, R.id.btn_keys_4, R.id.btn_keys_5,
                R.id.btn_keys_6, R.id.btn_keys_7, R.id.btn_keys_8, R.id.btn_next};
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 15));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_keys_1) {
            keyNum = 1;
            highlightButton(btnKeys1);
        } else if (id == R.id.btn_keys_2) {
            keyNum = 2;
            highlightButton(btnKeys2);
        } else if (id == R.id.btn_keys_3) {
            keyNum = 3;
            highlightButton(btnKeys3);
        } else if (id == R.id.btn_keys_4) {
            keyNum = 4;
            highlightButton(btnKeys4);
        } else if (id == R.id.btn_keys_5) {
            keyNum = 5;
            highlightButton(btnKeys5);
        } else if (id == R.id.btn_keys_6) {
            keyNum = 6;
            highlightButton(btnKeys6);
        } else if (id == R.id.btn_keys_7) {
            keyNum = 7;
            highlightButton(btnKeys7);
        } else if (id == R.id.btn_keys_8) {
            keyNum = 8;
            highlightButton(btnKeys8);
        } else if (id == R.id.btn_next) {
            // Guards the putInt below, which would fail on unboxing a null keyNum.
            if (keyNum == null) {
                showToastShort(getString(R.string.select_rf_txt_no_select));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("rfHostId", rfHostId);
            bundle.putInt("keyNum", keyNum);
            startActivity(RfLearnDeviceActivity.class, bundle);
        }
    }

}
