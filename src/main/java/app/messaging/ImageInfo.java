package app.messaging;

/**
 * 图片信息数据
 */
public final class ImageInfo
{
   /**
    * Edges are stored separately as left, right, top and bottom.
    */
   public String filePath;
   public int    left;
   public int    right;
   public int    top;
   public int    bottom;
   public int    type;
   /**
    * In XImagesListAdapter, the list row after a group's last row.
    */
   public int    end;
}
