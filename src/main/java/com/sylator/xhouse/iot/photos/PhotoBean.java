/*
 * Serializable group of photos: a time value, an id and the PhotoItem list shown under it;
 * toString prints time, id and path_list but leaves out time_long.
 */
package com.sylator.xhouse.iot.photos;

import java.io.Serializable;
import java.util.List;

public class PhotoBean implements Serializable
{
    public String time;
    public String time_long;
    public String id;
    public List<PhotoItem> path_list;

    @Override
    public String toString() {
        return "PhotoBean{time='" + this.time + '\'' + ", id='" + this.id + '\'' + ", path_list=" + this.path_list + '}';
    }
}
