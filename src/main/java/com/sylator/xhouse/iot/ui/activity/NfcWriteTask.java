/*
 * Writes an NDEF message with a URI record and an Android application record for this app's
 * package to a scanned NFC tag, then posts the outcome to the activity's UI thread. run builds the
 * message first, and if that fails no tag I/O happens. An NDEF tag is checked for writability and
 * capacity before writing. A tag without NDEF is formatted with the message if it is
 * NdefFormatable. The error text, or null when nothing failed, is passed to NfcResultRunnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import com.sylator.xhouse.iot.R;

import java.io.IOException;

import cn.jiguang.a.LogAndViewSteps;

public final class NfcWriteTask implements Runnable {
    final NfcSetActivity activity;
    final Tag tag;
    final String url;

    public NfcWriteTask(NfcSetActivity activity, Tag tag, String url) {
        this.activity = activity;
        this.tag = tag;
        this.url = url;
    }

    @Override
    public void run() {
        // Remains null on success. Each failure path sets it to a display string.
        String errorMsg = null;
        NdefMessage message = null;

        // 构建 NDEF 消息
        try {
            NdefRecord uriRecord = NdefRecord.createUri(this.url);
            // The application record carries this app's package name, so Android opens this app
            // when the tag is read.
            NdefRecord aarRecord = NdefRecord.createApplicationRecord(this.activity.getPackageName());
            message = new NdefMessage(new NdefRecord[]{uriRecord, aarRecord});
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("createUri error: "), "NfcSetActivity");
            errorMsg = "链接生成失败";
        }

        if (errorMsg == null && message != null) {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                try {
                    ndef.connect();
                    if (!ndef.isWritable()) {
                        errorMsg = activity.getString(R.string.nfc_tag_readonly);
                    } else if (ndef.getMaxSize() < message.toByteArray().length) {
                        errorMsg = activity.getString(R.string.nfc_tag_too_small);
                    } else {
                        ndef.writeNdefMessage(message);
                    }
                } catch (TagLostException e) {
                    errorMsg = activity.getString(R.string.nfc_tag_lost);
                } catch (IOException e) {
                    errorMsg = activity.getString(R.string.nfc_tag_lost);
                } catch (FormatException e) {
                    errorMsg = activity.getString(R.string.nfc_format_unsupported);
                } catch (Exception e) {
                    // Any other failure reports only the exception's simple class name.
                    errorMsg = e.getClass().getSimpleName();
                } finally {
                    try {
                        // Close errors are ignored, so they never replace the result already
                        // decided.
                        ndef.close();
                    } catch (Exception e) {
                    }
                }
            } else {
                // When the tag has no NDEF, formatting writes the message in the same step.
                NdefFormatable format = NdefFormatable.get(tag);
                if (format != null) {
                    try {
                        format.connect();
                        format.format(message);
                    } catch (TagLostException e) {
                        errorMsg = activity.getString(R.string.nfc_tag_lost);
                    } catch (IOException e) {
                        errorMsg = activity.getString(R.string.nfc_tag_lost);
                    } catch (FormatException e) {
                        errorMsg = activity.getString(R.string.nfc_format_unsupported);
                    } catch (Exception e) {
                        errorMsg = e.getClass().getSimpleName();
                    } finally {
                        try {
                            format.close();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    errorMsg = activity.getString(R.string.nfc_tag_unsupported);
                }
            }
        }

        // 显示结果
        final String result = errorMsg;
        // The captured result is handed to the UI thread for display.
        activity.runOnUiThread(new NfcResultRunnable(this, result));
    }
}
