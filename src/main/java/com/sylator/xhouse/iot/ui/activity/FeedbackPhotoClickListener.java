/*
 * Routes taps on the feedback image list. The "add" cell opens a bottom popup with camera, photo,
 * video and cancel buttons and dims the activity window, unless four images are already held. Any
 * other cell opens a preview of the image URL at the tapped position. Each popup button gets its
 * own listener, built with the activity and the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.MediaPreviewPopWindow;

/**
 * Item click handler for the feedback image list.
 * The "add" item opens a popup for camera/photo/video, any other item opens a MediaPreviewPopWindow.
 */
public final class FeedbackPhotoClickListener implements BaseQuickAdapter.OnItemClickListener {

    final FeedbackImageAdapter adapter;
    final FeedbackActivity activity;

    public FeedbackPhotoClickListener(FeedbackImageAdapter adapter, FeedbackActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Items are compared as strings against the literal "add", which marks the cell that adds
        // media.
        if ("add".equals(adapter.getItem(i))) {
            // With four URLs already held, a toast is shown and no popup opens.
            if (FeedbackActivity.getImageUrls(adapter.feedbackActivity).size() == 4) {
                adapter.feedbackActivity.showToastShort(adapter.feedbackActivity.getString(R.string.upload_pic_max_4));
                return;
            }
            FeedbackActivity activity = adapter.feedbackActivity;
            View viewShow = LayoutInflater.from(activity).inflate(R.layout.layout_pop_feedback, null);
            TextView btn_camera = viewShow.findViewById(R.id.btn_camera);
            TextView btn_photo = viewShow.findViewById(R.id.btn_photo);
            TextView btn_video = viewShow.findViewById(R.id.btn_video);
            TextView btn_cancel = viewShow.findViewById(R.id.btn_cancel);
            final PopupWindow popupWindow = new PopupWindow(viewShow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Paired with setOutsideTouchable so that touches outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            // The window's attribute object is changed to half alpha, and that same instance is
            // handed to the dismiss listener.
            final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.setOnDismissListener(new FeedbackPopupDismissListener2(activity, lp));

            btn_camera.setOnClickListener(new FeedbackPermissionClickListener(activity,popupWindow));
            btn_photo.setOnClickListener(new PopupDismissClickListener(activity, popupWindow));
            btn_video.setOnClickListener(new PhotoPermissionClickListener(activity, popupWindow));
            btn_cancel.setOnClickListener(new FeedbackPopupDismissListener(activity, popupWindow));
        } else {
            FeedbackActivity activity = adapter.feedbackActivity;
            // Position i indexes the URL list directly, so each non-"add" item must sit at the
            // same position as its URL; the preview drops below the title text.
            new MediaPreviewPopWindow(activity, FeedbackActivity.getImageUrls(activity).get(i)).showAsDropDown(activity.titleTvText, 0, 0);
        }
    }
}
