/*
 * Unchecked exception with no message or cause, carrying only its type.
 */
package com.zalvono.projectkailash.photobackup

class ServiceStatusException: RuntimeException() {
}
