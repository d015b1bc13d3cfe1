/*
 * Lists the three kinds that Content.getContentType can report.
 */
package com.prinonix.supervr.model.entity;

public enum ContentType {
    APP, AVATAR, HELP
}
