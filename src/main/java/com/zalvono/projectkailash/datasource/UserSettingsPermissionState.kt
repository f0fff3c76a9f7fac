/*
 * Holds a snapshot of the permission and feature values read from UserSettingsManager and compares
 * it with the manager's current values. The snapshot is taken at construction and again on each
 * storeCurrentData call, so the two checks report differences since the latest of those. A
 * snapshot therefore has to be stored before settings are refreshed for a later check to see the
 * refresh. Checking twice without storing again reports the same change both times.
 */
package com.zalvono.projectkailash.datasource

class UserSettingsPermissionState(private val userSettingsManager: UserSettingsManager) {

    /**
     * Filled at construction, so a check made before any storeCurrentData compares against the
     * values from that moment.
     */
    private var teamSpacePermission = userSettingsManager.teamSpacePermission
    private var teamSpaceEnablePerson = userSettingsManager.teamSpaceEnablePerson
    private var teamSpaceEnableConcept = userSettingsManager.getTeamSpaceEnableConcept()
    private var teamSpaceEnableSimilar = userSettingsManager.getTeamSpaceEnableSimilar()
    private var enableHomeService = userSettingsManager.enableHomeService
    private var personalSpaceEnablePerson = userSettingsManager.personalSpaceEnablePerson
    private var personalSpaceEnableConcept = userSettingsManager.getPersonalSpaceEnableConcept()
    private var personalSpaceEnableSimilar = userSettingsManager.getPersonalSpaceEnableSimilar()
    private var enableSharing = userSettingsManager.enableSharing

    fun storeCurrentData() {
        teamSpacePermission = userSettingsManager.teamSpacePermission
        teamSpaceEnablePerson = userSettingsManager.teamSpaceEnablePerson
        teamSpaceEnableConcept = userSettingsManager.getTeamSpaceEnableConcept()
        teamSpaceEnableSimilar = userSettingsManager.getTeamSpaceEnableSimilar()
        enableHomeService = userSettingsManager.enableHomeService
        personalSpaceEnablePerson = userSettingsManager.personalSpaceEnablePerson
        personalSpaceEnableConcept = userSettingsManager.getPersonalSpaceEnableConcept()
        personalSpaceEnableSimilar = userSettingsManager.getPersonalSpaceEnableSimilar()
        enableSharing = userSettingsManager.enableSharing
    }

    /**
     * A difference in any one of the nine values is enough. A value that changes and changes back
     * between snapshots goes unnoticed.
     */
    fun isPermissionChanged(): Boolean {
        return (teamSpacePermission != userSettingsManager.teamSpacePermission) ||
            (teamSpaceEnablePerson != userSettingsManager.teamSpaceEnablePerson) ||
            (teamSpaceEnableConcept != userSettingsManager.getTeamSpaceEnableConcept()) ||
            (teamSpaceEnableSimilar != userSettingsManager.getTeamSpaceEnableSimilar()) ||
            (enableHomeService != userSettingsManager.enableHomeService) ||
            (personalSpaceEnablePerson != userSettingsManager.personalSpaceEnablePerson) ||
            (personalSpaceEnableConcept != userSettingsManager.getPersonalSpaceEnableConcept()) ||
            (personalSpaceEnableSimilar != userSettingsManager.getPersonalSpaceEnableSimilar()) ||
            (enableSharing != userSettingsManager.enableSharing)
    }

    /**
     * Compares only the two similar flags through isEnableSimilar, which reads the same getters
     * used for the snapshot, so a true here also makes isPermissionChanged true.
     */
    fun isSimilarChanged(): Boolean {
        return (personalSpaceEnableSimilar != userSettingsManager.isEnableSimilar(false)) ||
            (teamSpaceEnableSimilar != userSettingsManager.isEnableSimilar(true))
    }
}
