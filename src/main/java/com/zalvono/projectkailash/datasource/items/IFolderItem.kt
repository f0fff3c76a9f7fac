/*
 * Provides the DiffUtil callback for folder lists holding TimelineImage and FolderItem entries.
 * Images are matched by itemId and are rebound only when cacheKey changes. Folders are matched by
 * id and compared only by folder name, so other folder changes do not trigger a rebind. A mixed
 * pair is never the same item.
 */
package com.zalvono.projectkailash.datasource.items

import androidx.recyclerview.widget.DiffUtil

interface IFolderItem {

    class ItemDiffCallback : DiffUtil.ItemCallback<IFolderItem>() {
        override fun areItemsTheSame(oldItem: IFolderItem, newItem: IFolderItem): Boolean {
            return when {
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    oldItem.itemId == newItem.itemId
                }

                oldItem is FolderItem && newItem is FolderItem -> {
                    oldItem.id == newItem.id
                }

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: IFolderItem, newItem: IFolderItem): Boolean {
            return when {
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    oldItem.cacheKey == newItem.cacheKey
                }

                oldItem is FolderItem && newItem is FolderItem -> {
                    oldItem.getFolderName() == newItem.getFolderName()
                }

                else -> false
            }
        }
    }
}
