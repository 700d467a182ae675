/*
 * Holds one embedded picture with its type, MIME type, description, size, depth, colour count and
 * bytes as a metadata entry. parse builds it from a ByteReader, while writeToParcel and the Parcel
 * constructor round-trip the same eight fields in one fixed order. writeTo passes only the type
 * and bytes to a DataWriter. equals and hashCode cover all eight fields, comparing the bytes by
 * content.
 */
package media.tags;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.ParcelableCreator;

import media.DataWriter;
import media.MediaMetadata;
import media.MetadataFormat;
import media.Util2;

import com.google.common.base.e_2;

import data.ByteReader;
import data.Constants;

import hashing.HashCodes;

import java.util.Arrays;

public final class PictureFrame implements MediaMetadata {
    public static final Parcelable.Creator<PictureFrame> CREATOR = new ParcelableCreator(6);
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int depth,
                        int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    /**
     * Reads in fixed order: type, a length-prefixed MIME string, a length-prefixed description,
     * width, height, depth, colors, then a length-prefixed byte block, each length being an int
     * read just before its data.
     */
    public static PictureFrame parse(ByteReader data) {
        int pictureType = data.readInt();
        String mimeType = Util2.normalizeMimeType(data.readString(data.readInt(), e_2.a));
        String description = data.readString(data.readInt(), e_2.c);
        int width = data.readInt();
        int height = data.readInt();
        int depth = data.readInt();
        int colors = data.readInt();
        int pictureDataLength = data.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        // The bytes fill the whole new array from offset 0.
        data.readBytes(0, pictureDataLength, pictureData);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        // Only the picture type and bytes reach the writer; MIME type, description and dimensions
        // are not written.
        dataWriter.setPictureData(this.pictureType, this.pictureData);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // Arrays.equals compares picture bytes by content, so two frames parsed from the same data
        // are equal even though their arrays differ.
        return this.pictureType == other.pictureType && this.mimeType.equals(other.mimeType) &&
                this.description.equals(other.description) && this.width == other.width &&
                this.height == other.height && this.depth == other.depth && this.colors == other.colors &&
                Arrays.equals(this.pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts from 527, which is 17 × 31, plus the type and folds each later field in with a
        // factor of 31, then adds the array's content hash, matching equals; for type 3 the seed
        // handed to combine is (527 + 3) × 31 = 16430.
        int result = ((((HashCodes.combine(HashCodes.combine((527 + this.pictureType) * 31, 31, this.mimeType), 31,
                this.description) + this.width) * 31 + this.height) * 31 + this.depth) * 31 + this.colors) * 31;
        return Arrays.hashCode(this.pictureData) + result;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public MetadataFormat getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pictureType);
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.depth);
        dest.writeInt(this.colors);
        dest.writeByteArray(this.pictureData);
    }

    public PictureFrame(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = in.readString();
        int sdkInt = Constants.sdkInt;
        this.mimeType = mimeType;
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.depth = in.readInt();
        this.colors = in.readInt();
        this.pictureData = in.createByteArray();
    }
}
