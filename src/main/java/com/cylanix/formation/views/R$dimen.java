/*
 * Exposes integer resource identifiers for one corner radius and four spacing dimensions that
 * these views read through their context's resources.
 */
package com.cylanix.formation.views;

public final class R$dimen {

    public static final int border_radius_default = 0x7f0700df;

    public static final int space05 = 0x7f070589;

    public static final int space1 = 0x7f07058a;

    public static final int space2 = 0x7f07058e;

    public static final int space3 = 0x7f070590;

    private R$dimen() {
    }
}
