/*
 * Shows a window of items from an XImagesListAdapter in a GridView. Update sets the window's start
 * index and item count, resizes the grid to hold every row, and refreshes it. getView then hands
 * each cell to the list adapter along with that start index. The static helpers decode image
 * files, one of them downsampled after a bounds-only pass.
 */
package com.xm.ui.widget.XImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.xm.ui.widget.listener.OnSelectedImageListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class XImagesGridViewAdt extends BaseAdapter {
  public final GridView gridView;
  public final XImagesListAdapter listAdapter;
  public final int columnCount;
  public final int rowHeight;
  public int itemCount = 0;
  public int startIndex;
  public OnSelectedImageListener selectedImageListener;

  public XImagesGridViewAdt(GridView gridView, XImagesListAdapter listAdapter, Context context, int columns, int rowHeight) {
    this.gridView = gridView;
    this.listAdapter = listAdapter;
    this.columnCount = columns;
    this.rowHeight = rowHeight;
  }

  // Sample size used to decode an image no larger than needed for the requested size.
  public static int GetSampleSize(int width, int height, int reqWidth, int reqHeight) {
    int inSampleSize = 1;

    // Returns 1 when the image already fits; otherwise it divides the shorter side by its
    // requested size and rounds, e.g. 4000x3000 for 1000x1000 gives round(3000/1000) = 3.
    if ((height <= reqHeight) && (width <= reqWidth)) {
      return 1;
    } else if (width > height) {
      inSampleSize = Math.round((float) height / reqHeight);
    } else {
      inSampleSize = Math.round((float) width / reqWidth);
    }

    return inSampleSize;
  }

  public static Bitmap LoadImage(String filePath, int reqWidth, int reqHeight) {
    Bitmap rtn = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first decode only fills outWidth and outHeight without building a bitmap, so the sample
    // size is known before pixels are allocated.
    options.inJustDecodeBounds = true;
    rtn = BitmapFactory.decodeFile(filePath, options);
    options.inSampleSize = GetSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    rtn = BitmapFactory.decodeFile(filePath, options);
    return rtn;
  }

  public static Bitmap LoadImage(String filePath) {
    Bitmap rtn = null;

    // Decodes at full size; an IOException, including a missing file, is printed and null is
    // returned.
    try (FileInputStream fis = new FileInputStream(filePath)) {
      rtn = BitmapFactory.decodeStream(fis);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return rtn;
  }

  public void SetSelectedListener(OnSelectedImageListener listener) {
    this.selectedImageListener = listener;
  }

  public int Update(int startIndex, int itemCount) {
    // Returns 0 and skips the relayout when neither the start nor the count changed, otherwise 1.
    if ((startIndex == this.startIndex) && (this.itemCount == itemCount)) {
      return 0; // No changes
    }

    this.startIndex = startIndex;
    this.itemCount = itemCount;

    android.view.ViewGroup.LayoutParams lp = gridView.getLayoutParams();
    // Ceiling division, so columnCount must be nonzero: 7 items in 3 columns gives 3 rows, making
    // the height 3 * rowHeight.
    int rowCount = (itemCount + columnCount - 1) / columnCount;
    lp.height = rowCount * rowHeight;
    gridView.setLayoutParams(lp);

    notifyDataSetChanged();
    return 1;
  }

  @Override
  public int getCount() {
    return itemCount;
  }

  @Override
  public Object getItem(int position) {
    // The item is its position within the window, not an image.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public int getStartIndex() {
    return startIndex;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The grid position counts from zero within the window, so the start index is passed alongside
    // it.
    return listAdapter.getView(startIndex, position, convertView, parent);
  }
}
