/*
 * Reports whether the app may post notifications. On Android N and later it asks
 * NotificationManager directly. On older releases it reads the hidden OP_POST_NOTIFICATION op by
 * reflection on AppOpsManager and checks it for the app's uid and package. Any reflection or
 * runtime failure counts as enabled.
 */
package app.compat;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationChecker
{
   public final     Context             context;
   public final     NotificationManager notificationManager;

   static
   {
      new HashSet<>();
   }

   public NotificationChecker(Context context)
   {
      this.context = context;
      // Resolved once here, though only the API N and later path uses it.
      notificationManager =
         (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
   }

   /**
    * 返回通知的启用状态。
    *
    * @return 如果应用程序的通知已启用，则返回 {@code true}，如果不启用，则返回 {@code false}。
    */
   public final boolean areNotificationsEnabled()
   {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      {
         return notificationManager.areNotificationsEnabled();
      }
      Context context = this.context;
      AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      String packageName = context.getApplicationContext().getPackageName();
      int uid = applicationInfo.uid;
      try
      {
         // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name, so a member absent on
         // this release ends up as one of the caught exceptions.
         Class appOpsClass = Class.forName(AppOpsManager.class.getName());
         Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class,
            int.class, String.class);
         Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
         int value = (int) opPostNotificationValue.get(Integer.class);
         // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes all give false.
         return ((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, packageName) ==
            AppOpsManager.MODE_ALLOWED);
      }
      catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException |
         InvocationTargetException | IllegalAccessException | RuntimeException e)
      {
         // If the check cannot be made at all, notifications are assumed enabled.
         return true;
      }
   }
}
