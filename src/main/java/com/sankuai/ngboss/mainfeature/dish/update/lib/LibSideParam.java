package com.sankuai.ngboss.mainfeature.dish.update.lib;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.List;

/**
 * The side settings a React Native page hands to the side screen as JSON under "param". Absent
 * flags leave the settings editable, as the bundle form does.
 */
public class LibSideParam {
    public int side_count_config;
    public int side_max_count;
    public boolean show_prompt;
    public boolean is_side_count_config_editable = true;
    public boolean is_side_max_count_editable = true;
    public boolean can_add_and_delete = true;
    public List<DishSideTO> selected_sides;
}
