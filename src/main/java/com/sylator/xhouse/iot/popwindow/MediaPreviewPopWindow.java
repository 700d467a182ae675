/*
 * Shows one remote media item full screen in a popup, either as a playing video or as a still
 * image, chosen by the file type that its URL's extension implies. The constructor inflates the
 * layout, sizes the popup to fill the window, and makes it focusable and closable by an outside
 * touch. It then fills either the player view or the image view and hides the other. Tapping the
 * image, the backdrop item or the cancel icon closes it.
 */
package com.sylator.xhouse.iot.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.List;


public final class MediaPreviewPopWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private Gson mGson;
    private WindowManager windowManager;
    private View contentView;
    private VoideModePopWindow mSpinerPopWindow;
    PopShowImageUrlView1$OnItemClick onclick;
    @SuppressLint("WrongConstant")
    public MediaPreviewPopWindow(Context context, String mediaUrl) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.image_detailfb1, null);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);
        PlayerView videoView = (PlayerView) contentView.findViewById(R.id.video_view);
        ImageView img_canel = (ImageView) contentView.findViewById(R.id.img_canel);
        View rl_item = contentView.findViewById(R.id.rl_item);
        rl_item.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();

        ColorDrawable dw = new ColorDrawable(0);
        imageView.setOnClickListener(this);
        img_canel.setOnClickListener(this);
        // The popup is given a background drawable so that setOutsideTouchable takes effect and a
        // tap past the content dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        // 视频文件
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(mediaUrl);
        // The extension is looked up lowercased, so a URL ending in clip.MP4 gives extension MP4,
        // then mimeType video/mp4, and takes the video branch. A URL with no extension or an
        // unknown one leaves mimeType null and is shown as an image.
        String mimeType = null;
        if (fileExtension != null && !fileExtension.isEmpty()) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        boolean videoFile = mimeType != null && mimeType.startsWith("video/");
        Log.e("videoFile", videoFile+"");
        if (videoFile){
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // 创建播放器
            ExoPlayer exoPlayer = new ExoPlayer.Builder(mContext).build();
            videoView.setPlayer(exoPlayer);
            //传入播放的视频url
            Uri videoUri = Uri.parse(mediaUrl);
            // 组装媒体信息并准备播放
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUri));
            // prepare loads asynchronously and play only marks playback to begin once ready, so
            // the constructor returns before any video data arrives.
            exoPlayer.prepare();
            exoPlayer.play();
            // However the popup closes, the player stops and lets its decoder go.
            setOnDismissListener(exoPlayer::release);
        }else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Glide loads the URL asynchronously into the image view, so the popup may appear
            // before the picture does.
            Glide.with(mContext)
                    .load(mediaUrl)
                    .into(imageView);
        }

    }

    @Override
    public void onClick(View view) {
        // Each of the three clickable views just dismisses, which also fires the dismiss listener
        // that releases the video player when one was created.
        switch (view.getId()) {
            case R.id.image_view:
                dismiss();
                break;
            case R.id.rl_item:
                dismiss();
                break;
            case R.id.img_canel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
