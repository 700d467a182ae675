/*
 * Wraps a loading dialog whose body holds an animation view supplied by an IAnimController and an
 * optional prompt text. The constructor builds the dialog and sets its width as a fraction of the
 * screen width. getInstance caches one instance in the static field and rebuilds it when the
 * context changes, while getNewInstance returns an uncached one. embedAnimation picks the
 * controller, show adds its view to the loading layout and starts it, and dismiss or destroy stop
 * it before dismissing. After destroy, or after construction with a null context, dialog is null
 * and the guarded methods return without effect.
 */
package com.xm.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

/**
 * 自定义加载框可动画
 */
@SuppressLint("NewApi")
public class LoadingDialog implements ILoadingDlg {
	public static LoadingDialog instance;
	public Dialog dialog;
	public FrameLayout loadingLayout; // 加载动画布局
	public View loadingView; // 对话框内容视图
	public TextView promptView; // 加载文本提示
	public IAnimController animController; // 动画事件管理器
    public DisplayMetrics metrics;
	
	public LoadingDialog(Context context, float windowWidthRatio) {
	    // With a null context every field stays null.
	    if (context == null) {
	        return;
	    }
		dialog = new Dialog(context, R.style.custom_dialog);
		loadingView = LayoutInflater.from(context).inflate(R.layout.xm_ui_loading_dialog, null);
		loadingLayout = (FrameLayout) loadingView.findViewById(R.id.loadingLayout);
		promptView = (TextView) loadingView.findViewById(R.id.promptTV);
		// The minimum height is given in pixels.
		loadingLayout.setMinimumHeight(40);
		dialog.setContentView(loadingView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		
		// 设置窗口宽度
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The following cast requires context to be an Activity.
        metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// With the default ratio 0.4 on a 1080-pixel-wide screen, the width is (int)(1080 * 0.4) =
		// 432 pixels.
		lp.width = (int) (metrics.widthPixels * windowWidthRatio);
		dialogWindow.setAttributes(lp);
	}

	/* 获取实例 */
	public static LoadingDialog getInstance(Context context) {
		return getInstance(context, 0.4f);
	}
	
	/**
	 * 获取实例，设置窗口宽度比例
	 * @param windowWidthRatio 窗口宽度比例
	 */
	public static LoadingDialog getInstance(Context context, float windowWidthRatio) {
		// Zero or negative ratios fall back to 0.4. A positive ratio is ignored when the cached
		// instance already matches the context, so the first width stays.
		if (windowWidthRatio <= 0) {
			windowWidthRatio = 0.4f;
		}
		try {
			if (instance == null) {
				instance = new LoadingDialog(context, windowWidthRatio);
	        } else {
	            // The dialog's context wraps the one given to the constructor, so its base context
	            // is compared. A different context destroys the old instance before a new one is
	            // built.
	            if (!((ContextWrapper) instance.getDialog().getContext()).getBaseContext().equals(context)) {
	                instance.destroy();
	                instance = new LoadingDialog(context, windowWidthRatio);
	            }
	        }
		} catch (Exception e) {
			// Reached for example when the cached instance was built with a null context and
			// getDialog() returns null; a fresh instance is then built.
			e.printStackTrace();
			instance = new LoadingDialog(context, windowWidthRatio);
		}
		
		return instance;
	}

    /**
     * 返回一个新实例
     */
    public static LoadingDialog getNewInstance(Context context) {
        try {
            // Not stored in instance, so isSameDialog does not see it. null is returned only if
            // the constructor throws.
            LoadingDialog dlg = new LoadingDialog(context, 0.4f);
            return dlg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 返回静态实例与context是否同一个
     */
    public static boolean isSameDialog(Context context) {
        if (instance != null) {
            if (((ContextWrapper) instance.getDialog().getContext()).getBaseContext().equals(context)) {
                return true;
            }
        }
        return false;
    }

	/* 销毁实例 */
    @Override
    public void destroy() {
        try {
            // The animation is stopped only when the dialog is showing. dialog is then nulled, so
            // later guarded calls on this object do nothing.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    if (animController != null) {
                        animController.stopAnim(); // 停止动画
                    }
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the static cache even when called on an instance that is not the cached one, such
        // as one from getNewInstance.
        instance = null;
    }

	/* 消失对话框 */
	@Override
	public void dismiss() {
		if (dialog == null) {
			return;
		}
		
		try {
			if (animController != null) {
				animController.stopAnim(); // 停止动画
			}
	        dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置是否用户可按返回键取消对话框
	 * 
	 * @param cancelable true：按返回键可取消；false：按返回键不可取消；
	 */
	 @Override
	 public void setCancelable(boolean cancelable) {
		if (dialog == null) {
			return;
		}
	     dialog.setCancelable(cancelable);
	 }
	
	/**
	 * 设置是否用户可点击加载框外取消对话框
	 * 
	 * @param canceled true：点击加载框外可取消；false：点击加载框外不可取消；
	 */
	@Override
	public void setCanceledOnTouchOutside(boolean canceled) {
		if (dialog == null) {
			return;
		}
	    dialog.setCanceledOnTouchOutside(canceled);
	}

	/**
	 * 嵌入加载动画
	 * 
	 * @param animController 动画管理者接口
	 */
	@Override
	public void embedAnimation(IAnimController animController) {
		if (animController == null) {
			return;
		}
		
		// If both controllers supply views whose classes share a simple name, the current
		// controller is kept and the new one dropped. For example, two controllers whose views are
		// both of a class named ProgressView keep the first.
		if (this.animController != null) {
			View currentView = animController.getLoadingView();
			View lastView = this.animController.getLoadingView();
			if (lastView != null && currentView != null) {
				if (currentView.getClass().getSimpleName().equals(
						lastView.getClass().getSimpleName())) {
					return;
				}
			}
		}
		this.animController = animController;
	}

	@Override
	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * 设置提示文本颜色
	 */
    public void setPromptTextColor(int promptTextColor) {
		promptView.setTextColor(promptTextColor);
	}

	/**
	 * 对话框是否在显示
	 */
	 public boolean isShowing() {
	    return dialog != null && dialog.isShowing();
	    }

	 /* 显示对话框 */
	 @Override
	 public void show() {
	     if (dialog == null) {
	         return;
	     }
	     
         try {
             if (animController != null) {
                 View animView = animController.getLoadingView();
                 if (animView != null) { // 加载动画视图非空
                     // Adds the animation view only into an empty layout; unlike show(String), it
                     // does not replace a view already there.
                     if (loadingLayout.getChildCount() == 0) {
                         loadingLayout.addView(animView);
                     }
                 }
                 animController.startAnim(); // 开始动画
             }
             // Resets the text and its visibility, so a prompt hidden by show(String) is shown
             // again.
             promptView.setText(R.string.waiting); // 等待文本
             promptView.setVisibility(View.VISIBLE);
             dialog.show();
         } catch (Exception e) {
             e.printStackTrace();
         }
	 }
	 
    /**
     * 显示加载对话框，可设置提示文本
     * @param prompt 加载提示文本
     */
	 @Override
	 public void show(String prompt) {
	     try {
	         if (animController != null) {
	             View animView = animController.getLoadingView();
	             if (animView != null) { // 加载动画视图非空
	                 if (loadingLayout.getChildCount() == 0) {
	                     loadingLayout.addView(animView);
	                 } else {
	                     if (!animView.equals(loadingLayout.getChildAt(0))) {
	                         loadingLayout.removeAllViews();
	                         loadingLayout.addView(animView);
	                     }
	                 }
	             }
	             animController.startAnim(); // 开始动画
	         }
	         
	         // Blank prompts, such as "   " which trims to empty, hide the prompt view instead of
	         // falling back to the waiting text.
	         if (prompt != null && prompt.length() > 0 && !prompt.trim().equals("") && promptView != null) {
	             promptView.setText(prompt); // 等待文本
	             promptView.setVisibility(View.VISIBLE);
	         } else {
	             promptView.setVisibility(View.GONE);
	         }
	         
	         dialog.show();
	     } catch (Exception e) {
	        e.printStackTrace();
	     }
    }
}
