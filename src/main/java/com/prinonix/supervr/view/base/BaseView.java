package com.prinonix.supervr.view.base;

/**
 * Base interface for views.
 */
public interface BaseView {

}
