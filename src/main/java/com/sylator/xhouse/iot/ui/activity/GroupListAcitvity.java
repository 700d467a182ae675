/*
 * Lists the user's groups, lets them be reordered by dragging, and sends the new order to the
 * server. onCreate reads the user id and token from the "xhouseiot" preferences and hands one
 * shared groupVoList to a GroupListAdapter. It also attaches an ItemTouchHelper for drags and a
 * SwipeItemLayout touch listener for swipes. onResume posts a GroupInfoTask to mHandler, onMove
 * swaps list items and posts the full id order to "group/updateGroupOrder", and onDestroy posts a
 * TypeHolder on the default EventBus. Static getters and a setter expose private state to
 * collaborators handed this activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.callback.ListTouchCallback;
import com.sylator.xhouse.iot.common.callback.TypeHolder;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.ui.adapter.GroupListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListAcitvity extends BaseActivity implements View.OnTouchListener, ItemMoveListener {
	private SharedPreferences sp;
	private Long userId;
	private String token;
	private SharedPreferences.Editor editor;
	private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
	int saveLastPosition = 0;

	private Gson mGson;
	private GroupListAdapter mAdapter;

	/**
	 * The same list instance is given to the adapter, and onMove swaps within it, so the adapter
	 * sees each reorder without getting a new list.
	 */
	private List<GroupVo> groupVoList;

	private ItemTouchHelper mItemTouchHelper;

	RecyclerView recycleGroupList;
	ImageButton titleImgbtnRight;
	LinearLayout llNodata;

	/**
	 * Built with this activity and passed to postJsonRequest with codes 20 and 21.
	 */
	private Handler mHandler = new GroupListHandler(this);

	private boolean currHidden=false;

	public static SharedPreferences.Editor getEditor(GroupListAcitvity acitvity) {
		return acitvity.editor;
	}

	public static List<GroupVo> getGroupVoList(GroupListAcitvity acitvity) {
		return acitvity.groupVoList;
	}

	public static GroupListAdapter getAdapter(GroupListAcitvity acitvity) {
		return acitvity.mAdapter;
	}

	public static Gson getGson(GroupListAcitvity acitvity) {
		return acitvity.mGson;
	}

	public static Handler getHandler(GroupListAcitvity acitvity) {
		return acitvity.mHandler;
	}

	public static String getToken(GroupListAcitvity acitvity) {
		return acitvity.token;
	}

	public static Long getUserId(GroupListAcitvity acitvity) {
		return acitvity.userId;
	}

	public static void setGroupVoList(GroupListAcitvity acitvity, List<GroupVo> groupVoList) {
		acitvity.groupVoList = groupVoList;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group);

		//get data
		sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
		editor = sp.edit();
		String userStr = sp.getString("userId", "");
		token = sp.getString("token", "");
		if (userStr != null && !"".equals(userStr)) {
			userId = Long.parseLong(userStr);
		}

		setBarTitle(getResources().getString(R.string.main_tab_title_group));

		// json
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.enableComplexMapKeySerialization();
		gsonBuilder.disableHtmlEscaping();
		gsonBuilder.disableInnerClassSerialization();
		gsonBuilder.serializeNulls();
		mGson = gsonBuilder.create();

		// Created before the adapter, so the adapter starts with a non-null, empty list.
		groupVoList = new ArrayList<>();

		//get view
		recycleGroupList = (RecyclerView) findViewById(R.id.recycle_group_list);
		llNodata = (LinearLayout) findViewById(R.id.ll_nodata);

		//title bar
		titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);

		//recycleGroupList
		recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		mAdapter = new GroupListAdapter(this, groupVoList);

		// The callback is built with this activity, the ItemMoveListener whose onMove reorders
		// groupVoList.
		ListTouchCallback listTouchCallback = new ListTouchCallback(this);
		mItemTouchHelper = new ItemTouchHelper(listTouchCallback);
		mItemTouchHelper.attachToRecyclerView(recycleGroupList);

		recycleGroupList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
		recycleGroupList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(GroupListAcitvity.this));
		recycleGroupList.setAdapter(mAdapter);
		titleImgbtnRight.setVisibility(View.VISIBLE);
		titleImgbtnRight.setImageResource(R.mipmap.add_scenes);

		mAdapter.setOnItemClickListener(new GroupItemClickListener2(this));

		findViewById(R.id.title_imgbtn_right).setOnClickListener(new GroupListClickListener(this));
		findViewById(R.id.img_add).setOnClickListener(new GroupListAddClickListener(this));
	}

	@Override
	public final void onDestroy() {
		// A new TypeHolder goes to the default EventBus each time this screen is destroyed, before
		// super.onDestroy runs.
		EventBus.getDefault().post(new TypeHolder());
		super.onDestroy();
	}

	/**
	 * Adjacent swaps move one item and shift the ones between. From 4 to 1 swaps (4,3), (3,2),
	 * then (2,1), so the item at 4 ends at 1 and items 1 to 3 move down one. When from equals to,
	 * nothing moves, but the order request is still sent.
	 */
	@Override
	public final void onMove(int from, int to) {
		JSONObject obj;

		Log.e("\u62d6\u52a8","from=="+from+"to=="+to);
		synchronized (this) {
			//如果得to小于from的话，则to到from中间的的数减 1
			if (from > to) {
				for (int i = 0; i < from - to; i++) {  //要交换的步骤
					Collections.swap(groupVoList, from - i, from - i - 1);
				}
			}
			if (from < to) {
				for (int i = 0; i < to - from; i++) {
					Collections.swap(groupVoList, from + i, from + i + 1);   //要交换的步骤
				}
			}
			mAdapter.notifyItemMoved(from, to);  //最终执行交换动画
			try {
				obj = new JSONObject();
				JSONArray groupIdStrs = new JSONArray();

				// Every id goes in current list order, giving a body like
				// {"userId":7,"groupIds":[3,1,2]}, so the server receives the whole order and not
				// only the moved item.
				for (int i = 0; i < this.groupVoList.size(); i++) {
					GroupVo groupVo = this.groupVoList.get(i);
					groupIdStrs.put(groupVo.getId());
				}
				obj.put("userId", userId);
				obj.put("groupIds", groupIdStrs);
				ApiRequests.postJsonRequest(userId, token, mHandler, GroupListAcitvity.this, "group/updateGroupOrder", 20, 21, obj.toString(), TAG);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	}

	@Override
	public final void onItemBound(int position, View itemView) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed.
		return false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The load runs only while currHidden is false. Posting it defers the task until the
		// handler runs it, rather than running it inside onResume.
		if(currHidden == false) {
			try {
				mHandler.post(new GroupInfoTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onViewClicked() {
		new GroupListClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
	}

	public void onViewClickedAdd() {
		new GroupListAddClickListener(this).onClick(findViewById(R.id.img_add));
	}
}
