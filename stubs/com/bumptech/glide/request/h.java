package com.bumptech.glide.request;

/**
 * Stand-in for the image loader's options under the short names the head-image adapters use (see
 * com.bumptech.glide.c): W(id) and j(id) each name the drawable shown when the load fails.
 */
public final class h {
    private RequestOptions options = new RequestOptions();

    public h W(int drawableId) {
        options = options.error(drawableId);
        return this;
    }

    public h j(int drawableId) {
        options = options.error(drawableId);
        return this;
    }

    public RequestOptions options() {
        return options;
    }
}
