/*
 * Interface for reading the elements of one structure, each addressed by a SerialDescriptor and an
 * element index. ValueDecoder.beginStructure returns it, and endStructure closes it.
 */
package app.serial;

import app.serialization.AccessToken;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ElementReader {
    int decodeElementIndex(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    short decodeShortElement(SerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, AccessToken deserializer, Object previousValue);

    /**
     * Returns a ValueDecoder for one inline element, so its single-value decode methods read that
     * element.
     */
    ValueDecoder decodeInlineElement(SerialDescriptor descriptor, int index);
    /**
     * Closes the structure that ValueDecoder.beginStructure opened for the same descriptor.
     */
    void endStructure(SerialDescriptor descriptor);
    /**
     * Same arguments as decodeSerializableElement, for an element whose value may be null.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, AccessToken deserializer, Object previousValue);
}
