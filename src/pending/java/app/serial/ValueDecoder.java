/*
 * Interface for reading single values; beginStructure hands composite values to an ElementReader
 * and decodeInline to a nested ValueDecoder.
 */
package app.serial;

import app.serialization.AccessToken;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueDecoder {
    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    /**
     * Reports whether a non-null value follows.
     */
    boolean decodeNotNullMark();

    Object decodeSerializableValue(AccessToken deserializer);

    ValueDecoder decodeInline(SerialDescriptor descriptor);
    ElementReader beginStructure(SerialDescriptor descriptor);
}
