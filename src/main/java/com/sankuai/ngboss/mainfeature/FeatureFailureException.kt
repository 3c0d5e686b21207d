/*
 * Messageless exception whose type alone signals a failure.
 */
package com.sankuai.ngboss.mainfeature

class FeatureFailureException : Exception()
