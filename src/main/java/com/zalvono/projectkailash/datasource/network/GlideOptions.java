package com.zalvono.projectkailash.datasource.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that Glide's generated API gives the app module (GlideRequests keeps
 * its options as one). No extension adds options, so it adds nothing to {@link RequestOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
