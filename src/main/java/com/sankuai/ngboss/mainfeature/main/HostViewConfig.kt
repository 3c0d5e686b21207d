/*
 * Pairs a page host with a visibility flag, both kept private.
 */
package com.sankuai.ngboss.mainfeature.main

import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost

class HostViewConfig(private val hostView: PageHost, private val visible: Boolean)
