package listeners;

import android.view.View;

import com.xm.ui.widget.searchbar.bean.AreaBean;
import com.xm.ui.widget.searchbar.view.AreaCodeSearchBar;

/**
 * Recommended-area row of an AreaCodeSearchBar: reports its area and code to the bar's search
 * result listener, as a tap on a search result would.
 */
public final class RecommendClickListener implements View.OnClickListener {

    private final AreaCodeSearchBar searchBar;

    public RecommendClickListener(AreaCodeSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View view) {
        if (searchBar.searchResultClickListener == null) {
            return;
        }
        AreaBean bean = new AreaBean();
        bean.setAreaContent(searchBar.areaText.getText().toString());
        bean.setAreaCode(searchBar.areaCodeText.getText().toString());
        searchBar.searchResultClickListener.onResultClick(bean);
    }
}
