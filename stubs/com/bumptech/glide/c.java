package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.h;

/**
 * Stand-in for the image loader under the short names the head-image adapters call it by (the
 * served Glide has none of them): s(context) starts a load in the context, y(url) / w(resource id)
 * names what to load, a(options) adds the options, z0(view) loads it into the view through Glide.
 */
public final class c {
    private c() {
    }

    public static Loader s(Context context) {
        return new Loader(Glide.with(context));
    }

    /** The loads of one context. */
    public static final class Loader {
        private final RequestManager manager;

        Loader(RequestManager manager) {
            this.manager = manager;
        }

        public Load y(String url) {
            return new Load(manager.load(url));
        }

        public Load w(Integer resourceId) {
            return new Load(manager.load(resourceId));
        }
    }

    /** One load and its options. */
    public static final class Load {
        private RequestBuilder<android.graphics.drawable.Drawable> builder;

        Load(RequestBuilder<android.graphics.drawable.Drawable> builder) {
            this.builder = builder;
        }

        public Load a(h options) {
            builder = builder.apply(options.options());
            return this;
        }

        public void z0(ImageView view) {
            builder.into(view);
        }
    }
}
