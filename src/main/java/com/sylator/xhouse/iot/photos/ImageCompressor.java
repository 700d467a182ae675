/*
 * Turns an image Uri into a JPEG file in the app cache directory, sized to 100 KB or less where
 * quality and resizing allow. compressImageFromUri runs three steps in order. decodeBitmapFromUri
 * decodes a downsampled bitmap, compressToTargetSize re-encodes it at falling JPEG quality and
 * shrinks it if needed, and saveBitmapToFile writes the bytes out. One ByteArrayOutputStream
 * passes from the second step to the third, so the file holds exactly the bytes whose size was
 * checked. Each method logs the reason and returns null on failure.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import format.LogFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片压缩工具类
 * 功能：将图片压缩到 100KB 以内
 * 输入：Context 和图片 Uri
 * 输出：压缩后的图片文件路径
 */
public abstract class ImageCompressor {

    private static final String TAG = "AppUtilImage";

    /**
     * 从 Uri 读取图片并压缩到 100KB 以内
     *
     * @param context  上下文
     * @param imageUri 图片的 Uri
     * @return 压缩后的图片文件绝对路径，失败返回 null
     */
    public static String compressImageFromUri(Context context, Uri imageUri) {
        File outputDir = context.getCacheDir(); // 使用应用缓存目录
        String outputFileName = "compressed_" + System.currentTimeMillis() + ".jpg";
        Log.e(TAG, "compressImageFromUri start");
        if (imageUri == null) {
            Log.e(TAG, "compressImageFromUri: context or uri is null");
            return null;
        }

        try {
            // Step 1: 从 Uri 读取原始图片
            Log.e(TAG, "Step 1: Reading bitmap from URI");
            Bitmap originalBitmap = decodeBitmapFromUri(context, imageUri);
            if (originalBitmap == null) {
                Log.e(TAG, "compressImageFromUri: failed to decode bitmap from URI");
                return null;
            }

            Log.e(TAG, "Original bitmap size: " + originalBitmap.getWidth() + "x" + originalBitmap.getHeight());
            // Sizes are compared in whole kilobytes rounded down. Any output up to 103,423 bytes
            // (101 × 1024 − 1) therefore counts as within 100 KB.
            int MAX_SIZE_KB = 100;
            // Step 2: 压缩到目标大小
            Log.e(TAG, "Step 2: Compressing image to " + MAX_SIZE_KB + " KB");
            ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
            Bitmap compressedBitmap = compressToTargetSize(originalBitmap, MAX_SIZE_KB, jpegBytes);
            if (compressedBitmap == null) {
                Log.e(TAG, "compressImageFromUri: compression failed");
                originalBitmap.recycle();
                return null;
            }

            // 回收原始 bitmap 释放内存
            if (!originalBitmap.isRecycled()) {
                // compressToTargetSize recycles the original itself when it has to resize, which
                // is why the check above is needed.
                originalBitmap.recycle();
            }

            // Step 3: 保存压缩后的图片
            Log.e(TAG, "Step 3: Saving compressed image");
            // The file gets the JPEG bytes that met the limit, not a new encoding of the decoded
            // result.
            String savedFilePath = saveBitmapToFile(compressedBitmap, jpegBytes, outputDir, outputFileName);

            // 回收压缩后的 bitmap
            if (!compressedBitmap.isRecycled()) {
                // The returned bitmap serves only as a success signal and for the recycled check
                // in saveBitmapToFile, so it is freed once the file is written.
                compressedBitmap.recycle();
            }

            if (savedFilePath != null) {
                // 验证最终文件大小
                File finalFile = new File(savedFilePath);
                Log.e(TAG, "compressImageFromUri success: " + savedFilePath);
                // The final size is only logged, and a file still above the limit is returned like
                // any other.
                Log.e(TAG, "Output file size: " + finalFile.length() + " bytes (" + (finalFile.length() / 1024) + " KB)");
            } else {
                Log.e(TAG, "compressImageFromUri: failed to save file");
            }

            return savedFilePath;

        } catch (Exception e) {
            Log.e(TAG, "compressImageFromUri exception", e);
            return null;
        }
    }

    /**
     * 先降低质量、必要时缩小尺寸，把图片压缩到目标大小以内
     *
     * @param originalBitmap 原始 Bitmap
     * @param maxSizeKB      目标大小上限（KB）
     * @param byteBuffer     收到最终的 JPEG 数据
     * @return 压缩后的 Bitmap
     */
    public static Bitmap compressToTargetSize(Bitmap originalBitmap, int maxSizeKB, ByteArrayOutputStream byteBuffer) {
        // A recycled bitmap cannot be encoded, so null is returned and the caller treats it as a
        // failed compression.
        if (originalBitmap.isRecycled()) {
            return null;
        }

        Log.e(TAG, "compressToTargetSize: start, original: " + originalBitmap.getWidth() + "x" + originalBitmap.getHeight());

        // 第一次：使用高质量压缩
        int quality = 90;
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteBuffer);
        int fileSize = byteBuffer.toByteArray().length / 1024;
        int currentQuality = quality;

        Log.e(TAG, "compressToTargetSize: quality " + quality + " -> " + fileSize + " KB");

        // 逐步降低质量直到满足大小要求
        while (fileSize > maxSizeKB && currentQuality > 10) {
            // After 90, qualities 80, 70, and so on down to 10 are tried in turn, so there are at
            // most nine encodings. Resetting first keeps only the latest encoding in the buffer
            // and in fileSize.
            byteBuffer.reset();
            currentQuality -= 10;
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, byteBuffer);
            fileSize = byteBuffer.toByteArray().length / 1024;
            Log.e(TAG, "compressToTargetSize: quality " + currentQuality + " -> " + fileSize + " KB");
        }

        // 如果质量压缩后仍然超过目标大小，则进行尺寸裁剪
        if (fileSize > maxSizeKB) {
            Log.e(TAG, "compressToTargetSize: need to resize");
            // 计算需要缩放的比例（乘以 0.85 留出裕量）
            float scaleFactor = (float) Math.sqrt((double) maxSizeKB / fileSize) * 0.85f;

            // Both sides are multiplied by the factor, so the pixel count scales by maxSizeKB /
            // fileSize × 0.7225. Example: 400 KB at quality 10 gives sqrt(100 / 400) × 0.85 =
            // 0.425, which turns 1920x1080 into 816x459. Here fileSize is at least maxSizeKB + 1,
            // so the division is never by zero.
            int newWidth = (int) (originalBitmap.getWidth() * scaleFactor);
            int newHeight = (int) (originalBitmap.getHeight() * scaleFactor);

            Log.e(TAG, "compressToTargetSize: resizing to " + newWidth + "x" + newHeight);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

            // 回收原始 bitmap
            if (!originalBitmap.isRecycled()) {
                // The caller's bitmap is recycled here, so after a resize it can no longer be
                // drawn or encoded.
                originalBitmap.recycle();
            }

            // 再次压缩质量
            byteBuffer.reset();
            // Quality restarts at 80 for the scaled bitmap and again steps down by 10. There is no
            // second resize, so if quality 10 still exceeds the limit, those bytes are kept.
            currentQuality = 80;
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, byteBuffer);
            fileSize = byteBuffer.toByteArray().length / 1024;

            // 如果还是超过，继续降低质量
            while (fileSize > maxSizeKB && currentQuality > 10) {
                byteBuffer.reset();
                currentQuality -= 10;
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, byteBuffer);
                fileSize = byteBuffer.toByteArray().length / 1024;
                Log.e(TAG, "compressToTargetSize: after resize, quality " + currentQuality + " -> " + fileSize + " KB");
            }
        }

        int length = byteBuffer.toByteArray().length;
        Log.e(TAG, LogFormatter.newBuilder(length, "compressToTargetSize: final size: ", " bytes (").append(length / 1024).append(" KB)").toString());

        // 从压缩后的字节数组重新生成 Bitmap
        Bitmap resultBitmap = BitmapFactory.decodeStream(
                new ByteArrayInputStream(byteBuffer.toByteArray()), null, null);

        try {
            // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable for
            // saveBitmapToFile afterwards.
            byteBuffer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bitmap decoded from the final bytes is returned. If those bytes cannot be decoded,
        // the result is null and compressImageFromUri reports a compression failure.
        return resultBitmap;
    }

    /**
     * 从 Uri 解码 Bitmap
     */
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        try {
            // 先获取图片尺寸，避免 OOM
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
            // consumes the stream, which is why the stream is reopened for the real decode below.
            options.inJustDecodeBounds = true;

            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                Log.e(TAG, "decodeBitmapFromUri: openInputStream returned null");
                return null;
            }

            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // 计算合适的采样率
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            // 目标尺寸不超过 1920x1080
            int maxWidth = 1920;
            int maxHeight = 1080;
            int sampleSize = 1;

            // The loop picks the largest power of two not above the ratio, or 1. Example: 4000x3000
            // gives min(2, 3) = 2, so sampleSize is 2.
            if (imageWidth > maxWidth || imageHeight > maxHeight) {
                // The rounded ratios are compared and the smaller one wins, so an image large on
                // only one side is not downsampled: 4000x1000 gives min(2, 1) = 1. A ratio that
                // rounds to 0, as with 2000x500, also ends as 1, because the power-of-two loop
                // starts at 1.
                sampleSize = Math.min(
                        Math.round((float) imageWidth / maxWidth),
                        Math.round((float) imageHeight / maxHeight)
                );
                // 确保 sampleSize 满足 2 的幂次要求
                int powerOfTwo = 1;
                while (powerOfTwo * 2 <= sampleSize) {
                    powerOfTwo *= 2;
                }
                sampleSize = powerOfTwo;
            }

            options.inJustDecodeBounds = false;
            // A sample size of N keeps about one pixel in N along each side, so 2 turns 4000x3000
            // into about 2000x1500.
            options.inSampleSize = sampleSize;

            Log.e(TAG, "decodeBitmapFromUri: sample size = " + sampleSize);

            // 重新打开流，解码图片
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            return bitmap;

        } catch (Exception e) {
            Log.e(TAG, "decodeBitmapFromUri exception", e);
            return null;
        }
    }

    /**
     * 将 Bitmap 保存为文件
     *
     * @param bitmap            要保存的 Bitmap
     * @param jpegBytes         bitmap 压缩好的 JPEG 数据，原样写入文件
     * @param outputDirectory   输出目录
     * @param outputFileName    输出文件名
     * @return 保存后的文件绝对路径，失败返回 null
     */
    public static String saveBitmapToFile(Bitmap bitmap, ByteArrayOutputStream jpegBytes, File outputDirectory, String outputFileName) {
        // The bitmap is not encoded here. It is only checked for being recycled, and the file
        // receives jpegBytes unchanged.
        if (bitmap.isRecycled()) {
            Log.e(TAG, "saveBitmapToFile: bitmap is null or recycled");
            return null;
        }

        try {
            // 确保目录存在
            if (!outputDirectory.exists()) {
                // The mkdirs result is only logged. If the directory still does not exist, opening
                // the output stream throws and null is returned.
                boolean created = outputDirectory.mkdirs();
                Log.e(TAG, "saveBitmapToFile: create directory: " + created);
            }

            File outputFile = new File(outputDirectory, outputFileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {

                // 写入已压缩的 JPEG 数据
                jpegBytes.writeTo(fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }

            Log.e(TAG, "saveBitmapToFile: saved to " + outputFile.getAbsolutePath());
            return outputFile.getAbsolutePath();

        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToFile exception", e);
            return null;
        }
    }
}
