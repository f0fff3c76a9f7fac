/*
 * Shortcut with a single flag, inTeamLib, which is all that equality compares.
 */
package com.zalvono.projectkailash.datasource.item

data class SpaceShortcut(val inTeamLib: Boolean) : IShortcut
