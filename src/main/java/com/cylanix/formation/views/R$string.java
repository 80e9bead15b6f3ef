/*
 * Holds integer resource identifiers for strings these views show. They cover an all label, the
 * accordion's collapsed and expanded texts, a date field error, a date picker label and a default
 * tag text.
 */
package com.cylanix.formation.views;

public final class R$string {

    public static final int all_label = 0x7f13004e;

    public static final int collapsed_accordion = 0x7f1300f8;

    public static final int date_field_error_text = 0x7f130120;

    public static final int date_picker = 0x7f130129;

    public static final int default_tag_text = 0x7f130146;

    public static final int expanded_accordion = 0x7f130176;

    private R$string() {
    }
}
