/*
 * Each static method forwards to one framework call: creating or building a PrecomputedText.Params
 * builder, marking a notification action builder with SEMANTIC_ACTION_NONE, or setting a view's
 * ambient or spot outline shadow color.
 */
package app.compat;

import android.app.Notification;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class ApiHelper
{
   public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint)
   {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void setSemanticAction(android.app.Notification.Action.Builder notiBuilder)
   {
      notiBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
   }

   public static void buildParams(PrecomputedText.Params.Builder builder)
   {
      builder.build();
   }

   /**
    * The color is an ARGB int handed unchanged to the view.
    */
   public static void setAmbientShadowColor(int color, View view)
   {
      view.setOutlineAmbientShadowColor(color);
   }

   public static void setSpotShadowColor(int color, View view)
   {
      view.setOutlineSpotShadowColor(color);
   }
}
