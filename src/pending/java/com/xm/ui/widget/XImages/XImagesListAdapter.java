/*
 * Shows dated image files in a ListView whose rows are four-column grid strips, grouped by
 * calendar day with a date header on each group's first row. AddItem inserts items into m_pages,
 * newest first, and counts them into one ImageInfo per day in m_groups. getCount and getView turn
 * those counts into rows and give each row's first item index and width to an XImagesGridViewAdt.
 * A fixed ring of pre-built item views in m_holders is indexed by item position modulo
 * m_slot_count, and showPosition queues ThumbnailTask requests in m_pendings for two WorkerThread
 * objects that share m_loader. m_groups and m_pages are guarded by locking m_groups, while holder
 * work locks the adapter itself.
 */
package com.xm.ui.widget.XImages;

import app.messaging.GridHolder;
import app.messaging.ImageInfo;
import app.messaging.MessageHandler;
import app.messaging.ThumbnailTask;
import app.messaging.WorkerThread;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.PathUtils;
import com.utils.XUtils;
import com.xm.ui.R;
import com.xm.ui.base.APP;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({ "UseSparseArrays"})
public class XImagesListAdapter extends BaseAdapter {
	// Set true by StartLoadThread and false by StopLoadThread.
	public boolean m_load = true;
	// Size of the m_holders ring; it uses the same row count as pageSize times 12 instead of 4, so
	// it is always three times pageSize.
	public int m_slot_count = 0;
	
	public final ListView m_view;

	public ThumbnailTask[] m_holders = null;
	public int pageSize = 0;
	public int first = 0;
	public int last = 0;
	// Absolute item index last served by the four-argument getView.
	public int last_index = -1;
	public final LayoutInflater m_inner;
	public final IImagesAdapter m_adapter;
	public int last_item = 0;
	public final Context m_context;
	
	// Defaults only; the constructor replaces both from the screen width.
	public int m_item_width = 180;
	public int m_item_height = 180;
	public static String androidPath;
	public Bitmap m_def_bitmap = null;
	// One entry per day, kept in descending day-key order; filePath holds the header label, left
	// the day key, top the item count, right the m_pages index of the group's first item, and
	// bottom and end its first row and the row after its last.
	public final ArrayList<ImageInfo>	m_groups = new ArrayList<ImageInfo>();
	// All items sorted by mSeconds descending, so one day's items sit together in the same order
	// as their groups.
	public final ArrayList<XImagesItemData> m_pages = new ArrayList<XImagesItemData>();
	
	public final MessageHandler m_loader;
	public static IOnFileThumbnail m_fileThumb = null; 
	private static final int LOAD	= 1;
	
	public final WorkerThread[] threads = new WorkerThread[2];
	public final ArrayList<GridHolder> gridholders = new ArrayList<GridHolder>();
	
	public static void SetOnFileTypeThumbnail(IOnFileThumbnail p) {
		m_fileThumb = p;
	}
	
	public XImagesListAdapter(Context context, View view,	IImagesAdapter adapter) {
		m_context = context;
		m_adapter = adapter;

		m_inner = LayoutInflater.from(m_context);
		m_view = (ListView) view;
		m_view.setAdapter(this);

		androidPath = PathUtils.getAndroidPath(m_context);
		
		// For example, a 734 px wide screen gives (734 - 14) / 4 = 180 px items and a height of
		// 179.
		m_item_width = (APP.GetScreenWidth()-14)/4;
		m_item_height = m_item_width-1;
		
		// Rows that fit the screen height, rounded to nearest: height 1280 with 180 px items gives
		// (1280 + 90) / 180 = 7 rows, so pageSize 28 and m_slot_count 84.
		pageSize = (APP.GetScreenHeight() + m_item_width/2)/m_item_width*4;
		m_slot_count = (APP.GetScreenHeight() + m_item_width/2)/m_item_width*12;
		
		CameraLogUtils.printStringAndInt("N_IMAGE_SIZE:", m_slot_count,System.out);
		m_holders = new ThumbnailTask[m_slot_count];
		for (int i = 0; i < m_slot_count; i++) {
			ThumbnailTask th = new ThumbnailTask();
			m_holders[i] = th;
			
			// Each slot gets its own view from IImagesAdapter.NewView, sized as a square of the
			// item width.
			m_holders[i].view = adapter.NewView(context);
			m_holders[i].view.setLayoutParams(new AbsListView.LayoutParams(m_item_width, m_item_width));
		}
		m_loader = new MessageHandler(LOAD, this);
		
		StartLoadThread();
	}
	
	// Returns null when the path has no dot, no '/' before the last dot, or no existing file;
	// otherwise the result comes from getImageThumbnail2.
	public static Bitmap getImageThumbnail(String androidPath, String path,
			int width, int height) {
		int lastDot = path.lastIndexOf('.');
		if (lastDot == -1)
			return null;
		int lastSep = path.lastIndexOf('/', lastDot);
		if (lastSep == -1)
			return null;
		Bitmap bitmap = null;
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		
		String ext = path.substring(lastDot, path.length());
		new StringBuilder().append(androidPath).append(File.separator);
		String disk = path.substring(lastSep + 1,
				lastDot);
		long d = file.lastModified();
		
		bitmap = getImageThumbnail2(path,width,height);
		
		return bitmap;
	}
	
	// Decodes in two passes so a large photo never has to be loaded at full size, then
	// centre-crops to width by height.
	public static Bitmap getImageThumbnail2(String path, int width, int height) {
		if (path == null) {
			return null;
		}

		Bitmap bitmap = null;
		if(path.endsWith(".mp4") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".bmp") || path.endsWith(".png")) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, the first decodeFile call only fills outWidth and
			// outHeight.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			int h = options.outHeight;
			int w = options.outWidth;

			// A size of zero or less means the source size, which makes that ratio 1.
			if (width <= 0) {
				width = w;
			}
			if (height <= 0) {
				height = h;
			}
			
			// The smaller ratio is used so the sampled image still covers the target in both
			// directions: a 4000x3000 file with a 180x179 target gives 22 and 16, so be is 16 and
			// decoding yields 250x187 before cropping.
			int beWidth = w / width;
			int beHeight = h / height;
			int be = 1;
			if (beWidth < beHeight) {
				be = beWidth;
			} else {
				be = beHeight;
			}

			// A source smaller than the target gives a ratio of 0, which is raised to 1 (no
			// subsampling).
			if (be <= 0) {
				be = 1;
			}
			options.inSampleSize = be;

			bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap != null) {
				// OPTIONS_RECYCLE_INPUT frees the intermediate sampled bitmap once the crop is
				// made.
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, width,
						height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}
		}else{
			// other file types are mapped to an image thumbnail by the registered callback
			if(m_fileThumb!=null){
				// Only a .jpg or .jpeg path returned by the callback is decoded, through the same
				// method; any other result leaves the return value null.
				String pathInt = m_fileThumb.Thumbnail(path);
				if(pathInt.endsWith(".jpg") || pathInt.endsWith(".jpeg")){
					return getImageThumbnail2(pathInt,width,height);
				}
			}
			
		}
		return bitmap;
	}


	// Replaces any existing file with a JPEG at quality 90; I/O errors are printed and swallowed,
	// so the caller gets no signal of failure.
	public static void saveBitmap(Bitmap mybitmap, String f) {
		File file = new File(f);
		if (file.exists()) {
			file.delete();
		}

		try {
			FileOutputStream out = new FileOutputStream(file);
			mybitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// .mp4 files get a frame from createVideoThumbnail with kind 1 (MINI_KIND), cropped to the
	// requested size; every other path goes through getImageThumbnail.
	public static Bitmap getThumbnail(String androidPath, String path,
			int width, int height) {
		Bitmap bitmap = null;
		if (path.endsWith(".mp4")) {
			int lastDot = path.lastIndexOf('.');
			if (lastDot == -1)
				return null;
			int lastSep = path.lastIndexOf('/', lastDot);
			if (lastSep == -1)
				return null;
			String ext = path.substring(lastDot, path.length());

			String separator = File.separator;
			path.substring(lastSep + 1, lastDot);
			bitmap = ThumbnailUtils.createVideoThumbnail(path, 1);
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		} else {
			bitmap = getImageThumbnail(androidPath, path, width, height);
		}

		return bitmap;
	}
	
	// Each call builds two new threads and overwrites the array slots.
	public void StartLoadThread() {
		m_load = true;
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new WorkerThread(this, m_loader, 1);
			threads[i].start();
		}
	}
	
	// Clears the flag and drops the array's references to the threads.
	public void StopLoadThread() {
		m_load = false;
		for (int i = 0; i < threads.length; i++) {
			if (threads[i] != null) {
				threads[i] = null;
			}
		}
	}

	// A resource id of 0 leaves m_def_bitmap unchanged; that bitmap is shared and is excluded from
	// recycling everywhere.
	public void SetDefBitmap(int res) {
		if (res != 0) {
			InputStream is = m_context.getResources().openRawResource(res);
			m_def_bitmap = new BitmapDrawable(is).getBitmap();
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Only the first slot showing the file is refreshed: its bitmap is released and its position
	// is queued again through showPosition.
	public void ImageUpdate(String file) {
		synchronized (this) {
			for (int i = 0; i < m_holders.length; i++) {
				String p = m_holders[i].path;
				if (p != null && p.equals(file)) {
					clearHolder(m_holders[i]);
					showPosition(m_holders[i].index);
					break;
				}
			}
		}
	}
	
	public ListView GetView() {
		return m_view;
	}
	
	// Returns the views of every slot in the ring, whether or not they are on screen.
	public View[] GetShowItems() {
		View[] ids = new View[m_holders.length];
		for (int i = 0; i < m_holders.length; i++) {
			ids[i] = m_holders[i].view;
		}
		return ids;
	}
	
	public int GetOnPageCount() {
		return pageSize;
	}
	
	// The date array's first six values feed the label, the day key and the time of day; the
	// return value is the index where the item landed in m_pages.
	public int AddItem(String path, int[] date, Object param) {
		int pos = 0;
		String day = date[0] + "/" + date[1] + "/" + date[2];
		int sec = date[3]*3600 + date[4]*60 + date[5];
		// Day key, which orders days correctly while the second value stays below 12 and the third
		// below 40; {2020, 5, 17} gives 969600 + 200 + 17 = 969817.
		int days = date[0]*480 + date[1]*40 + date[2];
		
		ImageInfo info = null;
		synchronized (m_groups) {
			for (int j = 0; j < m_groups.size(); j++) {
				if (m_groups.get(j).left == days) {
					info = m_groups.get(j);
					break;
				}
			}
			if (info == null) {
				info = new ImageInfo();
				info.filePath = day;
				info.left = days;
				// A new group goes before the first group with a smaller key, keeping m_groups
				// descending; an equal key cannot occur here because the lookup above failed.
				int k = m_groups.size();
				for (int i = 0; i < m_groups.size(); i++) {
					if (m_groups.get(i).left <= days) {
						k = i;
						break;
					}
				}
				m_groups.add(k, info);
			}
			info.top++;
			
			XImagesItemData item = new XImagesItemData();
			item.mDays = days;
			// The long cast keeps days * 86400 from overflowing int (969817 * 86400 is about
			// 8.4e10).
			item.mSeconds = sec + (long)days*86400;
			item.mFilePath = path;
			item.mUserObj = param;
			item.parent = info;
			// Inserting before the first item with an equal or older time keeps newest first and
			// puts a later insert ahead of items with the same time.
			for (pos = 0; pos < m_pages.size(); pos++) {
				if (m_pages.get(pos).mSeconds <= item.mSeconds) {
					break;
				}
			}
			m_pages.add(pos, item);
		}
		return pos;
	}
	
    // Sums ceil(top / 4) rows per group and refreshes each group's right, bottom and end; groups
    // of 5 and 6 items give 2 + 2 = 4 rows, with the second group at right 5, bottom 2, end 4.
    @Override  
    public int getCount() { 
    	int ret = 0;
    	synchronized (m_groups) {
    		for (int i = 0, t = 0; i < m_groups.size(); i++) {
        		ImageInfo info = m_groups.get(i);
        		int h = (info.top + 3) / 4;
    			info.right = t;
    			info.bottom = ret;
    			ret += h;
    			info.end = ret;
    			t += info.top;
    		}
    	}
    	return ret; 
    }  

    @Override  
    public Object getItem(int position) { 
    	// This indexes m_pages by item index, not by row.
    	if (position >= 0 && position < m_pages.size()) {
    		return m_pages.get(position).mUserObj;
    	}  
    	return null; 
    }  
  
    @Override  
    public long getItemId(int position) {  
        return 0; 
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CameraLogUtils.printStringAndInt("TEST_CC:", position, System.out);
		ImageInfo info = null;
		GridHolder holder = null;
		if (convertView == null) {
			convertView = m_inner.inflate(R.layout.ui_photo_curve, null);
			holder = new GridHolder(this);
			gridholders.add(holder);
			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag(); 
		}
		
		synchronized (m_groups) {
			// Accumulates rows in t and items in n until it reaches the group whose rows include
			// this position.
			for (int i = 0, t = 0, n = 0; i < m_groups.size(); i++) {
				ImageInfo group = m_groups.get(i);
				int h = (group.top + 3) / 4;
				if (t + h > position) {
					group.right = n;
					group.bottom = t;
					group.end = t + h;
					info = group;
					break;
				}
				n += group.top;
				t += h;
			}
		}
		
		TextView titleView = (TextView) convertView.findViewById(R.id.date_text); 
		View titleContainer = convertView.findViewById(R.id.dateItemLayout);
		GridView gridView = (GridView) convertView.findViewById(R.id.curveGridView);
		
		holder.title = titleView;
		holder.container = titleContainer;
		holder.gridView = gridView;
		if (holder.gridAdapter == null) {
			// Each recycled row view keeps one grid adapter, created once and then repointed by
			// Update.
			holder.gridAdapter = new XImagesGridViewAdt(holder.gridView, holder.adapter, holder.adapter.m_context, 4, holder.adapter.m_item_width);
		}
		
		holder.gridView.setAdapter(holder.gridAdapter);
		// The date header appears only on a group's first row.
		if (info.bottom != position) {
			holder.title.setVisibility(View.GONE);
			holder.container.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
			holder.container.setVisibility(View.VISIBLE);
			holder.title.setText(info.filePath);
		}

		// Only a group's last row gets the 6 dp bottom padding that separates it from the next
		// day.
		if (info.end - 1 == position) {
			convertView.setPadding(0, 0, 0, XUtils.dp2px(m_context, 6));
		} else {
			convertView.setPadding(0, 0, 0, 0);
		}

		// First item index and item count for this row: in the second group above, row 3 gives
		// left (3 - 2) * 4 + 5 = 9 and, as the last row, w = 6 % 4 = 2, so it shows items 9 and
		// 10.
		int left = (position-info.bottom) * 4 + info.right;
		int w = 4;
		if (position == info.end - 1) {
			w = info.top % 4;
			if (w <= 0) {
				w = 4;
			}
		}
		
		holder.gridAdapter.Update(left, w);
		return convertView;
	}
	
	
    // Serves the slot view for absolute index position + increment, binding that item's user
    // object through OnShow; slots repeat every m_slot_count items.
    public View getView(final int position, final int increment, View convertView, ViewGroup parent) {
		int start = position+increment;
    	System.out.println("TEST_AA:"+position+"/"+increment+"/"+start);
		int _pos = start%m_slot_count;
		View v = m_holders[_pos].view;
    	last_index = start;
    	Object tag = m_pages.get(start).mUserObj;
    	m_adapter.OnShow(v, tag);
    	
    	
    	return v;
    } 
    
    public List<XImagesItemData> GetItemsData() {
		return m_pages;
    }
    
    // Uses AddItem's day key; since m_pages is newest first, the match is the newest item of that
    // day, or -1 if there is none.
    public int getDaysPosition(int[] date) {
		int days = date[0]*480 + date[1]*40 + date[2];
		for (int i = 0; i < m_pages.size(); i++) {
			if (m_pages.get(i).mDays == days) {
				return i;
			}
		}
		return -1;
    }
    
    // Empties groups and items together under one lock; slot bitmaps and the pending and cached
    // maps are not touched.
    public void Clear() {
    	synchronized (m_groups) {
    		m_groups.clear();
			m_pages.clear();
		}
    }
    
    // Removes the first item with this path and drops its day group once the group's count reaches
    // zero.
    public void RemoveItem(String path) { 
    	int position = -1;
    	for (int i = 0; i < m_pages.size(); i++) {
    		if (m_pages.get(i).mFilePath.equals(path)) {
    			position = i;
    			break;
    		}
    	}
    	if (position == -1) return;
    	
    	synchronized (m_groups) {
    		// The bounds are checked again because the search above runs without the lock.
    		if (position >= 0 && position < m_pages.size()) {
    			XImagesItemData item = m_pages.get(position);
    			m_pages.remove(position);
    			if (--item.parent.top == 0) {
    				m_groups.remove(item.parent);
    			}
    		}
    	}
    }
	
	// Releases every slot's bitmap before notifyDataSetChanged so redrawn rows start empty.
	public void Update() {
		synchronized (this) {
			for (int i = 0; i < m_holders.length; i++)
				clearHolder(m_holders[i]);
			
			notifyDataSetChanged();
			last_item = -1;
		}
	}

	// Thumbnail requests queued by showPosition, keyed by item index.
	public final HashMap<Integer, ThumbnailTask> m_pendings = new HashMap<Integer, ThumbnailTask>();
	// Entries keyed by item index; recycleHolder and showPosition free their bitmaps when removing
	// them.
	public final HashMap<Integer, ThumbnailTask> m_cached = new HashMap<Integer, ThumbnailTask>();

	// Does nothing unless the holder's index is in m_cached.
	public final void recycleHolder(ThumbnailTask holder) {
		synchronized (this) {
			if (m_cached.containsKey(holder.index)) {
				if (holder.thumbnail != null) {
					if (!holder.thumbnail.equals(m_def_bitmap)) {
						holder.thumbnail.recycle();
					}
					holder.thumbnail = null;
				}
				m_cached.remove(holder.index);
			}
		}
	}

	public final void showPosition(int position) {
		// Positions outside the range from first up to, but not including, last are ignored.
		if (position < first || position >= last)  return;

		int index = position%m_slot_count;
		ThumbnailTask holder = m_holders[index];
		
		// Nothing to do if this slot already holds a bitmap for this position.
		if (holder.index == position && holder.thumbnail != null) return;

		holder.index = position;
		holder.status = index;
		holder.tag = m_pages.get(holder.index); 
		holder.path = m_pages.get(holder.index).mFilePath;
		clearHolder(holder);

		// A request already queued for this item is pointed at the current slot data instead of
		// being queued twice.
		if (m_pendings.containsKey(holder.index)) {
			ThumbnailTask th = m_pendings.get(holder.index);
			th.status = holder.status;
			th.index = holder.index;
			th.tag = holder.tag;
			th.path = holder.path;
			return;
		}
		if (m_cached.containsKey(holder.index))
		{
			ThumbnailTask c = m_cached.get(holder.index);
			// The tags are compared by reference: a cached entry for the same item object is kept
			// as is.
			if (c.tag == holder.tag) return;
			if (c.thumbnail != null) {
				if (!c.thumbnail.equals(m_def_bitmap))
					c.thumbnail.recycle();
				c.thumbnail = null;
			}
			m_cached.remove(holder.index);
		}
		
		// The new request carries the slot number in status.
		ThumbnailTask holder2 = new ThumbnailTask();
		holder2.status = holder.status;
		holder2.index = holder.index;
		holder2.tag = holder.tag;
		holder2.thumbnail = null;
		m_pendings.put(holder.index, holder2);
	}
	
	// Detaches the bitmap from the ImageView before recycling it, so the view never draws a
	// recycled bitmap; the shared default bitmap is only detached.
	public final void clearHolder(ThumbnailTask th) {
		View view = th.view;
		ImageView icon = m_adapter.GetImageView(view);
		if (th.thumbnail != null) {
			icon.setImageBitmap(null);
			if (!th.thumbnail.equals(m_def_bitmap))
				th.thumbnail.recycle();
			th.thumbnail = null;
		}
	}
}
