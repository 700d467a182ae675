/*
 * Turns a Button into an image button whose background swaps between a normal and a pressed
 * drawable. The two drawables come from styled attributes or from SetImages. drawableStateChanged
 * picks one on each state change.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 类功能描述：自定义Btn按钮
 */
public class XImageBtn extends Button {

	public Drawable normalDrawable = null;
	public Drawable pressedDrawable = null;

	@SuppressWarnings("ResourceType")
	public XImageBtn(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XImageBtn);
		
		// These are indices 1 and 2 of the styleable array. A missing pressed drawable falls back
		// to the normal one, so pressing then shows no visible change.
		normalDrawable = a.getDrawable(1);
		pressedDrawable = a.getDrawable(2);
		
		if(pressedDrawable == null)
			pressedDrawable = normalDrawable;
		
		//-----将Button 设为透明-----
	    setBackgroundDrawable(null);  
	    setPadding(1, 1, 1, 1);
		
		a.recycle();     
	}
	
	/***
	 * <p>
	 * 方法功能：设置背景图标
	 * <p>
	 * 参数说明：
	 * @param idResNormal  普通状态图标
	 * @param idResPressed 按下去状态图标
	 */
	public void SetImages(int idResNormal, int idResPressed)
	{
		Resources res = getResources();
		normalDrawable = res.getDrawable(idResNormal);
		pressedDrawable = res.getDrawable(idResPressed);
		
		// Makes the view run drawableStateChanged again, so the new pair shows at once.
		refreshDrawableState();
	}
	
	/***
	 * <p>
	 * 方法功能：重绘回调时，刷新状态和背景		
	 * @see android.view.View#drawableStateChanged()
	 */
	@Override
	public void drawableStateChanged() 
	{
		super.drawableStateChanged();
		
        if (isPressed()) 
        {
        	setBackgroundDrawable(pressedDrawable);
        }
        else
        {
        	setBackgroundDrawable(normalDrawable);
        }
	}   
}
