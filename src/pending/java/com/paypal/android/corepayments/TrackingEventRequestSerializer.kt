/*
 * Serializes TrackingEventRequest as a structure with one required element, events, which is
 * encoded and decoded through TrackingEvents.serializer(). deserialize reads element indices until
 * DECODE_DONE and records which ones it has seen. serialize always writes events at index 0.
 */
package com.paypal.android.corepayments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Generated serializer for [TrackingEventRequest]
 */
internal object TrackingEventRequestSerializer : GeneratedSerializer<TrackingEventRequest> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TrackingEvents.serializer())
    }

    /**
     * Element index 0 is events, matching the single entry in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.paypal.android.corepayments.TrackingEventRequest", this, 1).apply {
            addElement("events", false)
        }

    override fun deserialize(decoder: Decoder): TrackingEventRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var events: TrackingEvents? = null
        while (flag) {
            // Any index other than 0 raises UnknownFieldException.
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    events = composite.decodeSerializableElement(descriptor, element, TrackingEvents.serializer(), events)
                    // Bit n is set for each decoded element n. A present events field gives a mask
                    // of 1, and an absent one gives 0 with events left null. The mask is passed to
                    // the constructor along with events.
                    index = index or (1 shl element)
                }
                else -> throw UnknownFieldException(element)
            }
        }
        composite.endStructure(descriptor)
        return TrackingEventRequest(index, events)
    }

    override fun serialize(encoder: Encoder, value: TrackingEventRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, TrackingEvents.serializer(), value.events)
        composite.endStructure(descriptor)
    }
}
