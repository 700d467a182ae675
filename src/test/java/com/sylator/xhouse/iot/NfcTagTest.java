package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;

import com.sylator.xhouse.iot.ui.activity.NfcOpenDoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A door tag written by the NFC settings opens the door screen when it is read. */
@RunWith(RobolectricTestRunner.class)
public class NfcTagTest {
    @Test
    public void writtenTagOpensTheDoorScreen() {
        // The URL NfcSetActivity writes to the tag.
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://nfc.example/nfc?deviceId=42&deviceType=&code=01"));
        assertEquals(NfcOpenDoorActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tag, 0).activityInfo.name);
    }
}
