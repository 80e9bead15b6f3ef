/*
 * Holds integer resource identifiers for the drawables these views use: checkbox states and marks,
 * dropdown item backgrounds, a disabled progress bar and a tag background.
 */
package com.cylanix.formation.views;

public final class R$drawable {

    public static final int check_medium = 0x7f080196;

    public static final int checkbox_disabled_medium = 0x7f08019a;

    public static final int checkbox_selected_medium = 0x7f08019e;

    public static final int checkbox_unselected_medium = 0x7f0801a2;

    /**
     * Dropdown item backgrounds come as default, top and bottom. No-divider variants are declared
     * only for default and top, so a bottom item has no such variant to pick.
     */
    public static final int dropdown_item_background = 0x7f0801d6;

    public static final int dropdown_item_background_no_divider = 0x7f0801d7;

    public static final int dropdown_item_bottom_background = 0x7f0801d8;

    public static final int dropdown_item_top_background = 0x7f0801d9;

    public static final int dropdown_item_top_background_no_divider = 0x7f0801da;

    public static final int indeterminate_medium = 0x7f0802e5;

    public static final int progress_bar_disabled = 0x7f0804ca;

    public static final int tag_background = 0x7f0804fa;

    private R$drawable() {
    }
}
