/* Stand-in for the cocos2d-x engine's activity: it keeps the running activity as the context and runs the
   game's work on its own GL thread, waiting for it as no frames are drawn here. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GLThread");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable runnable) {
        try {
            // Waits for the runnable and rethrows its failure, unlike cocos2d-x, which queues it
            // on the GL view and returns.
            glThread.submit(runnable).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
