package com.sankuai.ngboss.mainfeature.dish.update.lib;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.List;

/**
 * The side settings a React Native page hands to the side screen as JSON under "param".
 */
public class LibSideParam {
    public int side_count_config;
    public int side_max_count;
    public boolean show_prompt;
    public boolean is_side_count_config_editable;
    public boolean is_side_max_count_editable;
    public boolean can_add_and_delete;
    public List<DishSideTO> selected_sides;
}
