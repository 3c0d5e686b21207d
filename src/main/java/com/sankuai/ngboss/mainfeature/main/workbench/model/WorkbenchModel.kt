/*
 * Declares an empty workbench model class with no members or behavior.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.model

class WorkbenchModel
