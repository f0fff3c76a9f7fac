/*
 * A single shared object that stands in for four kinds of list items.
 */
package com.zalvono.projectkailash.datasource.items

object DummyItem : IAlbumItem, IFolderItem, ISmartAlbumItem, ITimelineItem
