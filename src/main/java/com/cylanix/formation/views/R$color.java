/*
 * Holds the integer resource identifier of the single color this views package refers to.
 */
package com.cylanix.formation.views;

public final class R$color {

    public static final int core_white = 0x7f06015f;

    private R$color() {
    }
}
