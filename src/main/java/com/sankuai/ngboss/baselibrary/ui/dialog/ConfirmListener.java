package com.sankuai.ngboss.baselibrary.ui.dialog;

/**
 * A dialog's confirm button; the same callback as DialogClickListener.
 */
public interface ConfirmListener extends DialogClickListener {
}
