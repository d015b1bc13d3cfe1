/*
 * Sorts a failure into a type: any IOException, such as a dropped connection, maps to
 * CONNECTION_ERROR, and everything else, null included, maps to DEFAULT_ERROR.
 */
package com.prinonix.supervr.model.remote.error;

import com.prinonix.supervr.model.entity.ErrorType;

import java.io.IOException;

public class ErrorMapper {
    private final Throwable throwable;

    public ErrorMapper(Throwable throwable) {
        this.throwable = throwable;
    }

    public ErrorType getErrorType() {
        if (throwable instanceof IOException) {
            return ErrorType.CONNECTION_ERROR;
        } else {
            return ErrorType.DEFAULT_ERROR;
        }
    }

}
