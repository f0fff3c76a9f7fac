/*
 * Lets SSL errors of relayed servers report which check failed, through one of the TYPE constants.
 */
package com.zalvono.sylibx.syhttp3.exceptions;

/**
 * Marks an SSL failure of a server reached through a QuickConnect relay. The type tells which
 * check failed.
 */
public interface IQcServerSSLException {
    int TYPE_UNKNOWN = 0;
    int TYPE_CERTIFICATE = 1;
    int TYPE_HOSTNAME = 2;

    int getType();
}
