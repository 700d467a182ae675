/*
 * Formats floats with digit grouping and a number of decimals fixed at construction.
 */
package numfmt;

import java.text.DecimalFormat;

public final class FixedPrecisionFormat extends NumberFormatter {

  public final int decimals;
  public final DecimalFormat decimalFormat;

  public FixedPrecisionFormat(int decimals) {
    this.decimals = decimals;
    StringBuffer format = new StringBuffer();
    // Builds the fraction part. With 2 decimals it gives ".00", so the pattern is
    // "###,###,###,##0.00". Zero or negative decimals add nothing and print whole numbers.
    for (int i = 0; i < this.decimals; i++) {
      if (i == 0) {
        format.append(".");
      }
      format.append("0");
    }
    decimalFormat = new DecimalFormat(("###,###,###,##0" + format.toString()));
  }

  public final String formatValue(float value) {
    return decimalFormat.format(value);
  }
}
