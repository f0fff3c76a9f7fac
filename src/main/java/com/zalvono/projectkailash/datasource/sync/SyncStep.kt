/*
 * Steps of a SyncAction, in the order currentStep walks them.
 */
package com.zalvono.projectkailash.datasource.sync

enum class SyncStep {
    REMOTE, ON_DEVICE, DONE
}
