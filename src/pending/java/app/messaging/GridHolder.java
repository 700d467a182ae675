/*
 * Holds a fixed reference to the owning XImagesListAdapter, plus a container, title, GridView and
 * grid adapter that callers assign later; gridAdapter is null at construction.
 */
package app.messaging;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.ui.widget.XImages.XImagesGridViewAdt;
import com.xm.ui.widget.XImages.XImagesListAdapter;

public final class GridHolder
{
   public final XImagesListAdapter adapter;
   public View container;
   public TextView title;
   public GridView gridView;
   public XImagesGridViewAdt gridAdapter;

   public GridHolder(XImagesListAdapter adapter)
   {
      this.adapter = adapter;
      gridAdapter = null;
   }
}
