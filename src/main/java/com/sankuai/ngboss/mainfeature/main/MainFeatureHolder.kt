/*
 * Declares an empty class with no state or behaviour.
 */
package com.sankuai.ngboss.mainfeature.main

class MainFeatureHolder {

}
