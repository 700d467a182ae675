/*
 * Checks a permission array, drops the notification permission when RefreshHelper reports it
 * unsupported, and passes what remains with the request code to PermissionRequester.
 */
package app.compat;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionCompat extends app.core.PermissionChecker
{
   public static void requestPermissionsFiltered(Activity act,
                                                 String[] perms, int requestCode)
   {

      HashSet<Integer> filteredIndices = new HashSet<>();
      for (int i = 0; i < perms.length; i++)
      {
         // TextUtils.isEmpty is true for null as well as an empty string, so either value rejects
         // the whole request before any filtering.
         if (TextUtils.isEmpty(perms[i]))
         {
            throw new IllegalArgumentException(
               "Permission request for permissions " + Arrays.toString(perms)
                  + " must not contain null or empty values");
         }
         if (!app.util.RefreshHelper.supportsNotificationPermission() && TextUtils
            .equals(perms[i], android.Manifest.permission.POST_NOTIFICATIONS))
         {
            filteredIndices.add(i);
         }
      }
      int numFiltered = filteredIndices.size();
      // With nothing filtered, the caller's array is passed on as is. Otherwise a shorter copy
      // keeps the original order, so three permissions with one dropped become two.
      String[] permsToRequest = numFiltered > 0 ? new String[perms.length - numFiltered] : perms;
      if (numFiltered > 0)
      {
         if (numFiltered == perms.length)
         {
            // If every entry was filtered, no request is made and the request-code validator is
            // not consulted.
            return;
         }
         for (int i = 0, filteredIdx = 0; i < perms.length; i++)
         {
            if (!filteredIndices.contains(i))
            {
               permsToRequest[filteredIdx++] = perms[i];
            }
         }
      }
      if (act instanceof androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator)
      {
         ((androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) act).validateRequestPermissionsRequestCode(requestCode);
      }

      PermissionRequester.requestPermissions(act, permsToRequest, requestCode);
   }

}
