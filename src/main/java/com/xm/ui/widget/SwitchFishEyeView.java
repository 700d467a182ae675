/*
 * Builds an overlay menu that lets the user pick the projection shape a VRSoftGLView player draws,
 * with a "180" group of shape buttons and a "360" panel holding mount buttons (wall or ceiling)
 * plus shape buttons. Clicks arrive in onButtonClick, which clears the group's selection marks,
 * pushes the chosen shape or mount to the player and, on a mount change, re-filters which shape
 * buttons are shown through their view tags. Opening a panel, init180VR and init360VR go the other
 * way: they read the player's current shape and mount and mark the matching buttons.
 * currentMountMode, is180Mode and the first-open timing fields are state shared by these paths. A
 * player must be given through the two-argument constructor before any of them run.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xmgl.vrsoft.VRSoftGLView;

import java.util.ArrayList;
import java.util.Iterator;
import com.xm.uilibrary.R;

public class SwitchFishEyeView extends LinearLayout implements ButtonCheck.OnButtonClickListener, View.OnClickListener, VRSoftGLView.OnShapeChangeListener {
	/**
	 * Set again only on the first isFirstOpen call, which later calls measure their one-second
	 * window from.
	 */
	public long lastOpenTime = SystemClock.uptimeMillis();
	public VRSoftGLView player;
	/**
	 * Becomes true once show180VR or show360VR has run, and is read through hasSetFishEyeType.
	 */
	public boolean fishEyeTypeSet = false;

	public boolean firstOpen = true;

	public View rootView;
	public LinearLayout layout180Normal;
	public LinearLayout layout180Main;
	public LinearLayout layout180Sub;
	public ImageView imageView180Switch;
	public ButtonCheck btn180Ball;
	public ButtonCheck btn180Rectangle;
	public ButtonCheck btn180Cylinder;
	public ButtonCheck btn180Grid4R;
	public ButtonCheck btn180Grid3R;

	/**
	 * When true, hiding the 180 group while its main layout is visible resets the player to
	 * Shape_Rectangle.
	 */
	public boolean is180Mode = false;

	public LinearLayout layout360;
	public RelativeLayout layout360Panel;
	public ImageView imageView360Expand;
	public ImageView imageView360Collapse;
	public ButtonCheck btnInstallWall;
	public ButtonCheck btnInstallCeiling;
	/**
	 * Tag numbers of install-option views that setVisible shows while the wall mount is active;
	 * any tagged view whose number is not listed is set GONE.
	 */
	public static final ArrayList wallVisibleTags = new ArrayList<Integer>(2);
	/**
	 * Tag numbers shown while the ceiling mount is active, used by setVisible in the same way as
	 * the wall list.
	 */
	public static final ArrayList ceilingVisibleTags = new ArrayList<Integer>(7);

	static {
		wallVisibleTags.add(0);
		wallVisibleTags.add(5);
		wallVisibleTags.add(8);
		wallVisibleTags.add(2);
		wallVisibleTags.add(6);

		ceilingVisibleTags.add(0);
		ceilingVisibleTags.add(8);
		ceilingVisibleTags.add(9);
		ceilingVisibleTags.add(2);
		ceilingVisibleTags.add(3);
		ceilingVisibleTags.add(7);
		ceilingVisibleTags.add(6);
		ArrayList list = new ArrayList<Integer>(5);
		list.add(0);
		list.add(5);
		list.add(8);
		list.add(2);
		list.add(6);
	}

	/**
	 * Starts at -1, which matches neither Wall nor Ceiling, so the first mount selection always
	 * passes the inequality checks and runs the tag filtering.
	 */
	public int currentMountMode = -1;

	public ButtonCheck btnModeBall;
	public ButtonCheck btnModeRectangle5;
	public ButtonCheck btnModeBallHat;
	public ButtonCheck btnModeBallBowl;
	public ButtonCheck btnModeCylinder;
	public ButtonCheck btnModeGrid4R;
	public ButtonCheck btnModeRectangle2R;
	public ButtonCheck btnModeGrid1O5R;
	public ButtonCheck btnModeGrid1L2R;
	public LinearLayout layoutInstallOptions;
	public ButtonCheck btnModeBallBowlExtra;

	public ScaleAnimation zoomInAnimation;
	public ScaleAnimation zoomOutAnimation;

	/**
	 * Only the two-argument constructor inflates the menu, so with this one every view field and
	 * the player stay null.
	 */
	public SwitchFishEyeView(Context context) {
		super(context);
	}

	public SwitchFishEyeView(Context context, VRSoftGLView player) {
		super(context);
		this.player = player;
		// The layout is inflated with no parent and then added as this view's only child.
		rootView = ((LayoutInflater) context.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_player_fisheye_menu, null);
		layout180Normal = (LinearLayout) rootView.findViewById(R.id.c_switch_180_mode);
		layout180Main = (LinearLayout) rootView.findViewById(R.id.t_switch_180_mode_main);
		layout180Sub = (LinearLayout) rootView.findViewById(R.id.m_switch_180_mode_sub);
		imageView180Switch = (ImageView) rootView.findViewById(R.id.t_switch_180_mode_sub_open);
		ImageView imageView180SwitchClose = (ImageView) rootView.findViewById(R.id.t_switch_180_mode_sub_close);
		btn180Ball = (ButtonCheck) rootView.findViewById(R.id.t_switch_180_mode_btn_ball);
		btn180Rectangle = (ButtonCheck) rootView.findViewById(R.id.t_switch_180_mode_btn_rectangle);
		btn180Cylinder = (ButtonCheck) rootView.findViewById(R.id.t_switch_180_mode_btn_cylinder);
		btn180Grid4R = (ButtonCheck) rootView.findViewById(R.id.t_switch_180_mode_btn_grid_3r);
		btn180Grid3R = (ButtonCheck) rootView.findViewById(R.id.t_switch_180_mode_btn_grid_2r);
		imageView180Switch.setOnClickListener(this);
		imageView180SwitchClose.setOnClickListener(this);
		btn180Ball.setOnButtonClick(this);
		btn180Rectangle.setOnButtonClick(this);
		btn180Cylinder.setOnButtonClick(this);
		btn180Grid4R.setOnButtonClick(this);
		btn180Grid3R.setOnButtonClick(this);

		layout360 = (LinearLayout) rootView.findViewById(R.id.t_switch_360_mode);
		layout360Panel = (RelativeLayout) layout360.findViewById(R.id.t_switch_360_mode_panel);
		imageView360Expand = (ImageView) layout360.findViewById(R.id.t_switch_360_mode_open);
		imageView360Collapse = (ImageView) layout360.findViewById(R.id.t_switch_360_mode_close);
		btnInstallWall = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_install_wall);
		btnInstallCeiling = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_install_ceiling);
		btnModeBall = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_ball);
		btnModeRectangle5 = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_rectangle_5);
		btnModeBallHat = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_ball_hat);
		btnModeBallBowl = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_ball_bowl);
		btnModeCylinder = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_cylinder);
		btnModeGrid4R = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_grid_4r);
		btnModeRectangle2R = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_rectangle_2r);
		btnModeGrid1O5R = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_grid_1o5r);
		btnModeGrid1L2R = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_grid_1l2r);
		layoutInstallOptions = (LinearLayout) layout360.findViewById(R.id.t_switch_360_mode_install_options);
		btnModeBallBowlExtra = (ButtonCheck) layout360.findViewById(R.id.t_switch_360_mode_mode_ball_bowl_extra);
		imageView360Expand.setOnClickListener(this);
		imageView360Collapse.setOnClickListener(this);
		btnInstallWall.setOnButtonClick(this);
		btnInstallCeiling.setOnButtonClick(this);
		btnModeBall.setOnButtonClick(this);
		btnModeRectangle5.setOnButtonClick(this);
		btnModeBallHat.setOnButtonClick(this);
		btnModeBallBowl.setOnButtonClick(this);
		btnModeCylinder.setOnButtonClick(this);
		btnModeGrid4R.setOnButtonClick(this);
		btnModeRectangle2R.setOnButtonClick(this);
		btnModeGrid1O5R.setOnButtonClick(this);
		btnModeGrid1L2R.setOnButtonClick(this);
		btnModeBallBowlExtra.setOnButtonClick(this);

		addView(rootView);

		// Both animations scale only the X axis between 0 and 1 over 120 ms with Y fixed at 1, so
		// the 360 panel appears to unroll sideways and roll back.
		zoomInAnimation = new ScaleAnimation(0F, 1F, 1F, 1F);
		zoomOutAnimation = new ScaleAnimation(1F, 0F, 1F, 1F);
		zoomInAnimation.setDuration(120);
		zoomOutAnimation.setDuration(120);
	}

	@Override
	public void onShapeChanged(int oldMode, int newMode) {
		layout180Sub.setVisibility(View.GONE);
		imageView180Switch.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onButtonClick(ButtonCheck v, boolean isChecked) {
		int id = v.getId();
		VRSoftGLView player = this.player;
		if (id == R.id.t_switch_180_mode_btn_ball) {
			clearFish180ModeSel(0);
			player.setShape(XMVRShape.Shape_Ball);
			return true;
		} else if (id == R.id.t_switch_180_mode_btn_rectangle) {
			clearFish180ModeSel(0);
			player.setShape(XMVRShape.Shape_Rectangle);
			return true;
		} else if (id == R.id.t_switch_180_mode_btn_cylinder) {
			clearFish180ModeSel(0);
			player.setShape(XMVRShape.Shape_Cylinder);
			return true;
		} else if (id == R.id.t_switch_180_mode_btn_grid_3r) {
			clearFish180ModeSel(0);
			player.setShape(XMVRShape.Shape_Grid_4R);
			return true;
		} else if (id == R.id.t_switch_180_mode_btn_grid_2r) {
			clearFish180ModeSel(0);
			player.setShape(XMVRShape.Shape_Grid_3R);
			return true;
		}

		LinearLayout install_options = layoutInstallOptions;
		ButtonCheck mode_ball = btnModeBall;
		if (id == R.id.t_switch_360_mode_install_wall) {
			clearFishInstallSel(0);
			clearFishModeSel(0);

			player.setCameraMount(XMVRMount.Wall);
			player.setShape(XMVRShape.Shape_Ball);

			mode_ball.setBtnValue(1);
			// Visibility filtering runs only when the mount actually changes; currentMountMode is
			// updated first because setVisible reads it.
			if (currentMountMode != XMVRMount.Wall) {
				currentMountMode = XMVRMount.Wall;
				applyTagVisibility(install_options);
				btnModeBallBowl.setVisibility(View.GONE);
			}
			return true;
		} else if (id == R.id.t_switch_360_mode_install_ceiling) {
			clearFishInstallSel(0);
			clearFishModeSel(0);

			player.setCameraMount(XMVRMount.Ceiling);
			player.setShape(XMVRShape.Shape_Ball);
			mode_ball.setBtnValue(1);
			// As with the wall branch, the mode must be stored before applyTagVisibility, which
			// otherwise would filter with the previous mount. Here the ordinary bowl button
			// replaces the extra one.
			if (currentMountMode != XMVRMount.Ceiling) {
				currentMountMode = XMVRMount.Ceiling;
				applyTagVisibility(install_options);
				btnModeBallBowlExtra.setVisibility(GONE);
				btnModeBallBowl.setVisibility(VISIBLE);
			}
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_ball) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Ball);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_rectangle_5) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Rectangle);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_ball_hat) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Ball_Hat);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_ball_bowl) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Ball_Bowl);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_cylinder) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Cylinder);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_grid_4r) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Grid_4R);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_rectangle_2r) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Rectangle_2R);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_grid_1o5r) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Grid_1O_5R);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_grid_1l2r) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Grid_1L_2R);
			return true;
		} else if (id == R.id.t_switch_360_mode_mode_ball_bowl_extra) {
			clearFishModeSel(0);
			player.setShape(XMVRShape.Shape_Ball_Bowl);
			return true;
		}
		return false;
	}

	/**
	 * Passing 0 unmarks every button in the group; the callers then mark the current choice with
	 * 1.
	 */
	public void clearFish180ModeSel(int value) {
		btn180Ball.setBtnValue(value);
		btn180Rectangle.setBtnValue(value);
		btn180Cylinder.setBtnValue(value);
		btn180Grid4R.setBtnValue(value);
		btn180Grid3R.setBtnValue(value);
	}

	public void clearFishInstallSel(int value) {
		btnInstallWall.setBtnValue(value);
		btnInstallCeiling.setBtnValue(value);
	}

	public void clearFishModeSel(int value) {
		btnModeBall.setBtnValue(value);
		btnModeRectangle5.setBtnValue(value);
		btnModeBallHat.setBtnValue(value);
		btnModeBallBowl.setBtnValue(value);
		btnModeCylinder.setBtnValue(value);
		btnModeGrid4R.setBtnValue(value);
		btnModeRectangle2R.setBtnValue(value);
		btnModeGrid1L2R.setBtnValue(value);
		btnModeGrid1O5R.setBtnValue(value);
		btnModeBallBowlExtra.setBtnValue(value);
	}

	/**
	 * Walks the tree recursively: untagged ViewGroups are descended into, while a tagged ViewGroup
	 * is shown or hidden as one unit without visiting its children. Untagged leaf views are left
	 * as they are. currentMountMode must already hold the new mount.
	 */
	public final void applyTagVisibility(ViewGroup parent) {
		if (parent == null) {
			return;
		}
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			if (child instanceof ViewGroup) {
				Object tag = child.getTag();
				if (tag == null) {
					applyTagVisibility((ViewGroup) child);
				} else {
					setVisible(child);
				}
			} else {
				Object tag = child.getTag();
				if (tag != null) {
					setVisible(child);
				}
			}
		}
	}

	/**
	 * Each tag must be a String holding an integer, because it is cast and parsed. Example: a view
	 * tagged "9" under the ceiling mount matches the list and becomes VISIBLE, but under the wall
	 * mount no entry matches and it becomes GONE. Any other mount value hides every tagged view.
	 */
	private void setVisible(View child) {
		if (currentMountMode == XMVRMount.Ceiling) {
			Iterator iterator = ceilingVisibleTags.iterator();
			while (iterator.hasNext()) {
				Integer mode = (Integer) iterator.next();
				int i = Integer.parseInt((String) child.getTag());
				if (i == mode) {
					child.setVisibility(View.VISIBLE);
					return;
				}
			}
			child.setVisibility(View.GONE);
		} else if (currentMountMode == XMVRMount.Wall) {
			Iterator iterator = wallVisibleTags.iterator();
			while (iterator.hasNext()) {
				Integer mode = (Integer) iterator.next();
				int tag = Integer.parseInt((String) child.getTag());
				if (tag == mode) {
					child.setVisibility(View.VISIBLE);
					return;
				}
			}
			child.setVisibility(View.GONE);
		} else {
			child.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the player to Shape_Rectangle only if the 180 main layout was still visible in 180
	 * mode, then hides the main layout, its sub-menu and the open icon.
	 */
	public void hidden180VR() {
		View panel = layout180Main;
		if (panel.getVisibility() == View.VISIBLE && is180Mode) {
			player.setShape(XMVRShape.Shape_Rectangle);
		}
		layout180Sub.setVisibility(View.GONE);
		panel.setVisibility(View.GONE);
		imageView180Switch.setVisibility(View.GONE);
	}

	public void hidden360VR() {
		layout360.setVisibility(View.GONE);
		imageView360Expand.setVisibility(View.GONE);
		imageView360Collapse.setVisibility(View.GONE);
		// The menu found by c_240_player_menu is hidden as well; setFishVisible and
		// setFishInstallSel show it again.
		rootView.findViewById(R.id.c_240_player_menu).setVisibility(View.GONE);
		layout360Panel.setVisibility(View.GONE);
		layout360Panel.startAnimation(zoomOutAnimation);
	}

	public boolean hasSetFishEyeType() {
		return fishEyeTypeSet;
	}

	/**
	 * With is180 true the player is set to Shape_Rectangle and that button is marked; with false
	 * the normal layout is shown and all five 180 buttons stay unmarked. Either way show180VR then
	 * decides which parts appear.
	 */
	public void init180VR(boolean is180) {
		this.is180Mode = is180;
		clearFish180ModeSel(0);
		View normal = layout180Normal;
		if (is180) {
			VRSoftGLView player = this.player;
			if (player != null) {
				player.setShape(XMVRShape.Shape_Rectangle);
			}
			setFish180ModeSel(XMVRShape.Shape_Rectangle);
			normal.setVisibility(View.GONE);
		} else {
			normal.setVisibility(View.VISIBLE);
		}
		show180VR();
	}

	/**
	 * Syncs the 360 buttons from the player's current shape and mount before showing the panel, so
	 * the player must be non-null here.
	 */
	public void init360VR() {
		clearFishModeSel(0);
		setFishModeSel(player.getShape());

		clearFishInstallSel(0);
		setFishInstallSel(player.getCameraMount());
		show360VR();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		ImageView zoomIn = imageView360Collapse;
		ImageView zoomOut = imageView360Expand;
		VRSoftGLView player = this.player;
		View panel = layout360Panel;
		// Expanding re-reads the player's shape and mount so the marks match changes made
		// elsewhere while the panel was closed.
		if (id == R.id.t_switch_360_mode_open) {
			zoomOut.setVisibility(View.GONE);
			zoomIn.setVisibility(View.VISIBLE);
			panel.setVisibility(View.VISIBLE);

			clearFishModeSel(0);
			setFishModeSel(player.getShape());

			clearFishInstallSel(0);
			setFishInstallSel(player.getCameraMount());

			panel.startAnimation(zoomInAnimation);
		} else if (id == R.id.t_switch_360_mode_close) {
			zoomOut.setVisibility(View.VISIBLE);
			zoomIn.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the panel's space in the layout while it is
			// collapsed.
			panel.setVisibility(View.INVISIBLE);
			panel.startAnimation(zoomOutAnimation);
		} else {
			ImageView image = imageView180Switch;
			View subLayout = layout180Sub;
			if (id == R.id.t_switch_180_mode_sub_open) {
				subLayout.setVisibility(View.VISIBLE);
				image.setVisibility(View.GONE);

				clearFish180ModeSel(0);
				setFish180ModeSel(player.getShape());
			} else if (id == R.id.t_switch_180_mode_sub_close) {
				subLayout.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
			}
		}
	}

	public VRSoftGLView getPlayer() {
		return player;
	}

	/**
	 * Returns true on the first call and on any later call made within 1000 ms of that first call.
	 * Example: first call at 5000 ms uptime stores 5000; a call at 5800 gets true (5000 + 1000 >
	 * 5800), a call at 6200 gets false.
	 */
	public boolean isFirstOpen() {
		if (firstOpen) {
			firstOpen = false;
			lastOpenTime = SystemClock.uptimeMillis();
		} else if (lastOpenTime + 1000 > SystemClock.uptimeMillis()) {
			return true;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Marks only the button for shape 0, 3, 5, 7 or 10 (Ball, Cylinder, Rectangle, Grid_4R,
	 * Grid_3R in XMVRShape); any other shape leaves every 180 button unmarked.
	 */
	public void setFish180ModeSel(int shape) {
		// shape values as in XMVRShape
		if (shape != 0) {
			if (shape != 3) {
				if (shape != 5) {
					if (shape != 7) {
						if (shape == 10) {
							btn180Grid3R.setBtnValue(1);
						}
					} else {
						btn180Grid4R.setBtnValue(1);
					}
				} else {
					btn180Rectangle.setBtnValue(1);
				}
			} else {
				btn180Cylinder.setBtnValue(1);
			}
		} else {
			btn180Ball.setBtnValue(1);
		}
	}

	/**
	 * During the first-open window the sub-menu is expanded and the open icon hidden; afterwards
	 * the menu starts collapsed with only the icon showing.
	 */
	public void setFish180Visible() {
		boolean isFirstOpen = isFirstOpen();
		ImageView triggerImg = imageView180Switch;
		View container = layout180Main;
		View tip = layout180Sub;
		if (isFirstOpen) {
			tip.setVisibility(View.VISIBLE);
			container.setVisibility(View.VISIBLE);
			triggerImg.setVisibility(View.GONE);
		} else {
			tip.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			triggerImg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Mode 0 marks ceiling and mode 1 marks wall; other mounts such as WallInverted or Table mark
	 * neither button and leave the visibility unchanged. Buttons must already be cleared, since
	 * this only sets marks.
	 */
	public void setFishInstallSel(int mode) {
		View ballBowlExtra = btnModeBallBowlExtra;
		ButtonCheck ceiling = btnInstallCeiling;
		LinearLayout options = layoutInstallOptions;
		View root = rootView;
		// mode values as in XMVRMount
		if (mode != 0) {
			if (mode == 1) {
				ButtonCheck wall = btnInstallWall;
				wall.setBtnValue(1);
				root.findViewById(R.id.c_240_player_menu).setVisibility(View.VISIBLE);
				if (currentMountMode != XMVRMount.Wall) {
					currentMountMode = XMVRMount.Wall;
					applyTagVisibility(options);
					ceiling.setVisibility(View.VISIBLE);
					btnModeBallBowl.setVisibility(View.GONE);
					// Under the wall mount the extra bowl button stands in for the ordinary one,
					// the reverse of the ceiling case.
					ballBowlExtra.setVisibility(View.VISIBLE);
					wall.setVisibility(View.VISIBLE);
				}
			}
		} else {
			ceiling.setBtnValue(1);
			root.findViewById(R.id.c_240_player_menu).setVisibility(View.VISIBLE);
			if (currentMountMode != XMVRMount.Ceiling) {
				currentMountMode = XMVRMount.Ceiling;
				applyTagVisibility(options);
				ballBowlExtra.setVisibility(View.GONE);
				btnModeBallBowl.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shape_Ball_Bowl marks both bowl buttons because only one of them is visible for a given
	 * mount. Shapes with no 360 button, such as Shape_CylinderS or Shape_Grid_3R, mark nothing.
	 */
	public void setFishModeSel(int shape) {
		switch (shape) {
			case XMVRShape.Shape_Ball:
				btnModeBall.setBtnValue(1);
				break;
			case XMVRShape.Shape_Rectangle:
				btnModeRectangle5.setBtnValue(1);
				break;
			case XMVRShape.Shape_Ball_Hat:
				btnModeBallHat.setBtnValue(1);
				break;
			case XMVRShape.Shape_Ball_Bowl:
				btnModeBallBowl.setBtnValue(1);
				btnModeBallBowlExtra.setBtnValue(1);
				break;
			case XMVRShape.Shape_Cylinder:
				btnModeCylinder.setBtnValue(1);
				break;
			case XMVRShape.Shape_Grid_4R:
				btnModeGrid4R.setBtnValue(1);
				break;
			case XMVRShape.Shape_Rectangle_2R:
				btnModeRectangle2R.setBtnValue(1);
				break;
			case XMVRShape.Shape_Grid_1O_5R:
				btnModeGrid1O5R.setBtnValue(1);
				break;
			case XMVRShape.Shape_Grid_1L_2R:
				btnModeGrid1L2R.setBtnValue(1);
				break;
		}
	}

	/**
	 * During the first-open window the control panel is shown expanded with the collapse icon;
	 * later calls show the 360 layout collapsed, with the panel INVISIBLE and the expand icon
	 * showing.
	 */
	public void setFishVisible() {
		boolean isFirstOpen = isFirstOpen();
		View root = rootView;
		View panel = layout360;
		View controlPanel = layout360Panel;
		ImageView zoomIn = imageView360Collapse;
		ImageView zoomOut = imageView360Expand;
		if (isFirstOpen) {
			zoomOut.setVisibility(View.GONE);
			zoomIn.setVisibility(View.VISIBLE);
			controlPanel.setVisibility(View.VISIBLE);
			panel.setVisibility(View.VISIBLE);
			root.findViewById(R.id.c_240_player_menu).setVisibility(View.VISIBLE);
		} else {
			panel.setVisibility(View.VISIBLE);
			zoomOut.setVisibility(View.VISIBLE);
			zoomIn.setVisibility(View.GONE);
			root.findViewById(R.id.c_240_player_menu).setVisibility(View.VISIBLE);
			controlPanel.setVisibility(View.INVISIBLE);
		}
	}

	public void show180VR() {
		setFish180Visible();
		fishEyeTypeSet = true;
	}

	public void show360VR() {
		setFishVisible();
		fishEyeTypeSet = true;
	}

	/**
	 * The 360 panel takes priority: the 180 sub-menu is collapsed only when the 360 panel is not
	 * visible.
	 */
	public void touchOutSideHidden() {
		View panel = layout360Panel;
		if (panel.getVisibility() == View.VISIBLE) {
			panel.setVisibility(View.INVISIBLE);
			imageView360Collapse.setVisibility(View.GONE);
			imageView360Expand.setVisibility(View.VISIBLE);
			panel.startAnimation(zoomOutAnimation);
		} else {
			View subLayout = layout180Sub;
			if (subLayout.getVisibility() == View.VISIBLE) {
				subLayout.setVisibility(View.GONE);
				imageView180Switch.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Mount codes passed to setCameraMount and compared, as plain numbers, in setFishInstallSel;
	 * only Ceiling and Wall are handled by this menu.
	 */
	public interface XMVRMount {
		int Ceiling = 0;
		int Table = 3;
		int Wall = 1;
		int WallInverted = 2;
	}

	/**
	 * Shape codes passed to setShape and read back from getShape; setFish180ModeSel compares raw
	 * numbers that must stay equal to these values.
	 */
	public interface XMVRShape {
		int Shape_Ball = 0;
		int Shape_Ball_Bowl = 2;
		int Shape_Ball_Hat = 1;
		int Shape_Cylinder = 3;
		int Shape_CylinderS = 4;
		int Shape_Grid_1L_2R = 9;
		int Shape_Grid_1O_5R = 8;
		int Shape_Grid_3R = 10;
		int Shape_Grid_4R = 7;
		int Shape_Rectangle = 5;
		int Shape_Rectangle_2R = 6;
	}
}
