/*
 * Names two error kinds, CONNECTION_ERROR and DEFAULT_ERROR, with no data attached.
 */
package com.prinonix.supervr.model.entity;

public enum ErrorType {
    CONNECTION_ERROR, DEFAULT_ERROR
}
