/*
 * Declares an interface with no members, usable as a marker type.
 */
package com.zalvono.projectkailash.freeupspace

interface IFreeUpPreviewItem
