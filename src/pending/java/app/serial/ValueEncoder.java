/*
 * Interface for writing single values, the write-side counterpart of ValueDecoder; composite
 * values start with beginStructure, which returns a t_2.
 */
package app.serial;

import app.serialization.AccessToken;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.t_2;

public interface ValueEncoder {
    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeChar(char value);

    void encodeString(String value);

    void encodeSerializableValue(AccessToken serializer, Object value);

    /**
     * Returns an encoder for one inline value.
     */
    ValueEncoder encodeInline(SerialDescriptor descriptor);

    t_2 beginStructure(SerialDescriptor descriptor);
    /**
     * Takes no descriptor and sits on the encoder itself, unlike ElementReader.endStructure.
     */
    void endStructure();
}
