package com.sankuai.ngboss.mainfeature.base

/** The body of the smart-support entrance request; the server reads the caller from the session. */
class ExpenseModel
