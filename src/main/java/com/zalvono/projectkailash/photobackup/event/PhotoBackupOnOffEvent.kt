/*
 * Signals that photo backup was switched on or off, optionally from the wizard.
 */
package com.zalvono.projectkailash.photobackup.event

data class PhotoBackupOnOffEvent(
    val enabled: Boolean,
    val fromWizard: Boolean = false
)
