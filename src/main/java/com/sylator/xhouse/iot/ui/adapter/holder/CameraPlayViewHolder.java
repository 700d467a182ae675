/*
 * Builds one camera-playback row: the constructor looks up the row's buttons, labels, icons and
 * the MultiWinLayout play window by id and keeps them in public fields for the binding code to
 * fill. It registers the holder as click listener on the control buttons, the quality and fluency
 * labels, several icons, an img_next view and the whole row. onClick forwards the tapped view and
 * the row position to the ItemClickListener, which tells controls apart by the view it receives.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.xm.ui.media.MultiWinLayout;

/**
 * Function: 监控播放，每个item对应一个视频播放窗口
 */

public final class CameraPlayViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    /**
     * Public so the adapter can set text, images and visibility directly; fields such as tv_name,
     * tv_rate, ll_top and playWndLayout get no click listener here.
     */
    public Button btn_up, btn_down, btn_stop, btn_single;
    public TextView tv_name, tv_status, tv_no;
    public LinearLayout ll_camera;
    public MultiWinLayout playWndLayout;
    public ImageView img_camera, imbg, img_talking;
    public ImageView tvLookPeople, img_voice_top;
    public ImageView img_sound_f, img_light, img_screenshot_top, img_record_top;
    public TextView tv_fluency_f, tv_rate;
    public LinearLayout layout_group_item;
    public TextView tv_video_quality1, tv_video_quality2, tv_video_quality3;
    public ImageView img_defultcaput;
    public View ll_top;
    public View view1;

    /**
     * Receives every click from this row and must be non-null, since onClick calls it without a
     * check.
     */
    private ItemClickListener mListener;

    /**
     * VhView的构造方法
     */
    public CameraPlayViewHolder(View itemView, ItemClickListener listener) {
        // Each lookup assumes the inflated row holds that id with the cast type; a missing id
        // gives null and the setOnClickListener calls below then throw.
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_no = (TextView) itemView.findViewById(R.id.tv_no);

        img_camera = (ImageView) itemView.findViewById(R.id.img_camera);//chinese:摄像头图标
        img_defultcaput = (ImageView) itemView.findViewById(R.id.img_defultcaput);

        btn_single = (Button) itemView.findViewById(R.id.btn_single);
        view1 = itemView.findViewById(R.id.view1);
        btn_up = (Button) itemView.findViewById(R.id.btn_up);//chinese:上翻按钮
        btn_down = (Button) itemView.findViewById(R.id.btn_down);//chinese:下翻按钮
        btn_stop = (Button) itemView.findViewById(R.id.btn_stop);//chinese:停止按钮

        btn_up.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        btn_stop.setOnClickListener(this);
        btn_single.setOnClickListener(this);
        // img_next is wired for clicks but not stored, so its only effect here is the callback
        // carrying that view.
        itemView.findViewById(R.id.img_next).setOnClickListener(this);
        ll_camera = (LinearLayout) itemView.findViewById(R.id.ll_camera);//chinese:摄像头功能按钮布局
        playWndLayout = (MultiWinLayout) itemView.findViewById(R.id.layoutPlayWnd);
        tv_fluency_f = (TextView) itemView.findViewById(R.id.tv_fluency_f);//chinese:流畅按钮
        layout_group_item = (LinearLayout) itemView.findViewById(R.id.layout_group_item);
        tv_video_quality1 = (TextView) itemView.findViewById(R.id.tv_video_quality1);
        tv_video_quality2 = (TextView) itemView.findViewById(R.id.tv_video_quality2);
        tv_video_quality3 = (TextView) itemView.findViewById(R.id.tv_video_quality3);

        img_light = (ImageView) itemView.findViewById(R.id.img_light);//chinese:灯光按钮

        imbg = (ImageView) itemView.findViewById(R.id.img_bg);
        img_talking = (ImageView) itemView.findViewById(R.id.img_talking);
        tvLookPeople = (ImageView) itemView.findViewById(R.id.tv_look_people);
        img_sound_f = (ImageView) itemView.findViewById(R.id.img_sound_f);//chinese:声音按钮

        img_record_top = (ImageView) itemView.findViewById(R.id.img_record_top);
        img_screenshot_top = (ImageView) itemView.findViewById(R.id.img_screenshot_top);
        img_voice_top = (ImageView) itemView.findViewById(R.id.img_voice_top);
        ll_top = itemView.findViewById(R.id.ll_top);
        tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);

        tv_fluency_f.setOnClickListener(this);
        tv_video_quality1.setOnClickListener(this);
        tv_video_quality2.setOnClickListener(this);
        tv_video_quality3.setOnClickListener(this);
        img_screenshot_top.setOnClickListener(this);
        img_record_top.setOnClickListener(this);
        img_sound_f.setOnClickListener(this);
        img_light.setOnClickListener(this);
        img_camera.setOnClickListener(this);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on a child with its own listener is consumed by that child, so the row listener
        // fires only outside them; getLayoutPosition() can be RecyclerView.NO_POSITION when the
        // row is not laid out.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
