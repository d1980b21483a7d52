/*
 * Unchecked exception with the caller's message; each instance also gets a new, message-less
 * Throwable as its cause.
 */
package org.zenvenix.data.exceptions;

public class InvalidFormatException extends RuntimeException{

    public InvalidFormatException(String errorMessage) {
        super(errorMessage, new Throwable());
    }
}
