package photolist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the photo thumbnails, as declared in a layout.
 */
public class PhotoListView extends RecyclerView {

    public PhotoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
