/*
 * Marker type with no members, used as the element type of upload queues and converters.
 */
package com.zalvono.sylibx.symediauploader.core

interface IUploadQueueItem
