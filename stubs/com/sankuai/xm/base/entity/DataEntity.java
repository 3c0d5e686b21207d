/*
 * Stand-in for the IM SDK's data holder that a data callback receives.
 */
package com.sankuai.xm.base.entity;

public class DataEntity<T> {
}
