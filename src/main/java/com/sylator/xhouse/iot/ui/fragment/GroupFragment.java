/*
 * Screen that shows the user's groups in a draggable three-column grid. onCreate reads the stored
 * user id and token and builds a Gson instance. onCreateView wires the RecyclerView, adapter,
 * touch helper and add buttons. onResume and onHiddenChanged post a GroupRefreshRunnable to the
 * fragment's handler whenever the screen is visible. Helper classes in the package read and
 * replace the private list, adapter, handler, token and user id through static accessors, and
 * onItemBound opens the detail screen for a group.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.callback.ListTouchCallback;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.ui.activity.GroupDetailActivity;
import com.sylator.xhouse.iot.ui.adapter.GroupDragAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组
 */
public class GroupFragment extends Fragment implements View.OnTouchListener, ItemMoveListener {
    /**
     * Bundle key whose boolean is read in onCreate to decide whether a recreated fragment is
     * hidden or shown.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    ImageButton imgbtnAddGroup;
    RecyclerView recycleGroupList;

    protected androidx.appcompat.app.AppCompatActivity mActivity;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    LinearLayout llNodata;
    private Gson mGson;
    private String token;
    private Long userId;
    private List<GroupVo> groupVoList;
    /**
     * Last value passed to onHiddenChanged; onResume skips the refresh while it is true, and the
     * false start lets the first resume refresh.
     */
    private boolean currHidden = false;

    private GroupDragAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    int saveLastPosition = 0;

    /**
     * Refresh tasks are posted to this handler instead of running inside the lifecycle callback.
     */
    private Handler mHandler = new GroupHandler(this);

    /**
     * Static accessors let same-package helpers reach private state. They return the current
     * field, so userId comes back null when no user id was stored.
     */
    public static SharedPreferences.Editor getEditor(GroupFragment fragment) {
        return fragment.editor;
    }

    public static List<GroupVo> getGroupVoList(GroupFragment fragment) {
        return fragment.groupVoList;
    }

    public static LinearLayout getLlNodata(GroupFragment fragment) {
        return fragment.llNodata;
    }

    public static GroupDragAdapter getAdapter(GroupFragment fragment) {
        return fragment.mAdapter;
    }

    public static Gson getGson(GroupFragment fragment) {
        return fragment.mGson;
    }

    public static Handler getHandler(GroupFragment fragment) {
        return fragment.mHandler;
    }

    public static String getToken(GroupFragment fragment) {
        return fragment.token;
    }

    public static Long getUserId(GroupFragment fragment) {
        return fragment.userId;
    }

    /**
     * Replaces only the field reference; onItemBound reads positions from whichever list was set
     * last.
     */
    public static void setGroupVoList(GroupFragment fragment, List<GroupVo> groupVoList) {
        fragment.groupVoList = groupVoList;
    }

    /**
     * The host must be an AppCompatActivity; any other host fails here with ClassCastException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (androidx.appcompat.app.AppCompatActivity) activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (androidx.appcompat.app.AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "xhouseiot" preferences hold userId and token as strings, and either one reads as ""
        // when missing.
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String sUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays null for an empty stored value; "42" parses to 42L, and a non-numeric value
        // makes parseLong throw NumberFormatException.
        if (sUserId != null && !"".equals(sUserId)) {
            userId = Long.parseLong(sUserId);
        }
        // Gson writes complex map keys as arrays, skips HTML escaping and inner classes, and
        // writes null fields.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Starts empty so the adapter built in onCreateView has a list before the first refresh
        // fills it.
        groupVoList = new ArrayList<>();
        // On recreation, the saved hidden flag is applied with a hide or show transaction; a
        // missing key reads as false and shows the fragment.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = util.LogUtils2.beginTransaction(fragmentManager, fragmentManager);
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        imgbtnAddGroup = view.findViewById(R.id.imgbtn_add_group);
        recycleGroupList = view.findViewById(R.id.recycle_group_list);
        llNodata = view.findViewById(R.id.ll_nodata);
        GroupItemDecoration divider = new GroupItemDecoration(this);
        recycleGroupList.addItemDecoration(divider);
        // Three items per row.
        recycleGroupList.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 3));
        mAdapter = new GroupDragAdapter(this, groupVoList, mActivity);
        // Drag events report to this fragment's onMove, whose body is empty, so a new order is not
        // stored by this class.
        ListTouchCallback mCallback = new ListTouchCallback(this);
        mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(recycleGroupList);
        recycleGroupList.setAdapter(mAdapter);
        recycleGroupList.setOnScrollListener(new GroupScrollListener(this));
        /*添加分组*/
        imgbtnAddGroup.setOnClickListener(new GroupAddClickListener(this));
        view.findViewById(R.id.img_add).setOnClickListener(new AddGroupClickListener(this));
        // A clickable root absorbs taps that would otherwise reach views beneath it; onTouch
        // returns false, so the default clickable handling consumes them.
        view.setOnTouchListener(this);
        view.setClickable(true);
        return view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the refresh so that the next onResume knows whether the screen is hidden.
        currHidden = hidden;
        if (!hidden) {
            try {
                // The refresh runs later through the handler; a failure while posting is only
                // printed.
                mHandler.post(new GroupRefreshRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its host, so this check stops a refresh of an
        // invisible screen.
        if (!currHidden) {
            try {
                mHandler.post(new GroupRefreshRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onMove(int oldPosition, int newPosition) {

    }

    @Override
    public final void onItemBound(int position, View itemView) {
        // Empty lists and null entries are ignored; position must still be within the list's size.
        if (groupVoList == null || groupVoList.size() == 0||groupVoList.get(position) == null) {
            return;
        }
        Long id = groupVoList.get(position).getId();
        // A group without an id opens nothing; id 7 is passed to GroupDetailActivity as the Long
        // extra "groupId".
        if (id != null) {
            Intent intent = new Intent(mActivity, GroupDetailActivity.class);
            intent.putExtra("groupId", id);
            startActivity(intent);
        }
    }

    /**
     * Called by the view binding for imgbtn_add_group; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new GroupAddClickListener(this).onClick(getView().findViewById(R.id.imgbtn_add_group));
    }

    /**
     * Called by the view binding for img_add; runs the screen's listener for it.
     */
    public void onViewClickedAdd() {
        new AddGroupClickListener(this).onClick(getView().findViewById(R.id.img_add));
    }
}
