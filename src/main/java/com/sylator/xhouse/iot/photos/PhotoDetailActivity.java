/*
 * Pages through every photo and video in PhotoActivity's shared list, flattened across groups into
 * one pager. onCreate builds two parallel lists, one inflated page view and one PhotoItem per
 * entry. It also finds the flat index of the group and item passed in the intent. The pager
 * adapter fills a page when the page is instantiated: images are decoded from their path, and
 * videos start playing in a VideoView.
 */
package com.sylator.xhouse.iot.photos;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import photolist.PhotoListView;

public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {
    NoPreloadViewPager vp_photo;
    List<PhotoBean> mlist = new ArrayList<>();
    int position;
    int item_pos;
    List<View> images = new ArrayList<>();

    List<PhotoItem> dataList = new ArrayList<>();
    PhotoListView photo_list;
    int cur_item;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private Fragment mFragment;
    private FragmentManager mFragmentManager;
    private Fragment voideFragement;
    private Fragment imageFragement;


    private FragmentTransaction mTransaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        vp_photo = findViewById(R.id.vp_photo);
        mlist = PhotoActivity.getAllPhotos();


        position = getIntent().getIntExtra("position", 0);
        item_pos = getIntent().getIntExtra("item_pos", 0);

        int pos = 0;
        for (int i = 0; i < mlist.size(); i++) {
            // Items of earlier groups come first in the flat index. With groups of 3 and 2 items,
            // position 1 and item_pos 1 give cur_item 3 + 1 = 4. If no pair matches, cur_item
            // stays 0 and the pager opens on the first page.
            for (int j = 0; j < mlist.get(i).path_list.size(); j++) {

                // images and dataList grow together, so page N's view and its data share index N,
                // which instantiateItem relies on.
                images.add(getLayoutInflater().inflate(R.layout.image_detail, null));
                dataList.add(mlist.get(i).path_list.get(j));

                if (i == position && j == item_pos) {

                    cur_item = pos;
                }
                pos++;
            }

        }

        vp_photo.setAdapter(new MyViewPagerAdapter(images));
        vp_photo.setOffscreenPageLimit(0);
        vp_photo.setCurrentItem(cur_item);
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是页卡
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ImageView) mListViews.get(position).findViewById(R.id.imange_view)).setImageDrawable(null);
            // The image is cleared before removal so the page no longer holds its bitmap. The view
            // itself stays in mListViews and is reused if that page is instantiated again.
            container.removeView(mListViews.get(position));//删除页卡
        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = mListViews.get(position);//这个方法用来实例化页卡

            ImageView imageView = view.findViewById(R.id.imange_view);
            VideoView videoView = view.findViewById(R.id.video_view);
            if (dataList.get(position).type == 1) {
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // decodeFile is called without options, so the image is decoded at full size. A
                // null result leaves the view empty.
                imageView.setImageBitmap(BitmapFactory.decodeFile(dataList.get(position).path));
            } else if (dataList.get(position).type == 2) {
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                MediaController mController = new MediaController(PhotoDetailActivity.this);

                // With an empty path, the video view is shown but nothing is loaded or played.
                if (!TextUtils.isEmpty(dataList.get(position).path)) {
                    videoView.setVideoPath(dataList.get(position).path);
                    videoView.setMediaController(mController);
                    videoView.seekTo(0);
                    videoView.requestFocus();

                    videoView.start();
                }
            }

            container.addView(view);//添加页卡

            // The page view itself serves as the page key, which is why isViewFromObject compares
            // by identity.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
