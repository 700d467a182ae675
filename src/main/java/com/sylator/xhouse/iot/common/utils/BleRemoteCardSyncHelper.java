package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.ArrayList;
import java.util.List;

import codec.HexCodec;
import protocol.BleProtocolHelper;

import org.json.JSONObject;

/**
 * Reads the card list of a lock page by page: "17" pages give the type 2 cards, then "18" pages
 * give the type 1 cards. Commands go over BLE while the device reports a connection, otherwise
 * through the Wi-Fi device as SET_MENU; the Wi-Fi replies come back on this helper's handler.
 */
public final class BleRemoteCardSyncHelper {

    /**
     * The host screen's current values, read each time a command is built.
     */
    public interface DeviceState {

        boolean isBleConnected();

        String getToken();

        /**
         * Both ids are boxed Long, so callers must allow for null.
         */
        Long getUserId();

        String getBleId();

        Long getWifiDeviceId();
    }

    /**
     * Every method is a no-op, so subclasses override only the events they need.
     */
    public abstract static class Callback {

        public void onCardAdded(BleCardListVo card) {
        }

        public void onFinished(List<BleCardListVo> addedCards) {
        }

        public void onError(String message) {
        }
    }

    private static final String TAG = "BleRemoteCardSync";

    private final Context context;
    private final DeviceState state;
    private final Handler handler = new BleRemoteCardSyncHandler(this, Looper.getMainLooper());
    private final List<BleCardListVo> cardList = new ArrayList<>();
    private Callback callback;

    public BleRemoteCardSyncHelper(Context context, DeviceState state) {
        this.context = context;
        this.state = state;
    }

    public static Callback getCallback(BleRemoteCardSyncHelper helper) {
        return helper.callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public List<BleCardListVo> getCardList() {
        return cardList;
    }

    /**
     * Empties the list and asks for page 1 of "17" after delayMillis.
     */
    public void start(int delayMillis) {
        cardList.clear();
        handler.postDelayed(new RemoteCardSyncStarter(this), delayMillis);
    }

    /**
     * Frames functionHex, bleId and the page as a 2-byte word, e.g. page 1 of "17" with bleId
     * "0A 0B 0C 0D" gives "17 0A 0B 0C 0D 00 01".
     */
    public void sendCommand(int page, String functionHex) {
        String word = CommonUtils.toHexWord(page);
        String data = functionHex + " " + state.getBleId() + " " + word.substring(0, 2) + " " + word.substring(2, 4);
        Log.d(TAG, "发送命令Data: " + data);
        try {
            if (state.isBleConnected()) {
                String[] parts = data.split(" ");
                byte[] bytes = new byte[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    bytes[i] = HexCodec.hexToBytes(parts[i])[0];
                }
                BleManager.getInstance().writeBytes(bytes);
            } else {
                JSONObject object = new JSONObject();
                object.put("value", data.replace(" ", ""));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "SET_MENU");
                jsonObject.put("object", object);
                ApiRequests.sendWifiCode(context, state.getToken(), state.getUserId(), state.getWifiDeviceId(),
                        jsonObject, "", handler, 32561, 32562, TAG);
            }
        } catch (Exception e) {
            Log.e(TAG, "error:" + e.getMessage());
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    /**
     * Reads one reply: a non-zero count in characters 10 to 14 adds the 26-character records that
     * follow and asks for the next page; a zero count moves from "17" to "18", or ends the list
     * after "18".
     */
    public static void handleReply(BleRemoteCardSyncHelper helper, String reply) {
        try {
            String result = new JSONObject(reply).getString("result");
            String id = BleProtocolHelper.compactId(helper.state.getBleId());
            String functionHex;
            String cardType;
            if (result.startsWith("17" + id)) {
                functionHex = "17";
                cardType = "2";
            } else if (result.startsWith("18" + id)) {
                functionHex = "18";
                cardType = "1";
            } else {
                return;
            }
            if (result.length() < 14) {
                return;
            }
            int count = CommonUtils.hexToInt(result.substring(10, 14));
            if (count == 0) {
                if ("17".equals(functionHex)) {
                    helper.sendCommand(1, "18");
                } else if (helper.callback != null) {
                    helper.callback.onFinished(helper.cardList);
                }
                return;
            }
            if (result.length() > 16) {
                String records = result.substring(14);
                int length = records.length() / 26;
                for (int i = 0; i < length; i++) {
                    BleCardListVo card = new BleCardListVo();
                    card.setCardNo(records.substring(i * 26 + 6, i * 26 + 14));
                    card.setCardType(cardType);
                    card.setValidStartTime("2299-12-31");
                    card.setValidEndTime("2299-12-31");
                    boolean known = false;
                    for (BleCardListVo vo : helper.cardList) {
                        if (TextUtils.equals(vo.getCardNo().toLowerCase(), card.getCardNo().toLowerCase()) && cardType.equals(vo.getCardType())) {
                            known = true;
                        }
                    }
                    if (!known) {
                        helper.cardList.add(card);
                        if (helper.callback != null) {
                            helper.callback.onCardAdded(card);
                        }
                    }
                }
            }
            helper.sendCommand(count + 1, functionHex);
        } catch (Exception e) {
            Log.e(TAG, "handleReply: " + e.getMessage());
            if (helper.callback != null) {
                helper.callback.onError(e.getMessage());
            }
        }
    }
}
