/* Stand-in for the common push SDK's login check: push connects only for a signed-in user. */
package com.sankuai.ng.common.push.config;

public interface LoginChecker {

    /** Whether a user is signed in. */
    boolean a();
}
