/*
 * Unchecked exception that carries either an error message or a wrapped cause.
 */
package com.a.protocol;

public class ProtocolException extends RuntimeException {

    public ProtocolException(String errMsg) {
        super(errMsg);
    }

    public ProtocolException(Exception e) {
        super(e);
    }

}
