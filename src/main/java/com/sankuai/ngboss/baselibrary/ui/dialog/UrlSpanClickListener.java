package com.sankuai.ngboss.baselibrary.ui.dialog;

/**
 * A link tapped in a dialog's message; the same callback as UrlClickListener.
 */
public interface UrlSpanClickListener extends UrlClickListener {
}
