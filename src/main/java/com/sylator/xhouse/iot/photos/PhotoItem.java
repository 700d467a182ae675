/*
 * One photo or video entry within a group. Type 1 is a photo whose grid bitmap is bitmap_img; type
 * 2 is a video shown by bitmap_first, with its duration read from path. For ischoose, 0 hides the
 * marker, and 1 and 2 show the two marker images that a tap toggles between.
 */
package com.sylator.xhouse.iot.photos;

import android.graphics.Bitmap;

import format.LogFormatter;

import java.io.Serializable;

public final class PhotoItem implements Serializable {

    public String path;
    public int ischoose;
    public int type;
    public String id;
    public Bitmap bitmap_img;
    public Bitmap bitmap_first;
    public String play_time;

    @Override
    public final String toString() {
        // The prefix is built here, and play_time and the closing "'}" are handed to
        // LogFormatter.finish.
        StringBuilder builder = new StringBuilder("PathBean{path='").append(this.path).append('\'').append(", ischoose=").append(this.ischoose).append(", type=").append(this.type).append(", id='").append(this.id).append('\'').append(", bitmap_img=").append(this.bitmap_img).append(", bitmap_first=").append(this.bitmap_first).append(", play_time='");
        return LogFormatter.finish(this.play_time, "'}", builder);
    }

}
