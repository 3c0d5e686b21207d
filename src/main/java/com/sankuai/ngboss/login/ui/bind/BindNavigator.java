/*
 * Lets a bind form ask its container to show the other form.
 */
package com.sankuai.ngboss.login.ui.bind;

public interface BindNavigator {
    void showSmsBind();
    void showAccountBind();
}
