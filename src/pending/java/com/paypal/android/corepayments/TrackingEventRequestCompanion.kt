/*
 * Supplies the single TrackingEventRequestSerializer instance as the KSerializer for
 * TrackingEventRequest.
 */
package com.paypal.android.corepayments

import kotlinx.serialization.KSerializer

object TrackingEventRequestCompanion {
    fun serializer(): KSerializer<TrackingEventRequest> {
        return TrackingEventRequestSerializer
    }
}
