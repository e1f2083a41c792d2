package belvolin.lasvg.ingapp.AutoScrollViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns its pages by itself, one page each interval, until it leaves the window.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int LEFT = 0;
    private static final int SLIDE_BORDER_MODE_NONE = 0;
    private static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };
    private final ScaledScroller scroller;
    private int interval = 1500;
    private double autoScrollFactor = 1.0;
    private boolean autoScroll;
    private boolean stopScrollWhenTouch = true;
    private boolean resumeAfterTouch;
    private int direction = 1;
    private boolean cycle = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private float touchX;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ScaledScroller(context);
        try {
            // ViewPager keeps its Scroller private; ours stretches the duration of automatic moves.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            Log.w("AutoScrollViewPager", "scroll duration stays as it is", e);
        }
    }

    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    /** Turns a page every delayTimeInMills milliseconds, the first one after that delay too. */
    public void startAutoScroll(int delayTimeInMills) {
        interval = delayTimeInMills;
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    /** How many times longer an automatic page move takes than a normal one. */
    public void setAutoScrollDurationFactor(double scrollFactor) {
        autoScrollFactor = scrollFactor;
    }

    /** Whether a touch pauses the automatic moves until the finger is lifted. */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** 0 moves to the previous page, any other value to the next. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /** Whether the automatic moves go on from the last page to the first (or back). */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /** What a user's slide past the first or last page does: 0 nothing, 1 jump to the other end, 2 hand the slide to the parent. */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + (direction == LEFT ? -1 : 1);
        if (next < 0 || next >= count) {
            if (!cycle) {
                return;
            }
            next = (next + count) % count;
        }
        scroller.factor = autoScrollFactor;
        setCurrentItem(next, true);
        scroller.factor = 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            if (stopScrollWhenTouch && autoScroll) {
                handler.removeCallbacks(scrollTask);
                resumeAfterTouch = true;
            }
        } else if (resumeAfterTouch && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            resumeAfterTouch = false;
            startAutoScroll(interval);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        PagerAdapter adapter = getAdapter();
        if (action == MotionEvent.ACTION_MOVE && slideBorderMode != SLIDE_BORDER_MODE_NONE && adapter != null) {
            int last = adapter.getCount() - 1;
            boolean pastFirst = getCurrentItem() == 0 && ev.getX() > touchX;
            boolean pastLast = getCurrentItem() == last && ev.getX() < touchX;
            if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && (pastFirst || pastLast)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (last > 0 && (pastFirst || pastLast)) {
                setCurrentItem(pastFirst ? last : 0, false);
            }
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private static class ScaledScroller extends Scroller {
        private double factor = 1;

        ScaledScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
