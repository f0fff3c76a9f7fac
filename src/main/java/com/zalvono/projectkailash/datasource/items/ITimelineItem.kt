/*
 * Provides the DiffUtil callback for timeline lists of TimelineImage and DummyItem entries. Images
 * share identity by itemId and count as unchanged while cacheKey is equal, so a new cacheKey
 * rebinds the row. Any two dummies are equal in both checks. A mixed pair is never the same item,
 * so DiffUtil treats a type switch as a removal plus an insertion.
 */
package com.zalvono.projectkailash.datasource.items

import androidx.recyclerview.widget.DiffUtil

interface ITimelineItem {

    class ItemDiffCallback : DiffUtil.ItemCallback<ITimelineItem>() {
        override fun areItemsTheSame(oldItem: ITimelineItem, newItem: ITimelineItem): Boolean {
            return when {
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    oldItem.itemId == newItem.itemId
                }

                oldItem is DummyItem && newItem is DummyItem -> {
                    true
                }

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ITimelineItem, newItem: ITimelineItem): Boolean {
            return when {
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    oldItem.cacheKey == newItem.cacheKey
                }

                oldItem is DummyItem && newItem is DummyItem -> {
                    true
                }

                else -> false
            }
        }
    }
}
