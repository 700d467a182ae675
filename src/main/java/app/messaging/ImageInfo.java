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
}
