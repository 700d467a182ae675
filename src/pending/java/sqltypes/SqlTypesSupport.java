/*
 * Detects whether java.sql is loadable and exposes Gson date, timestamp and time adapters only in
 * that case; otherwise every adapter field is null.
 */
package sqltypes;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypesSupport {

  /**
   * Declared first so it is initialized before the fields below read it, since static fields
   * initialize in textual order.
   */
  public static final boolean sqlTypesPresent = checkSqlTypesPresent();

  public static SqlDateTypeFactory dateAdapter = sqlTypesPresent
          ? new SqlDateTypeFactory(0, Date.class)
          : null;

  public static SqlDateTypeFactory timestampAdapter = sqlTypesPresent
          ? new SqlDateTypeFactory(1, Timestamp.class)
          : null;

  public static com.google.gson.TypeAdapterFactory
      sqlDateFactory =
      sqlTypesPresent ? SqlTypeFactories.dateFactory : null;

  public static com.google.gson.TypeAdapterFactory
      sqlTimestampFactory =
      sqlTypesPresent ? SqlTypeFactories.timestampFactory : null;

  public static com.google.gson.TypeAdapterFactory sqlTimeFactory =
      sqlTypesPresent ? SqlTypeFactories.timeFactory : null;

  private static boolean checkSqlTypesPresent() {
    try {
      // Only java.sql.Date is probed; if it is absent, all five adapters are disabled.
      Class.forName("java.sql.Date");
      return true;
    } catch (ClassNotFoundException ignored) {
      return false;
    }
  }
}
