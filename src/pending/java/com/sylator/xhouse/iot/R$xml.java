package com.sylator.xhouse.iot;

/**
 * Ids of the XML resources. The private constructor blocks instantiation.
 */
public final class R$xml {
    public static int file_paths = 2132017152;
    public static int keyboard_letter_number = 2132017154;
    public static int keyboard_province = 2132017155;
    public static int nfc_tech_filter = 2132017156;

    private R$xml() {
    }
}
