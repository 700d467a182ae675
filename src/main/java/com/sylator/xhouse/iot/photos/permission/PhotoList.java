/*
 * Serializable wrapper around a public list of PhotoBean objects.
 */
package com.sylator.xhouse.iot.photos.permission;

import com.sylator.xhouse.iot.photos.PhotoBean;

import java.io.Serializable;
import java.util.List;

public class PhotoList implements Serializable{
    public List<PhotoBean> list;
}
