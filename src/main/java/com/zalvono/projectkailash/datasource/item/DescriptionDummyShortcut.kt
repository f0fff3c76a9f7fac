/*
 * Stateless class whose only role is to be an IShortcut implementation.
 */
package com.zalvono.projectkailash.datasource.item

class DescriptionDummyShortcut : IShortcut
