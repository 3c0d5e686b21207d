package com.meituan.epassport.base;

import com.sankuai.ngboss.R;

/**
 * The epassport SDK's resource ids, as its code names them (only those of the built files; the
 * resources developer's full holder replaces this one).
 */
public final class EpassportResIds {

    public static final class string {
        public static final int epassport_error_data_load = R.string.epassport_error_data_load;
        public static final int epassport_retrieve_code = R.string.epassport_retrieve_code;
        public static final int epassport_timer_retry = R.string.epassport_timer_retry;
    }

    public static final class color {
        public static final int epassport_divider_color = R.color.epassport_divider_color;
        public static final int epassport_color_grey = R.color.epassport_color_grey;
    }

    public static final class dimen {
        public static final int dp_12 = R.dimen.dp_12;
        public static final int dp_24 = R.dimen.dp_24;
    }

    public static final class drawable {
        public static final int epassport_account_ic_clear_enabled = R.drawable.epassport_account_ic_clear_enabled;
    }

    public static final class styleable {
        public static final int[] BasicInputText = R.styleable.BasicInputText;
        public static final int BasicInputText_ep_input_left_max_icon_size = R.styleable.BasicInputText_ep_input_left_max_icon_size;
        public static final int BasicInputText_ep_input_right_max_icon_size = R.styleable.BasicInputText_ep_input_right_max_icon_size;
        public static final int BasicInputText_ep_left_icon_padding = R.styleable.BasicInputText_ep_left_icon_padding;
        public static final int BasicInputText_ep_right_icon_padding = R.styleable.BasicInputText_ep_right_icon_padding;
        public static final int BasicInputText_ep_bottom_line_left_padding = R.styleable.BasicInputText_ep_bottom_line_left_padding;
        public static final int BasicInputText_ep_bottom_line_width = R.styleable.BasicInputText_ep_bottom_line_width;
        public static final int BasicInputText_ep_has_bottom_line = R.styleable.BasicInputText_ep_has_bottom_line;
        public static final int BasicInputText_ep_bottom_line_color = R.styleable.BasicInputText_ep_bottom_line_color;
        public static final int BasicInputText_ep_left_icon_resource_id = R.styleable.BasicInputText_ep_left_icon_resource_id;
        public static final int BasicInputText_ep_right_icon_resource_id = R.styleable.BasicInputText_ep_right_icon_resource_id;
        public static final int BasicInputText_ep_clear_content_first_time = R.styleable.BasicInputText_ep_clear_content_first_time;
        public static final int[] CountdownButton = R.styleable.CountdownButton;
        public static final int CountdownButton_ep_unabled_text = R.styleable.CountdownButton_ep_unabled_text;
        public static final int CountdownButton_ep_needThemeColor = R.styleable.CountdownButton_ep_needThemeColor;
        public static final int CountdownButton_ep_unabled_color = R.styleable.CountdownButton_ep_unabled_color;
    }
}
