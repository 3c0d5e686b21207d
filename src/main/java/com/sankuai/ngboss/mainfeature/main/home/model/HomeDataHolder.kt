/*
 * Empty class with no members, properties or behaviour of its own.
 */
package com.sankuai.ngboss.mainfeature.main.home.model

class HomeDataHolder
