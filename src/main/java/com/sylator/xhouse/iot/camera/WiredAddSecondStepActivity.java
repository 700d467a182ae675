/*
 * Second wired-setup step: sends a UDP search broadcast and lists the cameras that answer. Each
 * reported device goes into a sorted set, and the list shared with the adapter is rebuilt from
 * that set, so a repeated answer does not add a row. Tapping a row stores that device in the
 * static selectDevice and opens the third step. Leaving the screen cancels and stops a search that
 * is still running.
 */
package com.sylator.xhouse.iot.camera;

import search.UdpSearcher;
import search.SearchTask;
import search.SearchWorker;
import scan.ScanManager;
import scan.ScanCallback;
import device.CameraDevice2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import util.CommonDialog;

public class WiredAddSecondStepActivity extends BaseActivity {

    String deviceType;

    WiredConnectNetAdapter madapter;
    RecyclerView recyclerAp;
    TextView tvNoFind;
    CommonDialog dialog;

    /**
     * A TreeSet with no comparator needs CameraDevice2 to be Comparable, or add throws
     * ClassCastException; devices that compare equal are kept once.
     */
    private Set<CameraDevice2> devices= new TreeSet<>();
    /**
     * The adapter holds this same list object, so it is refilled in place and never reassigned.
     */
    private List<CameraDevice2> devices_list = new ArrayList<>();

    /**
     * Static, so the chosen device outlives this activity instance; it is set only when a row is
     * tapped.
     */
    public static CameraDevice2 selectDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_add_second_step);

        deviceType = getIntent().getStringExtra("deviceType");

        recyclerAp = findViewById(R.id.recycler_ap);
        tvNoFind = findViewById(R.id.tv_no_find);

        // initData starts the search before initViews creates madapter, so onNext depends on
        // madapter being set by the time the first result arrives.
        initData();
        initViews();
    }


    public void initViews() {
        setBarTitle(getString(R.string.smart_connsecond_txt_title));

        registerBack();

        recyclerAp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        madapter = new WiredConnectNetAdapter(this,devices_list);
        recyclerAp.setAdapter(madapter);
        madapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index devices_list, the same list the adapter draws.
                selectDevice = devices_list.get(position);
                Intent intent = new Intent(WiredAddSecondStepActivity.this, WiredAddThirdStepActivity.class);
                intent.putExtra("deviceType",deviceType);
                startActivity(intent);
            }
        });
    }

    public void showProDialogNoList() {
        dialog = CommonDialog.show(this);
        dialog.setTitle(getString(R.string.camera_add_txt_no_device_i_want_add));
        dialog.setMessages(getString(R.string.smart_connfirst_txt_power_supply),getString(R.string.camera_add_txt_sure_line_connected),
                getString(R.string.camera_add_txt_sure_device_with_phone),getString(R.string.camera_add_txt_pls_first_delete_device),
                "");
        dialog.setIcons(null, null);
        // Only the left button is handled; the right one is given an empty label.
        dialog.setButtons(getString(R.string.smart_connfirst_txt_i_get_it), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.btn_left) {
                    hindProDialogNoList();
                }
            }
        });
        dialog.show();

    }

    public void hindProDialogNoList() {
        if (dialog != null) {
            // Does nothing if the dialog was never shown.
            dialog.dismiss();
        }
    }

    public void initData() {
        showToastShort(getString(R.string.camera_add_txt_start_search_wait));

        // Hidden again by the first result or when the search completes.
        showProDialog();

        ScanManager.getInstance();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onCompleted() {
                super.onCompleted();

                hindProDialog();
                // Only an empty result set triggers the "not found" toast.
                if (devices==null ||devices.size() == 0) {
                    showToastShort(getString(R.string.camera_add_txt_no_find_device));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CameraDevice2 device) {

                // Rebuilds the list from the set so row order follows the set's sort order, e.g. a
                // third device that sorts first moves to row 0.
                devices.add(device);
                devices_list.clear();

                for (CameraDevice2 cameraDevice2 : devices) {
                    devices_list.add(cameraDevice2);
                }

                hindProDialog();
                madapter.notifyDataSetChanged();
                Log.d(TAG, "onNext: " + device.toString());
            }
        };

        UdpSearcher searcher = UdpSearcher.getInstance();
        searcher.port = 8899;
        // search request: 1 followed by six zero ints
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        buffer.putInt(1);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        // array() returns the whole 1024-byte backing array, so the payload is 1024 bytes: the 28
        // bytes of the seven ints followed by zeros. clear() below only resets the position and
        // leaves these bytes as they are.
        byte[] data = buffer.array();
        ((Buffer) buffer).clear();
        searcher.data = data;
        searcher.timeout = 10000L;
        // One send per search, with a 10000 timeout and a 3000 interval.
        searcher.sendTimes = 1;
        searcher.interval = 3000L;
        SearchTask task = new SearchTask(1, callback);
        // Listener assignment, prepare and start happen under the searcher's lock, so other code
        // that locks it sees either none or all of these steps.
        synchronized (searcher) {
            searcher.listener = task;
            task.prepare();
            searcher.start();
        }

        tvNoFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProDialogNoList();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ScanManager.getInstance();
        // The worker is read again before each check because the singleton's worker can change
        // between reads.
        SearchWorker runner = UdpSearcher.getInstance().worker;
        if (runner != null && runner.running) {
            ScanManager.getInstance();
            SearchWorker currentRunner = UdpSearcher.getInstance().worker;
            if (currentRunner != null && currentRunner.running) {
                // stop the running search
                UdpSearcher searcher = UdpSearcher.getInstance();
                // The cancelled flag is set before the worker is stopped.
                searcher.cancelled = true;
                SearchWorker activeRunner = searcher.worker;
                if (activeRunner != null && activeRunner.running) {
                    activeRunner.stop();
                }
            }
        }

        // Dismisses the no-device dialog so it is not left attached to a destroyed activity.
        hindProDialogNoList();
    }
}
