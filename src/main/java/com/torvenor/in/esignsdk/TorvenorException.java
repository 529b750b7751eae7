/*
 * Checked exception thrown by the SDK, pairing a TorvenorSdkErrorCode with a message; every
 * constructor keeps the message field equal to the message passed to Exception, taking the code's
 * default text when none is given.
 */
package com.torvenor.in.esignsdk;

public final class TorvenorException extends Exception {

    TorvenorSdkErrorCode errorCode;
    String message;

    public TorvenorException(TorvenorSdkErrorCode errorCode, Throwable throwable, String message) {
        super(message, throwable);
        this.errorCode = errorCode;
        this.message = message;
    }

    public TorvenorException(TorvenorSdkErrorCode errorCode, Throwable throwable) {
        super(errorCode.getMessage(), throwable);
        this.errorCode = errorCode;
        this.message = errorCode.getMessage();
    }

    public TorvenorException(TorvenorSdkErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
        this.message = errorCode.getMessage();
    }

    /**
     * Used by init to replace the code's default text, as in INVALID_INPUT with an
     * environment-specific message.
     */
    public TorvenorException(TorvenorSdkErrorCode errorCode, String s) {
        super(s);
        this.errorCode = errorCode;
        this.message = s;
    }

    public enum TorvenorSdkErrorCode {
        /**
         * Numeric codes run from 1001 to 1004 and are exposed through getErrorCode, separately
         * from the text.
         */
        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        TORVENOR_INTERNAL_ERROR(1003, "Inksign internal error"),
        UNAUTHORIZED_ACCESS(1004, "Unauthorized access.")
        ;

        private int code;
        private String message;

        TorvenorSdkErrorCode(int code, String message) {
            this.message = message;
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

}
