/*
 * Runs one queued action on a screen object, with kind choosing both the work and the types that
 * target and payload must have. Kind 0 writes text to a Bluetooth link, kind 1 sends text over
 * UDP, kind 2 returns a scanned code to the caller, and any other kind starts a PayPal web
 * checkout. A target or payload of the wrong type makes run throw ClassCastException.
 */
package com.sylator.xhouse.iot.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import codec.HexCodec
import com.google.zxing.Result
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest

/** Runs one of several screen actions, chosen by [kind], on [target] with [payload]. */
class ActionTask(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {

    override fun run() {
        val payload = this.payload
        val target = this.target
        when (kind) {
            0 -> {
                val text = payload as String
                val activity = target as AddWifiBleLastDeviceActivity
                try {
                    // Kotlin's toByteArray encodes the text as UTF-8, and HexCodec turns those
                    // bytes into upper-case hex and back before they are written.
                    val bs = HexCodec.hexToBytesRaw(
                        HexCodec.bytesToHexUpper(text.toByteArray())
                    )
                    // When the link is down nothing is written, and the user sees a short toast
                    // instead.
                    if (activity.controller.isConnected()) {
                        activity.controller.write(bs)
                    } else {
                        activity.showToastShort("蓝牙断开")
                    }
                } catch (e: Exception) {
                    // Errors from encoding or writing are printed and swallowed, so run still
                    // returns normally.
                    e.printStackTrace()
                }
                return
            }
            1 -> {
                (target as AddWifiDeviceFiveActivity).udpBuild.send(payload as String)
                return
            }
            2 -> {
                val activity = target as ScanCodeActivity
                val scanResult = (payload as Result).text
                Log.e("扫描结果", scanResult)
                if (TextUtils.equals(activity.type, "bleAddCard")) {
                    val intent = Intent()
                    intent.putExtra("scanResult", scanResult)
                    // -1 is Activity.RESULT_OK, so the calling screen reads the code from the
                    // scanResult extra.
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("scanResult", scanResult)
                    activity.setResult(-1, intent)
                    activity.finish()
                }
                return
            }
            else -> {
                val handler = target as ShareRechargeHandler
                val request = PayPalWebCheckoutRequest(payload as String)
                // The client is looked up for the handler's owning activity, which also hosts the
                // checkout, and challenge results go to a listener that wraps the handler.
                val client = ShareRechargeActivity.getPayPalClient(handler.owner)
                val activity = handler.owner
                val challenge = PayPalChallengeListener(handler)
                client.start(activity, request, challenge)
                return
            }
        }
    }
}
