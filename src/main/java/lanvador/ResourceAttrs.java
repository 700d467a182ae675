package lanvador;

/**
 * Keep the ids in place and in ascending order. Styleable lookups index into this array by
 * position.
 */
public abstract class ResourceAttrs {
  /** Attribute ids of a styleable declaration. */
  public static final int[] styleableIds = new int[]{16843071, 16843072, 2130968877, 2130968878,
      2130968879, 2130968881, 2130968882, 2130968883, 2130969032, 2130969033, 2130969035,
      2130969036, 2130969038};
}
