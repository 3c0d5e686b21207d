/*
 * Declares an empty class that has no members and holds no state.
 */
package com.sankuai.ngboss.mainfeature.main.poiselector.model

class PoiSelectorModel
