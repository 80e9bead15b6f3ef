/*
 * Holds integer resource identifiers for styles. There is a date picker dialog style, one default
 * Formation style per component, two text appearances and three app themes. Each value is a
 * compile-time constant, so code keeps the number it was compiled with until it is rebuilt.
 */
package com.cylanix.formation.views;

public final class R$style {

    /**
     * This is the only style here without a Formation_ or Theme_ prefix.
     */
    public static final int DatePickerDialog = 0x7f14028d;

    public static final int Formation_Accordion = 0x7f1402a1;

    public static final int Formation_Avatar = 0x7f1402a2;

    public static final int Formation_Badge = 0x7f1402a3;

    public static final int Formation_Button_Regular_Primary = 0x7f1402aa;

    public static final int Formation_Card = 0x7f1402bf;

    public static final int Formation_Checkbox_Medium = 0x7f1402c2;

    public static final int Formation_DataChunk = 0x7f1402c5;

    public static final int Formation_DateField_Regular = 0x7f1402cf;

    public static final int Formation_DropdownField_Default = 0x7f1402d2;

    public static final int Formation_FixedBanner_Positive = 0x7f1402d7;

    public static final int Formation_FloatingBanner_Positive = 0x7f1402df;

    public static final int Formation_Icon_Small = 0x7f1402e4;

    public static final int Formation_Image = 0x7f1402e8;

    public static final int Formation_InlineMessage_Positive = 0x7f1402ee;

    /**
     * PillGroup is declared before Pill even though its value is larger. Declaration order here
     * has no effect on any value.
     */
    public static final int Formation_PillGroup_Default = 0x7f1402f8;

    public static final int Formation_Pill_Default = 0x7f1402f6;

    public static final int Formation_ProgressBar_Default_Warning = 0x7f140301;

    public static final int Formation_RadioButton_Medium = 0x7f14030a;

    public static final int Formation_RangeSlider = 0x7f14030c;

    public static final int Formation_Switch = 0x7f140314;

    public static final int Formation_Tag_Condensed_Positive_Fill = 0x7f140327;

    public static final int Formation_TextAppearance_Body_Medium_Strong = 0x7f14033f;

    public static final int Formation_TextAppearance_Heading_Small = 0x7f14035f;

    public static final int Formation_TextField_Regular = 0x7f140373;

    /**
     * The three themes sit apart from the Formation component styles and are listed in
     * alphabetical order.
     */
    public static final int Theme_Casino = 0x7f14051a;

    public static final int Theme_Faceoff = 0x7f140525;

    public static final int Theme_Sports = 0x7f140576;

    private R$style() {
    }
}
