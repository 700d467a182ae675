/*
 * Outcome of loading a raw resource: either its string content or an error.
 */
package com.paypal.android.corepayments

sealed class LoadRawResourceResult {
    data class Success(val value: String) : LoadRawResourceResult()
    data class Failure(val error: LoadRawResourceError) : LoadRawResourceResult()
}
