/*
 * Holds integer resource identifiers for the layouts these views inflate. There is one per
 * component, such as accordion, avatar, dropdown, banner, pill group, range slider and text field,
 * plus a dropdown item and a color swatch.
 */
package com.cylanix.formation.views;

public final class R$layout {

    /**
     * This is the only entry without the layout_ prefix, so code must reference it by this exact
     * name.
     */
    public static final int fd_split_tag = 0x7f0d0098;

    public static final int layout_color_swatch = 0x7f0d00a9;

    public static final int layout_dropdown_item = 0x7f0d00aa;

    public static final int layout_fd_accordion = 0x7f0d00ab;

    public static final int layout_fd_avatar = 0x7f0d00ac;

    public static final int layout_fd_badge = 0x7f0d00ad;

    public static final int layout_fd_data_chunk = 0x7f0d00ae;

    public static final int layout_fd_date_field = 0x7f0d00af;

    public static final int layout_fd_dropdown = 0x7f0d00b0;

    public static final int layout_fd_fixed_banner = 0x7f0d00b1;

    public static final int layout_fd_icon = 0x7f0d00b2;

    public static final int layout_fd_inline_message = 0x7f0d00b3;

    public static final int layout_fd_pill = 0x7f0d00b6;

    public static final int layout_fd_pill_group = 0x7f0d00b7;

    public static final int layout_fd_range_slider = 0x7f0d00b8;

    public static final int layout_fd_text_field = 0x7f0d00ba;

    private R$layout() {
    }
}
