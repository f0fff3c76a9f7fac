/*
 * Declares IMergePeopleItem as an empty marker interface with no members.
 */
package com.zalvono.projectkailash.datasource.items

interface IMergePeopleItem
