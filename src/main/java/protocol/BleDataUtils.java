package protocol;

/**
 * Fields of the lock's card list replies. An entry holds the card type, the card number as four
 * bytes, then the start and end dates as year (offset from 2000), month and day bytes.
 */
public abstract class BleDataUtils {

    /**
     * A date byte: "0c" gives 12.
     */
    public static int parseDatePart(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * A year byte as an offset from 2000: "19" gives 25.
     */
    public static int parseYearPart(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * A password stored one digit per byte back to its digits: "01020304" gives "1234".
     */
    public static String convertCardNo(String cardNo) {
        StringBuilder digits = new StringBuilder();
        for (int i = 1; i < cardNo.length(); i += 2) {
            digits.append(cardNo.charAt(i));
        }
        return digits.toString();
    }

    /**
     * The spaced bleId without its spaces, as replies carry it after their command byte.
     */
    public static String formatBleId(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
