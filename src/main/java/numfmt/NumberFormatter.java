/*
 * Chart value formatter that routes getFormattedValue through format to formatValue, which
 * subclasses override; the default uses String.valueOf.
 */
package numfmt;

public abstract class NumberFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

  public String format(float value) {
    return formatValue(value);
  }

  public String formatValue(float value) {
    return String.valueOf(value);
  }

  @Override
  public String getFormattedValue(float value) {
    return format(value);
  }
}
