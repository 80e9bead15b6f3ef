/*
 * Groups attribute identifiers into int arrays, one per styleable component, and names each
 * attribute's position in its array with an int constant. A view passes an array to
 * obtainStyledAttributes and reads the returned TypedArray with the matching constant. Each
 * constant must therefore equal its attribute's index in that array, and reordering an array
 * without renumbering its constants makes reads return a different attribute. Every array here is
 * in ascending numeric order. One attribute value can sit at different positions in different
 * arrays, so a constant is valid only with the array its prefix names.
 */
package com.cylanix.formation.views;

public final class R$styleable {

    /**
     * This is the only index for the single-entry ColorSwatch array. Any other index would fall
     * outside a TypedArray built from it.
     */
    public static final int ColorSwatch_color = 0;

    public static final int[] ColorSwatch = { 0x7f040210 };

    /**
     * The FDAccordion constants run from 0 to 22 with no gaps, one for each of the array's 23
     * entries. They follow the alphabetical order of the attribute names.
     */
    public static final int FDAccordion_collapsedTrailingIcon = 0;

    public static final int FDAccordion_contentContainerPadding = 1;

    public static final int FDAccordion_expandedTrailingIcon = 2;

    public static final int FDAccordion_headingContainerBackground = 3;

    public static final int FDAccordion_headingContainerPaddingBottom = 4;

    public static final int FDAccordion_headingContainerPaddingEnd = 5;

    public static final int FDAccordion_headingContainerPaddingStart = 6;

    public static final int FDAccordion_headingContainerPaddingTop = 7;

    public static final int FDAccordion_initiallyExpanded = 8;

    /**
     * Element 9 has the same value as element 16 of FDTextField, element 17 of FDDateField and
     * FDDropdownField, and element 3 of FDPill. A shared attribute therefore still needs the
     * constant of its own array.
     */
    public static final int FDAccordion_label = 9;

    public static final int FDAccordion_labelTextAppearance = 10;

    public static final int FDAccordion_labelTextColor = 11;

    public static final int FDAccordion_leadingIcon = 12;

    public static final int FDAccordion_leadingIconMarginEnd = 13;

    public static final int FDAccordion_leadingIconTint = 14;

    public static final int FDAccordion_parentContainerBackground = 15;

    public static final int FDAccordion_parentContainerPadding = 16;

    /**
     * Entries 17 to 19 have the same values as FDCheckbox 5 to 7, FDRadioButton 1 to 3 and
     * Formation 4 to 6.
     */
    public static final int FDAccordion_subtext = 17;

    public static final int FDAccordion_subtextTextAppearance = 18;

    public static final int FDAccordion_subtextTextColor = 19;

    public static final int FDAccordion_trailingIconMarginEnd = 20;

    public static final int FDAccordion_trailingIconMarginStart = 21;

    public static final int FDAccordion_trailingIconTint = 22;

    /**
     * Entry i is read through the FDAccordion_ constant whose value is i. For example,
     * FDAccordion_initiallyExpanded = 8 selects the ninth value.
     */
    public static final int[] FDAccordion = { 0x7f04020a, 0x7f0402d7, 0x7f04038d, 0x7f0403ed, 0x7f0403ee,
            0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f040432, 0x7f04045f, 0x7f040464, 0x7f040465, 0x7f0404b4, 0x7f0404b5,
            0x7f0404b6, 0x7f0405fd, 0x7f0405fe, 0x7f040726, 0x7f040727, 0x7f040728, 0x7f040826, 0x7f040827, 0x7f040828 }
            ;

    /**
     * Only indices 0 and 2 are named. The array has three entries, and no constant in this file
     * names index 1.
     */
    public static final int FDAvatar_avatar = 0;

    public static final int FDAvatar_fallbackImage = 2;

    /**
     * Element 1 has the same value as FDBadge element 0, which FDBadge reads as
     * FDBadge_backgroundColor.
     */
    public static final int[] FDAvatar = { 0x7f040138, 0x7f04013a, 0x7f0403a2 };

    /**
     * The four FDBadge constants, 0 to 3, cover every entry of its array.
     */
    public static final int FDBadge_backgroundColor = 0;

    public static final int FDBadge_showBadge = 1;

    public static final int FDBadge_text = 2;

    public static final int FDBadge_textColor = 3;

    /**
     * Element 1 matches FDTabLayout element 6 (showBadge), and element 3 matches FDTag element 4
     * (textColor). The same values are read at different indices in each array.
     */
    public static final int[] FDBadge = { 0x7f04013a, 0x7f0406d5, 0x7f0407a1, 0x7f0407cd };

    /**
     * The FDButton constants run from 0 to 5, one for each of the six entries.
     */
    public static final int FDButton_description = 0;

    public static final int FDButton_descriptionPaddingBottom = 1;

    public static final int FDButton_descriptionPaddingTop = 2;

    public static final int FDButton_descriptionTextAppearance = 3;

    public static final int FDButton_iconLeft = 4;

    public static final int FDButton_iconRight = 5;

    /**
     * Entries 0 and 3 have the same values as Formation entries 1 and 2. The Formation array
     * declares no index constants of its own.
     */
    public static final int[] FDButton = { 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f040411, 0x7f040413 };

    /**
     * This is the only index for the single-entry FDCard array.
     */
    public static final int FDCard_cardElevation = 0;

    public static final int[] FDCard = { 0x7f0401b4 };

    /**
     * The FDCheckbox constants run from 0 to 7, one for each of the eight entries. The three state
     * backgrounds come first.
     */
    public static final int FDCheckbox_backgroundDisabled = 0;

    public static final int FDCheckbox_backgroundSelected = 1;

    public static final int FDCheckbox_backgroundUnselected = 2;

    public static final int FDCheckbox_checkedIcon = 3;

    public static final int FDCheckbox_indeterminateIcon = 4;

    public static final int FDCheckbox_subtext = 5;

    public static final int FDCheckbox_subtextTextAppearance = 6;

    public static final int FDCheckbox_subtextTextColor = 7;

    public static final int[] FDCheckbox = { 0x7f04013c, 0x7f040143, 0x7f040148, 0x7f0401cd, 0x7f040429, 0x7f040726,
            0x7f040727, 0x7f040728 }
            ;

    /**
     * labelText at index 1 has a different value from the label attribute shared by FDAccordion
     * and the field arrays. labelTextAppearance at index 2 does match FDAccordion element 10.
     */
    public static final int FDDataChunk_alignment = 0;

    public static final int FDDataChunk_labelText = 1;

    public static final int FDDataChunk_labelTextAppearance = 2;

    public static final int FDDataChunk_valueText = 3;

    public static final int FDDataChunk_valueTextAppearance = 4;

    public static final int FDDataChunk_valueTextColor = 5;

    public static final int[] FDDataChunk = { 0x7f040035, 0x7f040463, 0x7f040464, 0x7f04083c, 0x7f04083d, 0x7f04083e }
            ;

    /**
     * The FDDateField constants run from 0 to 22, one for each of the 23 entries. showPlaceholder
     * is the last one.
     */
    public static final int FDDateField_borderErrorColor = 0;

    public static final int FDDateField_containerStrokeColor = 1;

    public static final int FDDateField_error = 2;

    public static final int FDDateField_errorMessageColor = 3;

    public static final int FDDateField_errorMessageTextAppearance = 4;

    public static final int FDDateField_fieldPaddingBottom = 5;

    public static final int FDDateField_fieldPaddingEnd = 6;

    public static final int FDDateField_fieldPaddingStart = 7;

    public static final int FDDateField_fieldPaddingTop = 8;

    public static final int FDDateField_gap = 9;

    public static final int FDDateField_helperMessage = 10;

    public static final int FDDateField_helperMessageColor = 11;

    public static final int FDDateField_helperMessageTextAppearance = 12;

    /**
     * Element 13 has the same value as FDFixedBanner element 6, FDInlineMessage element 4 and
     * FDTabLayout element 3, all of which are named iconColor.
     */
    public static final int FDDateField_iconColor = 13;

    public static final int FDDateField_iconContentDescription = 14;

    public static final int FDDateField_inputTextAppearance = 15;

    public static final int FDDateField_inputTextColor = 16;

    public static final int FDDateField_label = 17;

    public static final int FDDateField_labelErrorColor = 18;

    public static final int FDDateField_labelTextAppearance = 19;

    public static final int FDDateField_labelTextColor = 20;

    public static final int FDDateField_placeholderTextColor = 21;

    public static final int FDDateField_showPlaceholder = 22;

    /**
     * The array holds all 16 entries of FormationDataInput, interleaved with seven others, so
     * shared attributes move to new positions. For example, FormationDataInput element 10 appears
     * here as element 15, inputTextAppearance.
     */
    public static final int[] FDDateField = { 0x7f040177, 0x7f0402d2, 0x7f040374, 0x7f04037c, 0x7f04037d, 0x7f0403a8,
            0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403e4, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f04040b, 0x7f04040e,
            0x7f040433, 0x7f040434, 0x7f04045f, 0x7f040461, 0x7f040464, 0x7f040465, 0x7f040618, 0x7f0406df }
            ;

    /**
     * FDDropdownField has the most constants here, running from 0 to 28 over 29 entries.
     */
    public static final int FDDropdownField_borderErrorColor = 0;

    public static final int FDDropdownField_chevronColor = 1;

    public static final int FDDropdownField_containerStrokeColor = 2;

    /**
     * Each Active constant directly follows its plain counterpart: 3 after 2, and 21 after 20.
     */
    public static final int FDDropdownField_containerStrokeColorActive = 3;

    public static final int FDDropdownField_enteredTextAppearance = 4;

    public static final int FDDropdownField_enteredTextColor = 5;

    public static final int FDDropdownField_error = 6;

    public static final int FDDropdownField_errorMessageColor = 7;

    public static final int FDDropdownField_errorMessageTextAppearance = 8;

    public static final int FDDropdownField_fieldPaddingBottom = 9;

    public static final int FDDropdownField_fieldPaddingEnd = 10;

    public static final int FDDropdownField_fieldPaddingStart = 11;

    public static final int FDDropdownField_fieldPaddingTop = 12;

    public static final int FDDropdownField_gap = 13;

    public static final int FDDropdownField_helperMessage = 14;

    public static final int FDDropdownField_helperMessageColor = 15;

    public static final int FDDropdownField_helperMessageTextAppearance = 16;

    public static final int FDDropdownField_label = 17;

    public static final int FDDropdownField_labelErrorColor = 18;

    public static final int FDDropdownField_labelTextAppearance = 19;

    public static final int FDDropdownField_labelTextColor = 20;

    public static final int FDDropdownField_labelTextColorActive = 21;

    public static final int FDDropdownField_menuPaddingBottom = 22;

    public static final int FDDropdownField_menuPaddingEnd = 23;

    public static final int FDDropdownField_menuPaddingStart = 24;

    public static final int FDDropdownField_menuPaddingTop = 25;

    /**
     * placeholderText (26) and placeholderTextColor (27) are adjacent, just as FDTextField has
     * them at 22 and 23.
     */
    public static final int FDDropdownField_placeholderText = 26;

    public static final int FDDropdownField_placeholderTextColor = 27;

    public static final int FDDropdownField_showDivider = 28;

    /**
     * There are 29 entries. The menu padding entries at 22 to 25 sit between the label entries and
     * the placeholder entries.
     */
    public static final int[] FDDropdownField = { 0x7f040177, 0x7f0401d6, 0x7f0402d2, 0x7f0402d3, 0x7f040370,
            0x7f040371, 0x7f040374, 0x7f04037c, 0x7f04037d, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403e4,
            0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f04045f, 0x7f040461, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040537,
            0x7f040538, 0x7f040539, 0x7f04053a, 0x7f040616, 0x7f040618, 0x7f0406d8 }
            ;

    /**
     * The FDFixedBanner constants run from 0 to 13, one for each of the 14 entries.
     */
    public static final int FDFixedBanner_actionIcon = 0;

    public static final int FDFixedBanner_actionText = 1;

    public static final int FDFixedBanner_backgroundColor = 2;

    public static final int FDFixedBanner_contentColor = 3;

    public static final int FDFixedBanner_customIcon = 4;

    public static final int FDFixedBanner_defaultIcon = 5;

    public static final int FDFixedBanner_iconColor = 6;

    public static final int FDFixedBanner_linkColor = 7;

    public static final int FDFixedBanner_linkText = 8;

    public static final int FDFixedBanner_linkUrl = 9;

    public static final int FDFixedBanner_message = 10;

    public static final int FDFixedBanner_showDefaultIcon = 11;

    public static final int FDFixedBanner_singleLine = 12;

    public static final int FDFixedBanner_title = 13;

    /**
     * Removing the entries at 0, 1, 7, 8, 9 and 12 from this array gives FDInlineMessage exactly.
     * As a result, message is 10 here but 5 there.
     */
    public static final int[] FDFixedBanner = { 0x7f040010, 0x7f040026, 0x7f04013a, 0x7f0402d5, 0x7f040310, 0x7f04031d,
            0x7f04040b, 0x7f0404c3, 0x7f0404c4, 0x7f0404c5, 0x7f04053b, 0x7f0406d6, 0x7f0406ee, 0x7f0407fe }
            ;

    public static final int FDFloatingBanner_borderColor = 0;

    /**
     * This is a single entry, read with FDFloatingBanner_borderColor = 0.
     */
    public static final int[] FDFloatingBanner = { 0x7f040176 };

    public static final int FDIcon_iconSize = 0;

    public static final int FDIcon_tint = 1;

    /**
     * The two entries are read with 0 for iconSize and 1 for tint.
     */
    public static final int[] FDIcon = { 0x7f040414, 0x7f0407fb };

    public static final int FDImage_aspectRatio = 0;

    /**
     * This is a single entry, read with FDImage_aspectRatio = 0.
     */
    public static final int[] FDImage = { 0x7f040128 };

    /**
     * The FDInlineMessage constants run from 0 to 7, one for each of the eight entries. Each names
     * the same attribute as the FDFixedBanner constant of the same name, but usually at a lower
     * index.
     */
    public static final int FDInlineMessage_backgroundColor = 0;

    public static final int FDInlineMessage_contentColor = 1;

    public static final int FDInlineMessage_customIcon = 2;

    public static final int FDInlineMessage_defaultIcon = 3;

    public static final int FDInlineMessage_iconColor = 4;

    public static final int FDInlineMessage_message = 5;

    public static final int FDInlineMessage_showDefaultIcon = 6;

    public static final int FDInlineMessage_title = 7;

    public static final int[] FDInlineMessage = { 0x7f04013a, 0x7f0402d5, 0x7f040310, 0x7f04031d, 0x7f04040b,
            0x7f04053b, 0x7f0406d6, 0x7f0407fe }
            ;

    /**
     * The array has two entries, and this file declares no index constants for it.
     */
    public static final int[] FDLoadingAnimation = { 0x7f0401ed, 0x7f0401ee };

    /**
     * The first 16 entries equal FormationDataInput in the same order, followed by seven more.
     * This file declares no index constants for it.
     */
    public static final int[] FDPasswordField = { 0x7f040177, 0x7f0402d2, 0x7f040374, 0x7f04037c, 0x7f04037d,
            0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403e4, 0x7f040433, 0x7f040434, 0x7f04045f, 0x7f040461,
            0x7f040464, 0x7f040465, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f0406dd, 0x7f0406e3, 0x7f0406e4 }
            ;

    /**
     * The FDPill constants run from 0 to 3 over four entries. label at 3 shares its value with the
     * label entries of the field arrays.
     */
    public static final int FDPill_backgroundColors = 0;

    public static final int FDPill_badgeText = 1;

    public static final int FDPill_contentColors = 2;

    public static final int FDPill_label = 3;

    public static final int[] FDPill = { 0x7f04013b, 0x7f04015b, 0x7f0402d6, 0x7f04045f };

    /**
     * The FDPillGroup constants run from 0 to 3, one for each of the four entries.
     */
    public static final int FDPillGroup_pillColors = 0;

    public static final int FDPillGroup_pillTextAppearance = 1;

    public static final int FDPillGroup_selectionRequired = 2;

    public static final int FDPillGroup_singleSelection = 3;

    public static final int[] FDPillGroup = { 0x7f040610, 0x7f040611, 0x7f0406ae, 0x7f0406f0 };

    /**
     * The two FDProgressBar entries are read with 0 for enabled and 1 for strengthDrawable.
     */
    public static final int FDProgressBar_enabled = 0;

    public static final int FDProgressBar_strengthDrawable = 1;

    public static final int[] FDProgressBar = { 0x7f040363, 0x7f04071d };

    /**
     * The FDRadioButton constants run from 0 to 3. The subtext trio at 1 to 3 matches FDCheckbox 5
     * to 7.
     */
    public static final int FDRadioButton_radioButtonAppearance = 0;

    public static final int FDRadioButton_subtext = 1;

    public static final int FDRadioButton_subtextTextAppearance = 2;

    public static final int FDRadioButton_subtextTextColor = 3;

    public static final int[] FDRadioButton = { 0x7f040643, 0x7f040726, 0x7f040727, 0x7f040728 }
            ;

    /**
     * Indices 3 and 5 of the 16-entry array have no constant here. The named ones are 0 to 2, 4
     * and 6 to 15.
     */
    public static final int FDRangeSlider_filledTrackColor = 0;

    public static final int FDRangeSlider_hideAllText = 1;

    public static final int FDRangeSlider_hideLabelText = 2;

    public static final int FDRangeSlider_maxValueLabelText = 4;

    public static final int FDRangeSlider_minValueLabelText = 6;

    public static final int FDRangeSlider_minimumSeparation = 7;

    public static final int FDRangeSlider_stepSize = 8;

    public static final int FDRangeSlider_textLabelColor = 9;

    public static final int FDRangeSlider_thumbColor = 10;

    public static final int FDRangeSlider_trackColor = 11;

    public static final int FDRangeSlider_valueFrom = 12;

    public static final int FDRangeSlider_valueLabelColor = 13;

    public static final int FDRangeSlider_valueTo = 14;

    public static final int FDRangeSlider_values = 15;

    /**
     * There are 16 entries, so valid indices are 0 to 15, and values = 15 is the last one.
     */
    public static final int[] FDRangeSlider = { 0x7f0403ac, 0x7f0403fa, 0x7f0403fc, 0x7f04052e, 0x7f040530, 0x7f040541,
            0x7f040544, 0x7f040546, 0x7f04071c, 0x7f0407da, 0x7f0407e7, 0x7f04081b, 0x7f04083a, 0x7f04083b, 0x7f04083f,
            0x7f040840 }
            ;

    /**
     * The FDSplitTag constants run from 0 to 11, one for each of the 12 entries. The left
     * attributes come first, then the right ones, then the flags.
     */
    public static final int FDSplitTag_leftBackgroundColor = 0;

    public static final int FDSplitTag_leftBorderColor = 1;

    public static final int FDSplitTag_leftCustomIcon = 2;

    public static final int FDSplitTag_leftText = 3;

    public static final int FDSplitTag_leftTextColor = 4;

    public static final int FDSplitTag_rightBackgroundColor = 5;

    public static final int FDSplitTag_rightCustomIcon = 6;

    public static final int FDSplitTag_rightText = 7;

    public static final int FDSplitTag_rightTextColor = 8;

    public static final int FDSplitTag_showLeftIcon = 9;

    public static final int FDSplitTag_showRightIcon = 10;

    /**
     * tagSizeLarge is the last index. Only the left side has a border color entry, at index 1.
     */
    public static final int FDSplitTag_tagSizeLarge = 11;

    public static final int[] FDSplitTag = { 0x7f0404b7, 0x7f0404b8, 0x7f0404b9, 0x7f0404ba, 0x7f0404bb, 0x7f040656,
            0x7f040657, 0x7f040658, 0x7f040659, 0x7f0406db, 0x7f0406e0, 0x7f04079b }
            ;

    /**
     * Indices 4 and 5 of the 17-entry array have no constant here. The named ones are 0 to 3 and 6
     * to 16.
     */
    public static final int FDTabLayout_backgroundColor = 0;

    public static final int FDTabLayout_defaultIcon = 1;

    public static final int FDTabLayout_dividerColor = 2;

    public static final int FDTabLayout_iconColor = 3;

    public static final int FDTabLayout_showBadge = 6;

    public static final int FDTabLayout_showIcon = 7;

    public static final int FDTabLayout_tabBadgeBackgroundColor = 8;

    public static final int FDTabLayout_tabBadgeTextColor = 9;

    public static final int FDTabLayout_tabDescriptionTextColor = 10;

    public static final int FDTabLayout_tabIndicatorColorActive = 11;

    public static final int FDTabLayout_tabIndicatorColorHover = 12;

    public static final int FDTabLayout_tabMode = 13;

    public static final int FDTabLayout_tabPaddingEnd = 14;

    public static final int FDTabLayout_tabPaddingStart = 15;

    public static final int FDTabLayout_tabTitleTextColor = 16;

    /**
     * Element 0 shares its value with the backgroundColor entries of FDBadge, FDFixedBanner and
     * FDInlineMessage.
     */
    public static final int[] FDTabLayout = { 0x7f04013a, 0x7f04031d, 0x7f04033c, 0x7f04040b, 0x7f04040c, 0x7f04040d,
            0x7f0406d5, 0x7f0406da, 0x7f040777, 0x7f040778, 0x7f04077a, 0x7f040782, 0x7f040783, 0x7f04078a, 0x7f04078d,
            0x7f04078e, 0x7f040797 }
            ;

    /**
     * The FDTag constants run from 0 to 4, one for each of the five entries.
     */
    public static final int FDTag_customIcon = 0;

    public static final int FDTag_showIcon = 1;

    /**
     * tagBackgroundColor and tagBorderColor are adjacent. Their values directly precede
     * FDSplitTag's left attributes in ascending order.
     */
    public static final int FDTag_tagBackgroundColor = 2;

    public static final int FDTag_tagBorderColor = 3;

    public static final int FDTag_textColor = 4;

    public static final int[] FDTag = { 0x7f040310, 0x7f0406da, 0x7f040799, 0x7f04079a, 0x7f0407cd }
            ;

    /**
     * The FDTextField constants run from 0 to 23, one for each of the 24 entries.
     */
    public static final int FDTextField_borderErrorColor = 0;

    public static final int FDTextField_containerStrokeColor = 1;

    public static final int FDTextField_error = 2;

    public static final int FDTextField_errorMessageColor = 3;

    public static final int FDTextField_errorMessageTextAppearance = 4;

    public static final int FDTextField_fieldPaddingBottom = 5;

    public static final int FDTextField_fieldPaddingEnd = 6;

    public static final int FDTextField_fieldPaddingStart = 7;

    public static final int FDTextField_fieldPaddingTop = 8;

    public static final int FDTextField_gap = 9;

    public static final int FDTextField_helperMessage = 10;

    public static final int FDTextField_helperMessageColor = 11;

    public static final int FDTextField_helperMessageTextAppearance = 12;

    public static final int FDTextField_inputTextAppearance = 13;

    public static final int FDTextField_inputTextColor = 14;

    /**
     * isOptional at 15 pushes label to 16. FDDateField puts label at 17 because it has two icon
     * entries instead.
     */
    public static final int FDTextField_isOptional = 15;

    public static final int FDTextField_label = 16;

    public static final int FDTextField_labelErrorColor = 17;

    public static final int FDTextField_labelTextAppearance = 18;

    public static final int FDTextField_labelTextColor = 19;

    public static final int FDTextField_optionalTextAppearance = 20;

    public static final int FDTextField_optionalTextColor = 21;

    public static final int FDTextField_placeholderText = 22;

    public static final int FDTextField_placeholderTextColor = 23;

    /**
     * The array holds all 16 entries of FormationDataInput, interleaved with eight others.
     */
    public static final int[] FDTextField = { 0x7f040177, 0x7f0402d2, 0x7f040374, 0x7f04037c, 0x7f04037d, 0x7f0403a8,
            0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403e4, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f040433, 0x7f040434,
            0x7f04043b, 0x7f04045f, 0x7f040461, 0x7f040464, 0x7f040465, 0x7f0405ea, 0x7f0405eb, 0x7f040616, 0x7f040618 }
            ;

    /**
     * There are seven entries and no index constants here. Entries 1 and 2 match FDButton 0 and 3,
     * and entries 4 to 6 match the subtext trio of FDAccordion, FDCheckbox and FDRadioButton.
     */
    public static final int[] Formation = { 0x7f040310, 0x7f04032a, 0x7f04032d, 0x7f04032e, 0x7f040726, 0x7f040727,
            0x7f040728 }
            ;

    /**
     * These 16 entries appear in FDDateField, FDTextField and FDPasswordField, and only
     * FDPasswordField keeps them at the same positions.
     */
    public static final int[] FormationDataInput = { 0x7f040177, 0x7f0402d2, 0x7f040374, 0x7f04037c, 0x7f04037d,
            0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403e4, 0x7f040433, 0x7f040434, 0x7f04045f, 0x7f040461,
            0x7f040464, 0x7f040465 }
            ;

    /**
     * The private constructor blocks instances, so the class serves only as a holder for its
     * static constants.
     */
    private R$styleable() {
    }
}
