/*
 * Declares a contract for handling activity results, a data holder for the request code, result
 * code and data, and a factory whose create returns a new internal CallbackManagerImpl.
 */
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = com.facebook.internal.CallbackManagerImpl()
    }
}
