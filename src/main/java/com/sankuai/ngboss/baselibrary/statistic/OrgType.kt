package com.sankuai.ngboss.baselibrary.statistic

/**
 * The kind of org a session is in, as the MRN pages and the reports name it.
 */
enum class OrgType(val value: String) {
    HQ("HQ"),
    STORE("STORE"),
    CHAIN("CHAIN")
}
