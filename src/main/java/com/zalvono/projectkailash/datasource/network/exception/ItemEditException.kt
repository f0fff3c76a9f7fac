/*
 * Marker exception that `ExceptionInterpreter` reports as a failure to edit.
 */
package com.zalvono.projectkailash.datasource.network.exception

class ItemEditException : Exception()
