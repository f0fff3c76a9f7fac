/*
 * Empty marker type that PersonMoreItem and ISmartAlbumBaseInfo both extend.
 */
package com.zalvono.projectkailash.datasource.item

interface ISmartAlbumItem
