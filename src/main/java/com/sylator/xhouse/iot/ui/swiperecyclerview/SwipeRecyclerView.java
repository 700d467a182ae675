package com.sylator.xhouse.iot.ui.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh and load-more, for the paged record screens. Pulling down asks the
 * listener to refresh; scrolling to the last row asks it for the next page once, until complete()
 * says that page is handled.
 */
public class SwipeRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private OnSwipeRecyclerViewListener listener;
    private boolean loadingMore;

    /**
     * Told when the user pulls to refresh and when the list reaches its end.
     */
    public interface OnSwipeRecyclerViewListener {
        void onRefresh();

        void onLoadNext();
    }

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
                // The reload runs in the background; the pull indicator only starts it.
                setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !loadingMore && listener != null && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadNext();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnSwipeRecyclerViewListener(OnSwipeRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh or a next-page load, so the next end of the list loads again.
     */
    public void complete() {
        setRefreshing(false);
        loadingMore = false;
    }
}
