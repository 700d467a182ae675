package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.doubao.SmartHomeAiActivity;

/** The AI chat: a typed device command is sent to the chat server and the outcome shown. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeAiTest {
    private SmartHomeAiActivity send(String command) {
        SmartHomeAiActivity chat = Robolectric.buildActivity(SmartHomeAiActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText(command);
        chat.findViewById(R.id.btn_send).performClick();
        return chat;
    }

    private static String response(SmartHomeAiActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_response)).getText().toString();
    }

    @Test
    public void blankCommandAsksForOneWithoutSending() {
        assertEquals("请输入智能家居指令！", response(send("   ")));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        // Nothing listens on port 1, so the request fails before any reply.
        System.setProperty("xhouse.doubaoBaseUrl", "http://127.0.0.1:1/");
        SmartHomeAiActivity chat = send("打开客厅空调到26度");
        TestCloud.waitFor(() -> !response(chat).isEmpty());
        assertTrue(response(chat), response(chat).startsWith("请求失败：\n网络异常："));
    }
}
