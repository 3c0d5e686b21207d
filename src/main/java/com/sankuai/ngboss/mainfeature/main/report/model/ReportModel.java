/*
 * Empty type with no state or behaviour; ReportViewModel only creates an instance of it.
 */
package com.sankuai.ngboss.mainfeature.main.report.model;

public class ReportModel {
}
