/*
 * Pairs a fixed Context with a mutable raw list; iterating the object walks items through the
 * list's own iterator.
 */
package app.compat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextList implements Iterable
{
   public final ArrayList items = new ArrayList<>();
   public final Context context;

   public ContextList(Context context)
   {
      this.context = context;
   }

   @Override
   public Iterator iterator()
   {
      return items.iterator();
   }
}
