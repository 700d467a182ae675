/*
 * Runnable that loads every saved media group for the activity's file path, passing an empty
 * device and date. It replaces the shared photo list, collects the distinct item ids into
 * list_device_id for the device popup, and then refreshes the grid.
 */
package com.sylator.xhouse.iot.photos;

import com.facebook.appevents.iap.ValueAndMediaSteps;

import java.util.Map;

public final class PhotoListLoader implements Runnable {
    final PhotoActivity activity;

    public PhotoListLoader(final PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, "", "") != null) {
            PhotoActivity.getPhotoList().clear();
            PhotoActivity.getPhotoList().addAll(ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, "", ""));
            for(int i=0;i<PhotoActivity.getPhotoList().size();i++)
            {
                for(int j=0;j<PhotoActivity.getPhotoList().get(i).path_list.size();j++)
                {
                    // Each id is stored as both key and value, so repeats collapse. For example,
                    // ids A, B, A leave two keys and add two entries below.
                    activity.hash_device_id.put(PhotoActivity.getPhotoList().get(i).path_list.get(j).id,PhotoActivity.getPhotoList().get(i).path_list.get(j).id);
                }
            }
            for(Map.Entry<String,String> entry:activity.hash_device_id.entrySet())
            {
                activity.list_device_id.add(entry.getKey());
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
