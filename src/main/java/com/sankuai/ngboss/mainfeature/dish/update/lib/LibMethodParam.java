package com.sankuai.ngboss.mainfeature.dish.update.lib;

import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.List;

/**
 * The method settings a React Native page hands to the method screen as JSON under "param".
 */
public class LibMethodParam {
    public boolean method_multi;
    public boolean method_required;
    public List<MethodTO> method_list;
    public boolean is_weight;
    public boolean is_method_multi_editable;
    public boolean is_method_required_editable;
    public boolean can_add_and_delete;
    public boolean show_prompt;
}
