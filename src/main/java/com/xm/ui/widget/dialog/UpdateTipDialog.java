/*
 * Builds an AlertDialog from the dlg_update_tip layout with a coloured title bar, an optional
 * subtitle tip, a list of content lines bound to UpdateTipAdapter, and two text buttons. The
 * constructor inflates the view, attaches the adapter and creates the dialog. It then collects the
 * views into a DialogViewHolder that every setter later goes through. Both buttons share this
 * class as click listener and one UpdateTipTouchListener. A click dismisses the dialog before the
 * left button reports OnCanel, or the right one OnCommit, to the registered listener. Content
 * changes and the content-tip flag each notify the adapter.
 */
package com.xm.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

import java.util.ArrayList;
import java.util.List;

import layout.DialogViewHolder;

public class UpdateTipDialog implements View.OnClickListener{
    public final AlertDialog dialog;
    public final View rootView;
    public final DialogViewHolder viewHolder;
    public OnUpdateDialogClickListener listener;
    public boolean subTitleEnable = true;
    public boolean contentTipEnable = false;
    /**
     * Raw list that starts as an empty ArrayList and can be replaced wholesale by
     * addContent(List).
     */
    public List contentList;
    public final ListView listView;
    public final UpdateTipAdapter adapter;
    public final LayoutInflater inflater;

    public UpdateTipDialog(Context context) {
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.dlg_update_tip, null);
        contentList = new ArrayList<String>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);

        listView = (ListView) rootView.findViewById(R.id.lv_update_content);
        adapter = new UpdateTipAdapter(this);
        listView.setAdapter(adapter);

        dialog = builder.create();

        // Runs after builder.create() but works only on rootView, so the views are wired before
        // the dialog is ever shown.
        DialogViewHolder holder = getDouleBtnViewHolder();
        setTouchEvent(holder);
        viewHolder = holder;
    }

    private DialogViewHolder getDouleBtnViewHolder() {
        DialogViewHolder holder = new DialogViewHolder();
        RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(R.id.dlg_update_ll_ActionBar);
        holder.topBarView = rootView.findViewById(R.id.v_upgrade_topbar);
        holder.titleView = (TextView) rootView.findViewById(R.id.tv_upgrade_topbar_title);

        // Field initializers have already run, so subTitleEnable is true here and the tip starts
        // visible until setSubTitleEnable(false) is called.
        holder.tipView = (TextView) rootView.findViewById(R.id.dlg_update_tv_tip);
        ((TextView) holder.tipView).setVisibility(subTitleEnable ? View.VISIBLE : View.GONE);

        holder.leftButton = (TextView) rootView.findViewById(R.id.dlg_update_btn_left);
        holder.leftUnderline = (TextView) rootView.findViewById(R.id.dlg_update_btn_left_uline);
        holder.rightButton = (TextView) rootView.findViewById(R.id.dlg_update_btn_right);
        holder.rightUnderline = (TextView) rootView.findViewById(R.id.dlg_update_btn_right_uline);

        ((TextView) holder.rightButton).setOnClickListener(this);
        ((TextView) holder.leftButton).setOnClickListener(this);
        return holder;
    }

    private void setTouchEvent(DialogViewHolder holder) {
        // One listener instance, given this dialog, serves both buttons.
        UpdateTipTouchListener touchListener = new UpdateTipTouchListener(this);
        ((TextView) holder.leftButton).setOnTouchListener(touchListener);
        ((TextView) holder.rightButton).setOnTouchListener(touchListener);
    }

    /**
     * Shows or hides the underline of whichever of the two buttons is passed; any other view
     * changes nothing. Hiding uses INVISIBLE, so the underline keeps its space and the button row
     * does not shift.
     */
    public static void updateTipVisibility(UpdateTipDialog dialog, View clickButton, boolean visible) {
        DialogViewHolder holder = dialog.viewHolder;
        if (clickButton == (TextView) holder.leftButton) {
            ((TextView) holder.leftUnderline).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else if (clickButton == (TextView) holder.rightButton) {
            ((TextView) holder.rightUnderline).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void addContent(String content) {
        // The adapter is notified here as well as in setContentTipEnable.
        contentList.add(content);
        adapter.notifyDataSetChanged();
    }

    public void addContent(List<String> list) {
        // Keeps the caller's list by reference, so later single additions go into that same list.
        contentList = list;
        adapter.notifyDataSetChanged();
    }

    public void setContentTipEnable(boolean enable) {
        contentTipEnable = enable;
        adapter.notifyDataSetChanged();
    }

    public boolean getContentTipEnable() {
        return contentTipEnable;
    }

    public void setOnUpdateDialogClickListener(OnUpdateDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnUpdateDialogClickListener {
        void OnCanel();

        void OnCommit();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the listener check, so a click closes the dialog even when no listener
        // is set.
        dimiss();

        if (null == listener) {
            return;
        }

        // Identity checks against the holder's buttons; a view that matches neither gets no
        // callback.
        if (v == (TextView) viewHolder.leftButton) {
            listener.OnCanel();
        }

        if (v == (TextView) viewHolder.rightButton) {
            listener.OnCommit();
        }
    }

    public void setTitle(String title) {
        ((TextView) viewHolder.titleView).setText(title);
    }

    public void setSubTitleEnable(boolean enable) {
        // Stores the flag and applies visibility at once; GONE removes the tip from the layout
        // entirely.
        subTitleEnable = enable;
        ((TextView) viewHolder.tipView).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public boolean getSubTitleEnable() {
        return subTitleEnable;
    }

    /**
     * One colour serves both the top bar's background and the title text.
     */
    public void setThemeColor(int color) {
        ((View) viewHolder.topBarView).setBackgroundColor(color);
        ((TextView) viewHolder.titleView).setTextColor(color);
    }

    public void setNagetiveButton(String name) {
        ((TextView) viewHolder.leftButton).setText(name);
    }

    public void setPositiveButton(String name) {
        ((TextView) viewHolder.rightButton).setText(name);
    }

    /**
     * A disabled right button no longer delivers clicks, so OnCommit cannot fire from it.
     */
    public void setPositiveButtonEnable(boolean enable) {
        ((TextView) viewHolder.rightButton).setEnabled(enable);
    }

    public void show() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dimiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
