/*
 * Narrows Glide's RequestManager so that every builder it returns is typed as GlideRequest and
 * every options object it stores is a GlideOptions. as() is the one place a GlideRequest is
 * constructed. RequestManager routes asBitmap, asGif, asDrawable, asFile, load and download
 * through as(), which is why the casts in those overrides hold. The other overrides only call
 * super and re-type the returned manager, so chained calls keep the GlideRequests type.
 * setRequestOptions is the hook that stored default options pass through, and it converts plain
 * RequestOptions into GlideOptions.
 */
package com.zalvono.projectkailash.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager that hands out GlideRequest instances and makes sure every request
 * options object it stores is a GlideOptions.
 */
@SuppressWarnings({"deprecation", "unused"})
public class GlideRequests extends RequestManager {

    // Passes everything to RequestManager; the lifecycle it receives decides when this manager's
    // requests are paused, resumed and cleared.
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Every typed builder below reaches this method through RequestManager, so this is the single
    // point where the concrete builder class is chosen; the builder is bound to this manager and
    // its context.
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Kept synchronized like the method it overrides; the cast holds because super returns this
    // same instance.
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    // Not synchronized, matching the overridden method; the listener is added to the defaults of
    // this manager, and the cast holds because super returns this instance.
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    // Raw cast: super.asBitmap builds its request through the as() override above, so the object
    // really is a GlideRequest.
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    // Like the other load overloads, super starts from asDrawable(), so the result is a
    // Drawable-typed GlideRequest that comes from as().
    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String path) {
        return (GlideRequest) super.load(path);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Deprecated
    @Override
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest) super.load(model);
    }

    // The File-typed builders also come from as(), so the raw cast is valid here as well.
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Options that are not already GlideOptions are copied into a new GlideOptions through
            // apply. For example, a plain RequestOptions with centerCrop set is stored as a
            // GlideOptions with centerCrop set. A GlideOptions argument is stored as passed.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
