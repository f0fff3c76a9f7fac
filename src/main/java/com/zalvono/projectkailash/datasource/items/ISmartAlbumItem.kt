package com.zalvono.projectkailash.datasource.items

/**
 * Has no members; ISmartAlbumBaseInfo extends it.
 */
interface ISmartAlbumItem {
    /* Tagging interface for smart albums. */
}
