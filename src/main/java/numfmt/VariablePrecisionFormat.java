/*
 * Formats floats with digit grouping and a precision that setPrecision can change after
 * construction.
 */
package numfmt;

import java.text.DecimalFormat;

public final class VariablePrecisionFormat extends NumberFormatter {

  public DecimalFormat decimalFormat;

  public VariablePrecisionFormat(int decimals) {
    setPrecision(decimals);
  }

  public final String formatValue(float value) {
    return decimalFormat.format(value);
  }

  /**
   * Replaces the whole DecimalFormat. Precision 3 gives the pattern "###,###,###,##0.000", while 0
   * or less gives whole numbers.
   */
  public final void setPrecision(int precision) {
    StringBuffer format = new StringBuffer();
    for (int i = 0; i < precision; i++) {
      if (i == 0) {
        format.append(".");
      }
      format.append("0");
    }
    decimalFormat = new DecimalFormat(("###,###,###,##0" + format.toString()));
  }
}
