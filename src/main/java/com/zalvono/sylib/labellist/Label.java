/*
 * Supplies the text and the two colors that each rendered label shows.
 */
package com.zalvono.sylib.labellist;

public interface Label {
	String getName();

	int getFgColor();

	int getBgColor();
}
