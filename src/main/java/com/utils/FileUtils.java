/*
 * Static helpers on java.io.File for deleting, checking, sizing and copying files and directory
 * trees. The path-taking checks give false or 0 for a null path instead of throwing.
 */
package com.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 删除文件，或目录及其中所有内容
     */
    public static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so a file skips the loop; children go first
        // because a directory can be deleted only once empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        // The result of delete is ignored, so a failure on one entry does not stop the rest of the
        // tree and is not reported.
        file.delete();
    }

    public static boolean deleteFile(File file) {
        // Only plain files: a directory gives false and is left in place.
        return file != null && file.isFile() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean isFileExist(String path) {
        // True only for a plain file, whereas isFileOrDirExists also accepts a directory.
        return path != null && new File(path).isFile();
    }

    public static boolean isFileOrDirExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 文件大小，或目录中所有文件大小之和（字节）
     */
    public static long getFileOrFilesSize(String path) {
        return path == null ? 0 : getSize(new File(path));
    }

    public static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            // A file gives its length and a directory sums its tree: a folder holding 100- and
            // 250-byte files and a subfolder with a 50-byte file gives 400.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Copies a file, making the target's directory when missing.
     */
    public static boolean copyFile(String srcPath, String targetPath) {
        File target = new File(targetPath);
        File parent = target.getParentFile();
        // The mkdirs result is not checked; if the directory cannot be made, opening the output
        // fails and false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even on failure; an existing target file is
        // overwritten.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at end of file.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
