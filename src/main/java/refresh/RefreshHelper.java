package refresh;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * Helpers the record and list handlers share once a page of data has been parsed.
 */
public final class RefreshHelper {

    private RefreshHelper() {
    }

    /**
     * Stops the pull-to-refresh and load-more indicators, whether the page was empty or not.
     */
    public static void finishRefresh(Context context, List<?> list, SwipeRecyclerView refreshView) {
        if (refreshView != null) {
            refreshView.complete();
        }
    }

    /**
     * Hides the list while it holds no rows and shows it again once it does; the screen's empty
     * view (ll_nodata) shows exactly while the list is empty.
     */
    public static void updateEmptyView(Context context, List<?> list, RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        View noData = ((Activity) context).findViewById(R.id.ll_nodata);
        if (noData != null) {
            noData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
