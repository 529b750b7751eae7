/*
 * Checked exception for the SDK that carries one of four fixed error codes plus a message. The
 * message comes from the code's default text unless a custom one is given, and a cause is
 * optional.
 */
package com.torvenor.in.esign2sdk;

public final class TorvenorException extends Exception{

    TorvenorSdkErrorCode errorCode;
    /**
     * Each constructor sets this to the same text it passes to super, so it matches getMessage().
     */
    String message;

    public TorvenorException(TorvenorSdkErrorCode errorCode, Throwable err) {
        super(errorCode.getMessage(), err);
        this.errorCode = errorCode;
        this.message = errorCode.getMessage();
    }

    public TorvenorException(TorvenorSdkErrorCode errorCode, Throwable err, String message) {
        super(message, err);
        this.errorCode = errorCode;
        this.message = message;
    }

    public TorvenorException(TorvenorSdkErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
        this.message = errorCode.getMessage();
    }

    public TorvenorException(TorvenorSdkErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Each constant pairs a numeric code from 1001 to 1004 with default text; e.g.
     * INVALID_INPUT.getErrorCode() returns 1001.
     */
    public enum TorvenorSdkErrorCode {
        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        TORVENOR_INTERNAL_ERROR(1003, "Acme internal error"),
        UNAUTHORIZED_ACCESS(1004, "Unauthorized access.");

        private int errorCode;
        private String message;

        TorvenorSdkErrorCode(int errorCode, String message) {
            this.message = message;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
