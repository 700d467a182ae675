/*
 * Runs one of several background loops chosen by kMode, which each constructor fixes together with
 * a source and a target object. Modes 0 and 1 take the next pending thumbnail near an adapter's
 * current position while holding the adapter's lock. They decode it outside the lock and send it
 * to the target Handler with what 1. Mode 2 drains a reference queue and forwards each removed
 * action's a field to a Handler with what 3. Mode 3 takes items from its own LinkedBlockingQueue
 * and passes each to the connection's handler b.
 */
package app.messaging;

import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.widget.BaseAdapter;

import com.squareup.picasso.g;
import com.squareup.picasso.v_2;
import com.xiaomi.push.ai$b;
import com.xiaomi.push.i_2;
import com.xm.ui.widget.XImages.XImagesAdapter;
import com.xm.ui.widget.XImages.XImagesItemData;
import com.xm.ui.widget.XImages.XImagesListAdapter;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class WorkerThread extends Thread
{
   /**
    * run() casts kSource and kTarget per mode, so the objects passed in must match the mode they
    * are used with.
    */
   public final int kMode;
   public final Object kSource;
   public final Object kTarget;

   /**
    * For mode 0 the source must be an XImagesAdapter, and for mode 1 an XImagesListAdapter. The
    * target Handler receives finished thumbnails.
    */
   public WorkerThread(BaseAdapter source, Handler target, int mode)
   {
      super();
      kMode = mode;
      kSource = source;
      kTarget = target;
   }

   /**
    * The queue that mode 3 reads is created here and held in kTarget.
    */
   public WorkerThread(i_2 connection)
   {
      super("PackageProcessor");
      kMode = 3;
      kSource = connection;
      kTarget = new LinkedBlockingQueue<ai$b>();
   }

   /**
    * As a daemon, this thread does not keep the process alive. run() casts the target to Handler.
    */
   public WorkerThread(ReferenceQueue source, v_2 target)
   {
      super();
      kMode = 2;
      kSource = source;
      kTarget = target;
      setDaemon(true);
      setName("Picasso-refQueue");
   }

   @Override
   public void run()
   {
      switch (kMode)
      {
         case 0:
            loadThumbnails();
            return;
         case 1:
            loadGridThumbnails();
            return;
         case 2:
            Handler handler = (Handler) kTarget;
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            try
            {
               for (;;)
               {
                  // remove(1000) waits up to one second and returns null on timeout. The Message
                  // obtained for that pass is then recycled unused.
                  com.squareup.picasso.a_2 action = (com.squareup.picasso.a_2) ((ReferenceQueue)kSource).remove(1000);
                  Message message = handler.obtainMessage();
                  if (action != null)
                  {
                     message.what = 3;
                     message.obj = action.a;
                     handler.sendMessage(message);
                  }
                  else
                  {
                     message.recycle();
                  }
               }
            }
            catch (InterruptedException e)
            {
               // Ignore.
            }
            catch (Exception e)
            {
               // Any exception other than an interrupt ends the loop and is posted to the handler
               // rather than thrown on this thread.
               handler.post(new g(2, e));
            }
            return;
         default:
            // A positive e is the poll timeout in seconds. Zero or less waits effectively forever,
            // so the loop then stops only once c is set.
            long timeout = ((i_2)kSource).e > 0 ? ((i_2) kSource).e : Long.MAX_VALUE;
            while (!((i_2) kSource).c)
            {
               try
               {
                  ai$b packageWrapper =
                     (ai$b) ((LinkedBlockingQueue)kTarget).poll(timeout, TimeUnit.SECONDS);
                  if (packageWrapper == null)
                  {
                     // An empty poll with a positive e ends the loop by setting c and clearing a
                     // under the connection's lock. Without a timeout, the loop simply polls
                     // again.
                     if (((i_2) kSource).e > 0)
                     {
                        synchronized (((i_2) kSource))
                        {
                           ((i_2) kSource).a = null;
                           ((i_2) kSource).c = true;
                        }
                     }
                     continue;
                  }
                  // Each item is sent to handler b with what 0, then its b() is called, then it is
                  // sent again with what 1. A failed send is logged and does not skip the other
                  // steps.
                  try
                  {
                     ((i_2) kSource).b.sendMessage(((i_2) kSource).b.obtainMessage(0, packageWrapper));
                  }
                  catch (Exception e)
                  {
                     app.ui.UpgradeChoiceDialog.logException(e);
                  }
                  packageWrapper.b();
                  try
                  {
                     Handler handler1 = ((i_2) kSource).b;
                     handler1.sendMessage(handler1.obtainMessage(1, packageWrapper));
                  }
                  catch (Exception e)
                  {
                     app.ui.UpgradeChoiceDialog.logException(e);
                  }
               }
               catch (InterruptedException e)
               {
                  app.ui.UpgradeChoiceDialog.logException(e);
               }
            }
            return;
      }
   }

   /**
    * 加载全部缩略图列表
    */
   private void loadThumbnails() {
      // Each pass either takes one pending holder under the adapter lock or sleeps 4 ms, for as
      // long as the adapter's g flag stays set.
      while (((XImagesAdapter) kSource).g) {
         BitmapHolder holder = null;
         synchronized (kSource) {
            // The window is recomputed only when l differs from k. [m, n) spans o entries starting
            // half of o before l, clamped to 0 and to d.size(). With o = 10, l = 3 and eight
            // files, this gives m = 0 and n = 8.
            if (((XImagesAdapter) kSource).l != ((XImagesAdapter) kSource).k) {
               ((XImagesAdapter) kSource).k = ((XImagesAdapter) kSource).l;
               ((XImagesAdapter) kSource).m = ((XImagesAdapter) kSource).l - XImagesAdapter.o / 2;
               if (((XImagesAdapter) kSource).m < 0) {
                  ((XImagesAdapter) kSource).m = 0;
               }

               ((XImagesAdapter) kSource).n = ((XImagesAdapter) kSource).m + XImagesAdapter.o;
               if (((XImagesAdapter) kSource).n > ((XImagesAdapter) kSource).d.size()) {
                  ((XImagesAdapter) kSource).n = ((XImagesAdapter) kSource).d.size();
               }

               for (int i = ((XImagesAdapter) kSource).m; i < ((XImagesAdapter) kSource).n; i++) {
                  // Slots in b are reused modulo o. A position is queued only when its slot does
                  // not already record it, so a repeated window does not queue it twice.
                  int n = i % XImagesAdapter.o;
                  if ((((XImagesAdapter) kSource).b[n]).positionX != i) {
                     (((XImagesAdapter) kSource).b[n]).positionX = i;
                     BitmapHolder h = new BitmapHolder();
                     h.positionX = i;
                     h.positionY = n;
                     System.out.println("TEST_ADD0:" + i + "  " + n);
                     // The new holder goes after the last entry whose positionX is not above i,
                     // which keeps c sorted. Inserting 4 into 2, 5, 7 gives 2, 4, 5, 7.
                     int index = ((XImagesAdapter) kSource).c.size();
                     if (index > 0) {
                        index--;

                        while (index >= 0 && ((BitmapHolder) ((XImagesAdapter) kSource).c.get(index)).positionX > i) {
                           index--;
                        }

                        ((XImagesAdapter) kSource).c.add(index + 1, h);
                     } else {
                        ((XImagesAdapter) kSource).c.add(h);
                     }
                  } else {
                     System.out.println("TEST_ADD1:" + i + "  " + n);
                  }
               }
            }

            // Work is taken only while j, which is incremented here for each sent thumbnail, is at
            // most 16.
            if (((XImagesAdapter) kSource).j <= 16 && !((XImagesAdapter) kSource).c.isEmpty()) {
               // Holders below l - i - 4, floored at 0, are passed over for ones nearer the
               // current position. For example, l = 20 and i = 6 give 10.
               int l = ((XImagesAdapter) kSource).l - ((XImagesAdapter) kSource).i - 4;
               if (l < 0) {
                  l = 0;
               }

               int index = 0;

               while (true) {
                  if (index < ((XImagesAdapter) kSource).c.size()) {
                     BitmapHolder h = (BitmapHolder) ((XImagesAdapter) kSource).c.get(index);
                     int j = h.positionX;
                     // A holder outside [m, n) is removed, and the same index is checked again
                     // because the next entry shifts into it.
                     if (j < ((XImagesAdapter) kSource).m || j >= ((XImagesAdapter) kSource).n) {
                        ((XImagesAdapter) kSource).c.remove(index);
                        System.out.println("TEST_DEL:" + h.positionX + "  " + h.positionY);
                        continue;
                     }
                     if (j < l) {
                        index++;
                        continue;
                     }
                  }

                  if (((XImagesAdapter) kSource).c.isEmpty()) {
                     break;
                  }

                  // If every remaining holder lies below the threshold, the scan runs past the
                  // end, so the lowest holder at index 0 is taken instead.
                  if (index >= ((XImagesAdapter) kSource).c.size()) {
                     index = 0;
                  }
                  holder = (BitmapHolder) ((XImagesAdapter) kSource).c.get(index);
                  ((XImagesAdapter) kSource).c.remove(index);
                  System.out.println("TEST_ADD2:" + holder.positionX + " Last:" + ((XImagesAdapter) kSource).l
                     + " page:" + ((XImagesAdapter) kSource).i);
                  break;
               }
            }
         }

         if (holder == null) {
            try {
               Thread.sleep(4L);
            } catch (InterruptedException e) {
            }
         } else {
            int position = holder.positionX;
            // The window may have moved since the holder was taken, so an out-of-window holder is
            // skipped without decoding.
            if (position < ((XImagesAdapter) kSource).m || position > ((XImagesAdapter) kSource).n) {
               continue;
            }

            String filePath = (String) ((XImagesAdapter) kSource).d.get(position);
            // The last three characters of any other path are replaced, so clip.mp4 becomes
            // clip.jpg.
            if (!filePath.endsWith(".bmp") && !filePath.endsWith(".jpg")) {
               filePath = filePath.substring(0, filePath.length() - 3) + "jpg";
            }

            if (new File(filePath).isFile()) {
               // A null decode sends nothing and does not count toward j.
               holder.bitmap = XImagesAdapter.getImageThumbnail(filePath, 180, 180);
               if (holder.bitmap != null) {
                  ((XImagesAdapter) kSource).j++;
                  Message msg = new Message();
                  msg.what = 1;
                  msg.obj = holder;
                  ((Handler) kTarget).sendMessage(msg);
               } else {
                  holder.bitmap = null;
               }
            }
         }
      }
   }

   private void loadGridThumbnails() {
      // This has the same polling shape as loadThumbnails, driven by the d flag, with pending
      // tasks in map u and taken ones moved to map v.
      while (((XImagesListAdapter) kSource).d) {
         ThumbnailTask task = null;
         synchronized (kSource) {
            // When l changes, [j, k) starts half of g before l, clamped to 0, ends g - 4 further
            // on, and is capped at r.size(). For example, g = 20 and l = 5 give j = 0 and k = 16.
            // b(i) is then called for each position.
            if (((XImagesListAdapter) kSource).l != ((XImagesListAdapter) kSource).m) {
               ((XImagesListAdapter) kSource).m = ((XImagesListAdapter) kSource).l;
               ((XImagesListAdapter) kSource).j = ((XImagesListAdapter) kSource).l - ((XImagesListAdapter) kSource).g / 2;
               if (((XImagesListAdapter) kSource).j < 0) {
                  ((XImagesListAdapter) kSource).j = 0;
               }

               ((XImagesListAdapter) kSource).k = ((XImagesListAdapter) kSource).j + ((XImagesListAdapter) kSource).g - 4;
               if (((XImagesListAdapter) kSource).k > ((XImagesListAdapter) kSource).r.size()) {
                  ((XImagesListAdapter) kSource).k = ((XImagesListAdapter) kSource).r.size();
               }

               for (int i = ((XImagesListAdapter) kSource).j; i < ((XImagesListAdapter) kSource).k; i++) {
                  ((XImagesListAdapter) kSource).b(i);
               }
            }

            // The iterator is recreated after each removal to avoid concurrent modification.
            Iterator iterator = ((XImagesListAdapter) kSource).u.keySet().iterator();
            while (iterator.hasNext()) {
               Integer key = (Integer) iterator.next();
               // The first key from j to k inclusive is taken. Every key met before it outside
               // that range is dropped from u.
               if (key >= ((XImagesListAdapter) kSource).j && key <= ((XImagesListAdapter) kSource).k) {
                  task = (ThumbnailTask) ((XImagesListAdapter) kSource).u.get(key);
                  ((XImagesListAdapter) kSource).u.remove(key);
                  ((XImagesListAdapter) kSource).v.put(key, task);
                  break;
               }

               ((XImagesListAdapter) kSource).u.remove(key);
               iterator = ((XImagesListAdapter) kSource).u.keySet().iterator();
            }
         }

         if (task == null) {
            try {
               Thread.sleep(4L);
            } catch (InterruptedException e) {
            }
         } else {
            String filePath = ((XImagesItemData) ((XImagesListAdapter) kSource).r.get(task.index)).mFilePath;
            if (filePath.startsWith("/") && new File(filePath).isFile()) {
               task.thumbnail = XImagesListAdapter.getThumbnail(
                  XImagesListAdapter.w,
                  filePath,
                  ((XImagesListAdapter) kSource).o,
                  ((XImagesListAdapter) kSource).o
               );
            }

            // A non-absolute path, a missing file or a failed decode falls back to p, so each
            // taken task is still sent.
            if (task.thumbnail == null) {
               task.thumbnail = ((XImagesListAdapter) kSource).p;
            }

            ((Handler) kTarget).sendMessage(Message.obtain(((Handler) kTarget), 1, task));
         }
      }
   }
}
