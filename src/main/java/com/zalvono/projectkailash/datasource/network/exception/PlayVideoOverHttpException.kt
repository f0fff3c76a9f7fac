/*
 * Marker exception that `exceptionMap` translates into an incorrect HTTP port message.
 */
package com.zalvono.projectkailash.datasource.network.exception

class PlayVideoOverHttpException : Exception()
