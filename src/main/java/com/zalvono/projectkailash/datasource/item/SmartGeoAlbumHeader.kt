package com.zalvono.projectkailash.datasource.item

/**
 * Country header of the places list. Instances compare by identity, so two headers with the same
 * title stay apart as keys of a SectionHeaderSparseArray.
 */
class SmartGeoAlbumHeader(val title: String) : ISmartAlbumItem
