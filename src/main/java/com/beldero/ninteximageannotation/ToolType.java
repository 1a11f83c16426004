/*
 * Fixed set of four annotation tool modes, one of them named none.
 */
package com.beldero.ninteximageannotation;

public enum ToolType {

    none,
    text,
    draw,
    crop;

}
