/*
 * Mutable holder that pairs a media index id with a file path and an Android Uri. The constructor
 * sets all three fields, and each field also has a plain getter and setter besides being public.
 */
package com.manager.path;

import android.net.Uri;

public class MediaPathBean {

    public Uri uri;
    public long id;
    public String path;

    /**
     *
     * @param id    媒体索引id
     * @param path  文件路径
     * @param uri
     */
    public MediaPathBean(long id, String path, Uri  uri) {
        this.id = id;
        this.path = path;
        this.uri = uri;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
