/*
 * Handles a tap on the copy control of SinglePasswordFragment. If the password view is blank after
 * trimming, it only shows the single_psw_txt_copy_null toast. Otherwise it formats a start time
 * from the fragment's current calendar, moves that calendar forward by the fragment's left-time
 * minutes and formats an end time. It then puts a plain-text clip on the system clipboard, keeping
 * the ClipboardManager and ClipData on the fragment, and shows the limite_psw_txt_copy_s toast.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CopyPasswordClickListener implements View.OnClickListener {
    final SinglePasswordFragment singlePasswordFragment;

    public CopyPasswordClickListener(SinglePasswordFragment singlePasswordFragment1) {
        this.singlePasswordFragment = singlePasswordFragment1;
    }

    @Override
    public void onClick(View v) {
        String copyText = SinglePasswordFragment.getTvPsw(singlePasswordFragment).getText().toString()
                .trim();

        if (copyText == null || "".equals(copyText)) {
            Toast.makeText(singlePasswordFragment.mActivity, R.string.single_psw_txt_copy_null,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Date startDate = SinglePasswordFragment.getCurrCalendar(singlePasswordFragment).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String startTime = sdf.format(startDate);

        Calendar curr = SinglePasswordFragment.getCurrCalendar(singlePasswordFragment);
        int currMin = SinglePasswordFragment.getCurrCalendar(singlePasswordFragment).get(Calendar.MINUTE);
        // Calendar is lenient by default, so a minute value past 59 rolls into the next hour: at
        // 10:55 with a left time of 15 the field becomes 70 and the time reads 11:10. The change
        // is made on the calendar object the fragment returned.
        curr.set(Calendar.MINUTE, currMin + SinglePasswordFragment.getLeftTime(singlePasswordFragment));
        Date endDate = SinglePasswordFragment.getCurrCalendar(singlePasswordFragment).getTime();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = sdf.format(endDate);
        String timeSlice = "";

        SinglePasswordFragment.setCm(singlePasswordFragment, (ClipboardManager) singlePasswordFragment.mActivity.getSystemService(Context.CLIPBOARD_SERVICE));
        SinglePasswordFragment.setClipData(singlePasswordFragment, ClipData.newPlainText("Label", timeSlice));
        SinglePasswordFragment.getCm(singlePasswordFragment).setPrimaryClip(SinglePasswordFragment.getClipData(singlePasswordFragment));
        Toast.makeText(singlePasswordFragment.mActivity, R.string.limite_psw_txt_copy_s,
                Toast.LENGTH_SHORT).show();
    }
}
