/*
 * Loads images from the app's assets on a background thread and keeps them in an in-memory cache
 * keyed by asset path. On a cache hit, load returns a drawable at once. On a miss it queues a
 * LoadRequest on pendingRequests, makes sure a worker Thread running LoaderTask is alive, and
 * returns null. The worker takes requests in order, decodes each asset, stores the bitmap and
 * posts the callback through the Handler made in the constructor. pendingRequests is the lock
 * shared by load and the worker.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class BitmapLoader {
    private static final String TAG;

    final Cache cache;
    private WeakReference<Context> contextRef;
    private final Handler handler;
    private final LoaderTask loader;
    private final ArrayList<LoadRequest> pendingRequests;
    /**
     * Guarded by pendingRequests: load starts or replaces it, and the worker sets it to null
     * before exiting.
     */
    private Thread thread;

    static {
        TAG = BitmapLoader.class.getName();
    }

    protected interface Cache {
        Bitmap get(String path);

        void put(String path, Bitmap bitmap);

        boolean contains(String path);
    }

    public interface Callback {
        void onLoaded(BitmapDrawable bitmapDrawable);
    }

    private BitmapLoader(Cache cache, Context context) {
        // new Handler() binds to the calling thread's Looper, so the loader must be created on a
        // thread that has one, and every callback runs on that thread.
        this.handler = new Handler();
        this.loader = new LoaderTask();
        this.thread = new Thread(this.loader);
        this.cache = cache;
        this.pendingRequests = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryCache(), context);
    }

    public final BitmapDrawable load(String path, Callback listener) {
        // A SoftReference the collector has cleared keeps its key, so contains can be true while
        // get returns null; that case falls through and queues a fresh load.
        if (this.cache.contains(path)) {
            Bitmap bitmap = this.cache.get(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        LoadRequest request = new LoadRequest(path, listener);
        synchronized (this.pendingRequests) {
            this.pendingRequests.add(request);
            // A Thread can be started only once. A finished loader, or one that has seen the list
            // empty and left null, needs a new Thread, while a running one picks up the request
            // from the shared list.
            if (this.thread != null && this.thread.getState() == Thread.State.NEW) {
                this.thread.start();
            } else if (this.thread == null || this.thread.getState() == Thread.State.TERMINATED) {
                this.thread = new Thread(this.loader);
                this.thread.start();
            }
        }

        // Null means the image was not cached. The listener gets the image later through onLoaded,
        // or never if the asset cannot be opened or decoded or the Context is gone.
        return null;
    }

    final class LoaderTask implements Runnable {
        private LoaderTask() {
        }

        // Decodes queued asset images one by one and delivers them to their callbacks through the handler.
        @Override
        public final void run() {
            // Locks the one shared LoaderTask. An exiting worker clears the thread field before it
            // leaves, so a new Thread from load can start while the old one finishes, and this
            // lock keeps their loops from running together.
            synchronized (this) {
                while (true) {
                    final LoadRequest req;
                    synchronized (pendingRequests) {
                        // The list is seen empty under the lock that load queues under, and the
                        // thread is dropped, so a later request starts a new one.
                        if (pendingRequests.isEmpty()) {
                            thread = null;
                            break;
                        }
                        req = pendingRequests.remove(0);
                    }
                    if (req == null) {
                        break;
                    }
                    // A path that an earlier request already loaded is served from the cache
                    // without decoding again; two load("a.png") calls made before the first
                    // finishes decode the file once.
                    if (cache.contains(req.path) && cache.get(req.path) != null) {
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (req.callback != null) {
                                    // Reads the cache again on the Handler's thread, since the
                                    // soft reference may be cleared between posting and running;
                                    // in that case the callback is skipped.
                                    Bitmap bitmap = cache.get(req.path);
                                    if (bitmap != null) {
                                        req.callback.onLoaded(new BitmapDrawable(bitmap));
                                    }
                                }

                            }
                        });
                        continue;
                    }

                    // If the Context has been collected, the request is dropped without a callback
                    // and the loop moves on.
                    Context ctx = null;
                    if (contextRef != null) {
                        ctx = contextRef.get();
                    }

                    if (ctx != null) {
                        // An IOException from open, decode or close is swallowed, so only that
                        // request goes without a callback and later requests are still handled.
                        try {
                            AssetManager assets = ctx.getResources().getAssets();
                            InputStream stream = assets.open(req.path);

                            try {
                                Bitmap bitmap = BitmapSampler.decodeSampled(stream);
                                // A null decode result adds no cache entry and calls no callback.
                                if (bitmap != null) {
                                    // The bitmap is cached before posting, so queued requests for
                                    // the same path take the cache branch.
                                    cache.put(req.path, bitmap);
                                    final BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
                                    handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (req.callback != null) {
                                                req.callback.onLoaded(drawable);
                                            }

                                        }
                                    });
                                }
                            } finally {
                                stream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }

                return;
            }
        }
    }

    final class LoadRequest {
        final String path;
        final Callback callback;

        public LoadRequest(String path, Callback callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    /**
     * Holds bitmaps through SoftReferences, so the collector may free them under memory pressure
     * while their keys remain.
     */
    protected static final class MemoryCache implements Cache {
        private final HashMap<String, SoftReference<Bitmap>> bitmaps = new HashMap<>();

        public MemoryCache() {
        }

        @Override
        public final Bitmap get(String path) {
            // Callers must check contains first, because a path that was never put has no
            // reference here to read.
            return this.bitmaps.get(path).get();
        }

        @Override
        public final void put(String path, Bitmap bitmap) {
            this.bitmaps.put(path, new SoftReference<>(bitmap));
        }

        @Override
        public final boolean contains(String path) {
            return this.bitmaps.containsKey(path);
        }
    }
}
