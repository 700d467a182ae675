package com.xm.ui.widget.XImages;

/**
 * 文件的缩略图
 */
public interface IOnFileThumbnail {

    /**
     * @return 文件缩略图的路径
     */
    String Thumbnail(String path);
}
