/*
 * Marker exception that `ExceptionInterpreter` reports as a missing item.
 */
package com.zalvono.projectkailash.datasource.network.exception

class ItemNotExistedException : Exception()
