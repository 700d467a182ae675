/*
 * Runs one of two activity actions chosen by mode. Mode 0 recreates the activity unless it is
 * finishing. API 28 and up call recreate directly. Older releases try a reflective relaunch
 * through ActivityRecreator members, bracketed by two RecreateCallback posts on the main handler,
 * and fall back to a plain recreate on any failure. Any other mode looks up the window's content
 * view and, if it exists, passes it to N_2.u and L_2.c.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.view.L_2;
import androidx.core.view.N_2;
import androidx.core.view.a0_2;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ActivityRunnable implements Runnable
{
   public final Activity mActivity;
   public final int mode;

   public ActivityRunnable(Activity activity, int mode)
   {
      this.mode = mode;
      mActivity = activity;
   }

   @Override
   public void run()
   {
      switch (mode)
      {
         case 0:
            if (!mActivity.isFinishing())
            {
               int sdk = Build.VERSION.SDK_INT;
               if (sdk >= 28)
               {
                  // Reading the field makes sure ActivityRecreator is initialized.
                  Class threadClass = ActivityRecreator.threadClass;
                  mActivity.recreate();
               }
               else
               {
                  Class threadClass = ActivityRecreator.threadClass;
                  boolean pendingRecreateChecked;
                  // API 26 and 27 need the reflective relaunch method; other older releases call
                  // recreate inside the same callback bracket.
                  pendingRecreateChecked = sdk == 26 || sdk == 27;
                  Method relaunchMethod = ActivityRecreator.relaunchMethod;
                  // Without the needed reflective members the bracket is skipped, and only the
                  // plain recreate below runs.
                  if ((!pendingRecreateChecked || relaunchMethod != null) &&
                     (ActivityRecreator.legacyStopMethod != null || ActivityRecreator.stopMethod != null))
                  {
                     try
                     {
                        Object token = ActivityRecreator.tokenField.get(mActivity);
                        if (token != null)
                        {
                           Object thread = ActivityRecreator.mainThreadField.get(mActivity);
                           if (thread != null)
                           {
                              Application application = mActivity.getApplication();
                              RequestBuilder requestBuilder = new RequestBuilder(mActivity);
                              // The RequestBuilder is registered for lifecycle callbacks and
                              // handed to both posted RecreateCallbacks: first with the activity
                              // token, later with the application.
                              application.registerActivityLifecycleCallbacks(requestBuilder);
                              Handler mainHandler = ActivityRecreator.mainHandler;
                              mainHandler.post(new RecreateCallback(0,
                                 requestBuilder, token));
                              // If the relaunch or recreate throws, the finally block still posts
                              // the second callback. The Throwable then reaches the outer catch,
                              // and the plain recreate runs.
                              try
                              {
                                 if (pendingRecreateChecked)
                                 {
                                    relaunchMethod.invoke(thread, token, null, null, 0, false,
                                       null, null, false, false);
                                 }
                                 else
                                 {
                                    mActivity.recreate();
                                 }
                              }
                              finally
                              {
                                 mainHandler.post(new RecreateCallback(1,
                                    application, requestBuilder, false));
                              }
                              // Success returns here, so the fallback recreate does not also run.
                              return;
                           }
                        }
                     }
                     catch (Throwable e)
                     {
                        // Fall back to a plain recreate below.
                     }
                  }
                  // Reached when reflective members are missing, the token or thread is null, or
                  // reflection failed.
                  mActivity.recreate();
               }
            }
            return;
         default:
            final View content =
               mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Without a content view this mode does nothing.
            if (content != null)
            {
               com.sylator.xhouse.iot.common.utils.CallbackAdapter2 fds = new com.sylator.xhouse.iot.common.utils.CallbackAdapter2(0);
               WeakHashMap weakHashMap2 = a0_2.a;
               N_2.u(content,fds);


               L_2.c(content);
            }

      }
   }
}
