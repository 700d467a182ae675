/*
 * Handles the buttons of the delete confirmation dialog. Cancel only dismisses it. OK runs three
 * passes over the shared photo list: it deletes the file of each item whose ischoose is 2 and
 * removes it from its group, drops groups left with a null or empty path_list, and resets every
 * remaining item's ischoose to 0. It then hides the bottom bar and select-all label, leaves choose
 * mode and redraws the list.
 */
package com.sylator.xhouse.iot.photos;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DeleteDialogListener implements DeviceSetDialog.DialogListener {
    final PhotoActivity activity;

    public DeleteDialogListener(final PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final EditText editText = (EditText)activity.mSetDialog.findViewById(R.id.dialog_edt_name);
        final int id = view.getId();
        if (id == R.id.dialog_cancel) {
            activity.mSetDialog.dismiss();
        }
        else if (id == R.id.dialog_ok) {
            activity.ischoose = false;
            for(int i=0;i<PhotoActivity.getPhotoList().size();i++)
            {
                // An Iterator is used so items can be removed from path_list while walking it;
                // removing by index inside an indexed loop would skip the element after each
                // removal.
                final Iterator<PhotoItem> iterator = PhotoActivity.getPhotoList().get(i).path_list.iterator();
                while(iterator.hasNext())
                {
                    final PhotoItem photoItem=iterator.next();
                    // Only items at 2 are deleted; the value 1 that PhotoLongClickListener gives
                    // every item on entering choose mode is left alone.
                    if(photoItem.ischoose==2)
                    {
                        final File file = new File(photoItem.path);
                        file.delete();
                        iterator.remove();
                    }
                }
            }
            // This pass runs after the deletions, so a group whose last photo was just deleted is
            // removed as well.
            final Iterator<PhotoBean> iterator2 = PhotoActivity.getPhotoList().iterator();
            while (iterator2.hasNext()) {
                final List<PhotoItem> path_list = iterator2.next().path_list;
                if (path_list != null && path_list.size() != 0) {
                    continue;
                }
                iterator2.remove();
            }
            // Pass two has removed groups with a null path_list, so this loop can call
            // path_list.size() directly.
            for(int i=0;i<PhotoActivity.getPhotoList().size();i++)
            {
                for(int j=0;j<PhotoActivity.getPhotoList().get(i).path_list.size();j++)
                {
                    PhotoActivity.getPhotoList().get(i).path_list.get(j).ischoose=0;
                }
            }
            activity.adapter.notifyDataSetChanged();
            activity.ll_bottom.setVisibility(View.GONE);
            activity.tv_choose_all.setVisibility(View.GONE);
            activity.mSetDialog.dismiss();
        }
    }
}
