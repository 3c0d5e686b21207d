package com.sankuai.xm.base.service;

/**
 * Told when stored items are deleted.
 */
public interface OnDeleteListener {
}
