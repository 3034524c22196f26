// Stand-in for Huawei HMS Scan Kit: thrown when a code picture cannot be generated.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
