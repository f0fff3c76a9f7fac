/*
 * Supplies the DiffUtil callback for album lists that mix smart-album covers, regular albums and
 * dummy entries. Covers are matched by type and albums by id, and any two dummies match. Content
 * checks compare cover collages or delegate to AlbumItem.areDisplayedContentsTheSame. Pairs of
 * different classes never match.
 */
package com.zalvono.projectkailash.datasource.items

import androidx.recyclerview.widget.DiffUtil

interface IAlbumItem {
    class ItemDiffCallback : DiffUtil.ItemCallback<IAlbumItem>() {
        override fun areItemsTheSame(oldItem: IAlbumItem, newItem: IAlbumItem): Boolean {
            return when {
                oldItem is SmartAlbumCoverItem && newItem is SmartAlbumCoverItem -> oldItem.type == newItem.type
                oldItem is AlbumItem && newItem is AlbumItem -> oldItem.id == newItem.id
                oldItem is DummyItem && newItem is DummyItem -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: IAlbumItem, newItem: IAlbumItem): Boolean {
            return when {
                oldItem is SmartAlbumCoverItem && newItem is SmartAlbumCoverItem -> oldItem.coverCollage == newItem.coverCollage
                oldItem is AlbumItem && newItem is AlbumItem -> oldItem.areDisplayedContentsTheSame(newItem)
                oldItem is DummyItem && newItem is DummyItem -> true
                else -> false
            }
        }
    }
}
