package com.sankuai.ngboss.knb;

/**
 * Which H5 pages open without a signed-in account: the pages marked "noauth", such as the service
 * and privacy terms that the consent screens link to before login.
 */
public class KnbUrlChecker {

    public static boolean isLoginExempt(String url) {
        return url != null && url.contains("noauth");
    }
}
