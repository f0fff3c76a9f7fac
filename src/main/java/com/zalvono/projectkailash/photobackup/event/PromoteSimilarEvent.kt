/*
 * Data-free singleton event; receivers react to its type alone.
 */
package com.zalvono.projectkailash.photobackup.event

object PromoteSimilarEvent
