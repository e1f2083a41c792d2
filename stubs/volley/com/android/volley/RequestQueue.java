/*
 * Stand-in for VolleyPlus (not served by any registry): runs each request on a worker thread and
 * hands its answer or its failure to the main thread.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService workers = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "volley-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(Request<T> request) {
        workers.execute(() -> {
            try {
                T response = request.perform();
                mainThread.post(() -> request.deliverResponse(response));
            } catch (Exception e) {
                VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
                mainThread.post(() -> request.deliverError(error));
            }
        });
        return request;
    }
}
