/*
 * Holds the integer view identifiers that this package's layouts assign to child views and that
 * lookups such as findViewById use to reach those children after inflation. Each value is a static
 * final int set to a constant expression, so Java inlines it into the code that reads it. A
 * changed value only reaches that code once it is recompiled.
 */
package com.cylanix.formation.views;

public final class R$id {

    public static final int action_button_icon = 0x7f0a005b;

    public static final int badge = 0x7f0a010a;

    public static final int banner_container = 0x7f0a010b;

    public static final int button_action_container = 0x7f0a0166;

    public static final int card_view = 0x7f0a0182;

    public static final int container = 0x7f0a0257;

    public static final int content_container = 0x7f0a0271;

    /**
     * dataChunkLabel and dataChunkValue are camel-case, as are leftTag and rightTag, while the
     * other ids are snake-case. A reference must use the exact spelling.
     */
    public static final int dataChunkLabel = 0x7f0a0288;

    public static final int dataChunkValue = 0x7f0a028a;

    public static final int edit_text = 0x7f0a0310;

    public static final int field_container = 0x7f0a034d;

    public static final int footer_container = 0x7f0a0368;

    public static final int heading_container = 0x7f0a03a2;

    public static final int icon_calendar = 0x7f0a03b4;

    public static final int icon_tick = 0x7f0a03b8;

    public static final int image_button_calendar = 0x7f0a03c3;

    public static final int image_view_chevron = 0x7f0a03c6;

    public static final int image_view_icon = 0x7f0a03c7;

    public static final int label = 0x7f0a0420;

    public static final int leading_icon = 0x7f0a043e;

    public static final int leftTag = 0x7f0a0445;

    /**
     * The min and max sides each have three ids: a container, a text label and a value label. Code
     * that changes one side usually needs the matching id on the other.
     */
    public static final int max_label_container = 0x7f0a0482;

    public static final int max_text_label = 0x7f0a0483;

    public static final int max_value_label = 0x7f0a0484;

    public static final int min_label_container = 0x7f0a0488;

    public static final int min_text_label = 0x7f0a0489;

    public static final int min_value_label = 0x7f0a048a;

    public static final int range_slider = 0x7f0a0582;

    public static final int rightTag = 0x7f0a05aa;

    public static final int subtext = 0x7f0a0664;

    public static final int text_labels_container = 0x7f0a06be;

    public static final int text_view_action = 0x7f0a06bf;

    public static final int text_view_banner_text = 0x7f0a06c0;

    public static final int text_view_color_hex = 0x7f0a06c1;

    public static final int text_view_color_name = 0x7f0a06c2;

    public static final int text_view_entered_text = 0x7f0a06c3;

    public static final int text_view_error_message = 0x7f0a06c4;

    public static final int text_view_helper_text = 0x7f0a06c5;

    public static final int text_view_label = 0x7f0a06c6;

    public static final int text_view_list_item = 0x7f0a06c7;

    public static final int text_view_message = 0x7f0a06c8;

    public static final int text_view_optional = 0x7f0a06c9;

    public static final int trailing_icon = 0x7f0a06f1;

    /**
     * The private constructor blocks instances, so the class serves only as a holder for its
     * static constants.
     */
    private R$id() {
    }
}
