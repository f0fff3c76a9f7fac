package com.zalvono.projectkailash.upload.datasource

/**
 *  Common type for the items of the upload queue list
 */
interface IUploadQueueItem
