/*
 * Empty abstract RecyclerView adapter base that adds no members.
 */
package com.sylator.xhouse.iot.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
}
