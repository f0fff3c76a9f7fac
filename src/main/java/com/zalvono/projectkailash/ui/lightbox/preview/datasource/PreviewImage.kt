/*
 * Memberless marker type for the items a preview provider returns.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.datasource

interface PreviewImage
