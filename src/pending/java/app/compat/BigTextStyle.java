/*
 * Applies a platform big-text style, with a null big title and the bigText field, to the
 * Notification.Builder held in builder.c, and reports the AndroidX compat style's class name.
 */
package app.compat;

import android.app.Notification;

public final class BigTextStyle extends NotificationStyle
{
   public CharSequence bigText;

   @Override
   public final void apply(com.xiaomi.push.g builder)
   {
      new Notification.BigTextStyle((Notification.Builder) builder.c).setBigContentTitle(null)
         .bigText(bigText);
   }

   @Override
   public final String getStyleName()
   {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }

   public BigTextStyle(int mode)
   {
      super(mode);
   }
}
