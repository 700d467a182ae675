package spinnerlistener;

import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;
import com.xm.ui.widget.listselectitem.extra.view.ExtraSpinner;

/**
 * Passes a row click of the spinner's list on to the listener set on the spinner, if any.
 */
public final class ExtraSpinnerItemListener implements ExtraSpinnerAdapter.OnExtraSpinnerItemListener {
    final ExtraSpinner spinner;

    public ExtraSpinnerItemListener(ExtraSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(int pos, String key, Object value) {
        if (spinner.listener != null) {
            spinner.listener.onItemClick(pos, key, value);
        }
    }
}
