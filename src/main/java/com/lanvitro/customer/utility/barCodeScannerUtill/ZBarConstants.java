/*
 * String key constants; each value equals its constant's name, so every caller uses the same
 * spelling.
 */
package com.lanvitro.customer.utility.barCodeScannerUtill;

public interface ZBarConstants {

    public static final String SCAN_MODES = "SCAN_MODES";

    String SCAN_RESULT = "SCAN_RESULT";

    String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";

    String ERROR_INFO = "ERROR_INFO";
}
