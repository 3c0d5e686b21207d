package com.sankuai.ngboss.mainfeature.dish.combo.view;

/**
 * The group list's callback for a group editor (fixed or optional): both editors take it.
 */
public interface ComboGroupCallback<T> extends OnClickedListener<T> {
}
