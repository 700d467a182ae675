/*
 * Lists the user's scenes in a vertical RecyclerView and reloads them from the server whenever the
 * fragment resumes or becomes visible. onCreate reads the user id and token from the "xhouseiot"
 * preferences and builds a Gson instance. onCreateView builds the adapter over sceneVoList and
 * wires the row and add buttons to their listener classes. Those classes and the ScenesHandler
 * reach the fragment's private state through the static accessors.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.SceneVo;
import com.sylator.xhouse.iot.ui.adapter.SceneListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import util.LoadingDialog2;

public class ScenesFragment extends Fragment{

    RecyclerView recycleScenes;
    LinearLayout llNodata;

    /**
     * Mirrors the last onHiddenChanged value, so onResume skips the reload while the fragment is
     * hidden.
     */
    private boolean currHidden = false;

    protected com.sylator.xhouse.iot.base.BaseActivity mActivity;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private SharedPreferences.Editor editor;
    private List<SceneVo> sceneVoList ;
    private SceneListAdapter mAdapter;
    LoadingDialog2 dialog;
    private Gson mGson;
    /**
     * Created when the fragment is constructed, before onAttach, so the handler already exists for
     * every request made later.
     */
    private Handler mHandler = new ScenesHandler(ScenesFragment.this);

    // Accessors used by the listener and handler classes of this fragment
    public static SharedPreferences.Editor getEditor(ScenesFragment fragment) {
        return fragment.editor;
    }

    public static SceneListAdapter getAdapter(ScenesFragment fragment) {
        return fragment.mAdapter;
    }

    public static Gson getGson(ScenesFragment fragment) {
        return fragment.mGson;
    }

    public static Handler getHandler(ScenesFragment fragment) {
        return fragment.mHandler;
    }

    public static List getSceneVoList(ScenesFragment fragment) {
        return fragment.sceneVoList;
    }

    public static String getToken(ScenesFragment fragment) {
        return fragment.token;
    }

    public static Long getUserId(ScenesFragment fragment) {
        return fragment.userId;
    }

    /**
     * Replaces the field reference; onItemClick reads scenes from whatever list is stored here.
     */
    public static void setSceneVoList(ScenesFragment fragment, List sceneVoList) {
        fragment.sceneVoList = sceneVoList;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host, so the activity must be a
        // BaseActivity or attaching throws ClassCastException.
        mActivity = (com.sylator.xhouse.iot.base.BaseActivity) activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (com.sylator.xhouse.iot.base.BaseActivity)context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires onAttach to have set mActivity first; a missing token or user id reads as "".
        sp =  mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty id leaves userId null, and it is passed as-is to later requests; a non-numeric
        // id makes parseLong throw NumberFormatException.
        if (userIdStr != null && !"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Nulls are serialized, HTML characters are not escaped, complex map keys are written as
        // key-value arrays, and inner classes are excluded.
        GsonBuilder builder2 = new GsonBuilder();
        builder2.enableComplexMapKeySerialization();
        builder2.disableHtmlEscaping();
        builder2.disableInnerClassSerialization();
        builder2.serializeNulls();
        mGson = builder2.create();
        sceneVoList = new ArrayList<>();
        // After re-creation, reapplies the saved hidden flag with a hide or show transaction so
        // visibility matches the saved state; a missing key reads as false and shows the fragment.
        if (savedInstanceState != null) {
            //恢复fragment页面
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            androidx.fragment.app.FragmentTransaction ft = util.LogUtils2.beginTransaction(getFragmentManager(),getFragmentManager());
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scenes, container, false);
        RecyclerView rv = view.findViewById(R.id.recycle_scenes);
        LinearLayout linearLayout = view.findViewById(R.id.ll_nodata);
        recycleScenes = rv;
        llNodata = linearLayout;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        recycleScenes.setLayoutManager(layoutManager);
        // The adapter is built over the list instance created in onCreate, so onCreate must run
        // first.
        mAdapter = new SceneListAdapter(mActivity, sceneVoList);
        recycleScenes.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SceneItemClickListener(this));

        // A clickable root consumes touches on empty space, so they do not reach views beneath the
        // fragment.
        view.setClickable(true);
        view.findViewById(R.id.img_add_scenes).setOnClickListener(new SceneAddClickListener(this));
        view.findViewById(R.id.img_add).setOnClickListener(new SceneAddButtonClickListener(this));
        return view;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        currHidden = hidden;
        // Only becoming visible triggers a reload; hiding just records the state.
        if (!hidden) {
            refreshScenes();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!currHidden) {
            refreshScenes();
        }
    }

    /**
     * Posts {"userId"} to "scene/queryScenes" with the values 0 and 1, mHandler and the tag
     * "ScenesFragment", and returns nothing. Any exception from building the body or posting is
     * printed and swallowed.
     */
    public final void refreshScenes() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "scene/queryScenes", 0, 1,
                        object.toString(), "ScenesFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the view binding for img_add_scenes; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // getView() must be non-null, so this works only between onCreateView and onDestroyView;
        // each call builds a new listener.
        new SceneAddClickListener(this).onClick(getView().findViewById(R.id.img_add_scenes));
    }

    /**
     * Called by the view binding for img_add; runs the screen's listener for it.
     */
    public void onViewClickedAdd() {
        // The same rule applies here: without a created view, getView() returns null and
        // findViewById throws NullPointerException.
        new SceneAddButtonClickListener(this).onClick(getView().findViewById(R.id.img_add));
    }
}
