/*
 * Shows one of two password fragments in a single container and lets the user switch between them
 * with two tab TextViews. onCreate removes fragments left in the container by an earlier instance,
 * adds the limited-password fragment and marks its tab as selected by disabling it. A tap on
 * either tab flips the two tabs' enabled states and calls switchFragment, which hides the current
 * fragment and then adds or shows the requested one, recording it in mContent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.fragment.LimitedPasswordFragment;
import com.sylator.xhouse.iot.ui.fragment.SinglePasswordFragment;

/**
 * 临时密码
 */
public class LockGeneratePasswordActivity extends BaseActivity {

    private FrameLayout flContainer;
    private TextView tvLimitedPassword;
    private TextView tvSinglePassword;

    private LimitedPasswordFragment mLimiteFragment;
    private SinglePasswordFragment mSingleFragment;
    /**
     * Fragment currently visible in fl_container. It is set in onCreate and in switchFragment, and
     * switchFragment hides it, so it must point at a fragment already added to the container.
     */
    private Fragment mContent;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_generate_password);

        flContainer = (FrameLayout) findViewById(R.id.fl_container);
        tvLimitedPassword = (TextView) findViewById(R.id.tv_limited_password);
        tvSinglePassword = (TextView) findViewById(R.id.tv_single_password);

        mLimiteFragment = new LimitedPasswordFragment();
        mSingleFragment = new SinglePasswordFragment();
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        // Fragments restored into the container after recreation are replaced by the new instances.
        for (Fragment restored : mFragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_container) {
                mTransaction.remove(restored);
            }
        }
        mTransaction.add(R.id.fl_container, mLimiteFragment);
        mTransaction.commit();
        mContent = mLimiteFragment;
        // A disabled tab marks the selected one. The limited tab starts selected, so the single
        // tab is enabled so that it can take a tap.
        if (tvLimitedPassword.isEnabled()) {
            tvLimitedPassword.setEnabled(false);
            tvSinglePassword.setEnabled(true);
        }

        int[] ids = {R.id.title_btn_back, R.id.tv_limited_password, R.id.tv_single_password};
        for (int id : ids) {
            // Each of the three views gets its own listener, and onViewClicked handles exactly
            // these three ids.
            findViewById(id).setOnClickListener(new ViewClickListener(this, 0x11));
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_btn_back) {
            this.finish();
        } else if (view.getId() == R.id.tv_limited_password) {
            // The states are only flipped when this tab is not already selected, so repeated taps
            // leave the pair unchanged. switchFragment then does nothing, because the fragment is
            // already mContent.
            if (tvLimitedPassword.isEnabled()) {
                tvLimitedPassword.setEnabled(false);
                tvSinglePassword.setEnabled(true);
            }
            switchFragment(mLimiteFragment);
        } else if (view.getId() == R.id.tv_single_password) {
            if (tvSinglePassword.isEnabled()) {
                tvLimitedPassword.setEnabled(true);
                tvSinglePassword.setEnabled(false);
            }
            switchFragment(mSingleFragment);
        }
    }

    /**
     * 碎片管理器
     *
     * @param mContent 需要管理的碎片
     */
    public final void switchFragment(Fragment mContent) {

        // Asking for the fragment already shown commits no transaction. For example, starting on
        // the limited tab, a first tap on single hides limited and adds single. A later tap on
        // limited only hides single and shows limited, so neither fragment is recreated.
        if (this.mContent != mContent) {
            mFragmentManager = getSupportFragmentManager();
            //开启事务
            mTransaction = mFragmentManager.beginTransaction();
            if (!mContent.isAdded()) {    //若碎片不存在则先进行隐藏
                //this.mContent -- 现在被隐藏的碎片
                //mContent -- 准备显示的碎片
                //隐藏当前碎片
                mTransaction.hide(this.mContent);
                //添加新fragment
                mTransaction.add(R.id.fl_container, mContent);
                //提交事务
                mTransaction.commit();
            } else {
                mTransaction.hide(this.mContent);
                //显示新的fragment
                mTransaction.show(mContent);
                //提交事务
                mTransaction.commit();
            }
            this.mContent = mContent;     //换
        }
    }
}
