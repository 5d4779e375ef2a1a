// Stand-in for LibGDX's Android backend (AndroidApplication): sets the Gdx holders, runs the listener one frame
// every 16 ms on the main looper, forwards the view's touches and the caught back key to the input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private ApplicationListener listener;
    private View view;
    private InputProcessor processor;
    private boolean catchBack, running;
    private long last;
    private float delta;

    /** The stand-in has no system bars to hide. */
    public void useImmersiveMode(boolean immersive) { }

    /**
     * LibGDX calls create and the first resize on its render thread once the surface exists; here
     * both run at once, before the view has a size, so the first resize gets the display's size.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new GameView(this);
        Application app = new Application() {
            public ApplicationListener getApplicationListener() { return AndroidApplication.this.listener; }
            public Preferences getPreferences(String name) {
                return new Preferences(getSharedPreferences(name, Context.MODE_PRIVATE));
            }
            public void postRunnable(Runnable runnable) { main.post(runnable); }   // runs before the next frame
        };
        Graphics graphics = new Graphics() {
            public float getDeltaTime() { return delta; }
            public int getWidth() { return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels; }
            public int getHeight() { return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels; }
        };
        Input input = new Input() {
            public void setCatchBackKey(boolean catchBack) { AndroidApplication.this.catchBack = catchBack; }
            public boolean isCatchBackKey() { return catchBack; }
            public void setInputProcessor(InputProcessor processor) { AndroidApplication.this.processor = processor; }
            public void vibrate(int ms) { ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms); }
        };
        Files files = new Files();
        GL20 gl = new GL20() {   // nothing is drawn
            public void glClearColor(float r, float g, float b, float a) { }
            public void glClear(int mask) { }
            public void glEnable(int cap) { }
            public void glDisable(int cap) { }
            public void glBlendFunc(int sfactor, int dfactor) { }
        };
        Gdx.app = app;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.net = uri -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        listener.create();
        listener.resize(graphics.getWidth(), graphics.getHeight());
        start();
        return view;
    }

    private void start() {
        running = true;
        last = SystemClock.uptimeMillis();
        main.postDelayed(frame, 16);
    }

    private void stop() {
        running = false;
        main.removeCallbacks(frame);
    }

    /**
     * Frames run on the main thread and are posted every 16 ms rather than on a render thread, so
     * delta has only millisecond resolution.
     */
    private void frame() {
        long now = SystemClock.uptimeMillis();
        delta = (now - last) / 1000f;
        last = now;
        listener.render();
        if (running) main.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && running) {
            stop();
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            listener.resume();
            start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            stop();
            listener.dispose();
            listener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a caught back key reaches the processor here, whereas LibGDX's backend hands the
        // processor every key and also sends keyTyped.
        if (keyCode != KeyEvent.KEYCODE_BACK || !catchBack) return super.onKeyDown(keyCode, event);
        if (processor != null) processor.keyDown(keyCode);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !catchBack) return super.onKeyUp(keyCode, event);
        if (processor != null) processor.keyUp(keyCode);
        return true;
    }

    /** The game's view: its touches (view pixels, y down) go to the current input processor. */
    private class GameView extends View {
        GameView(Context context) { super(context); }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Touches go to the processor at once, inside this callback, whereas LibGDX queues
            // them and hands them over just before the next frame.
            if (processor == null) return true;
            int i = e.getActionIndex();
            int x = (int) e.getX(i), y = (int) e.getY(i), pointer = e.getPointerId(i);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int p = 0; p < e.getPointerCount(); p++)
                        processor.touchDragged((int) e.getX(p), (int) e.getY(p), e.getPointerId(p));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    processor.touchUp(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    processor.touchCancelled(x, y, pointer, 0);
                    break;
            }
            return true;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (listener != null) listener.resize(w, h);
        }
    }
}
