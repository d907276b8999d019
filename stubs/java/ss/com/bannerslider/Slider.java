// Stand-in for the banner slider library (ss.com.bannerslider): shows one slide at a time, loading its image through
// the ImageLoadingService given to init(), and moves to the next slide every interval.
package ss.com.bannerslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;
    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNext;
    private SliderAdapter adapter;
    private int selected, interval;
    private boolean loopSlides = true;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        handler.removeCallbacks(next);
        if (adapter == null || position >= adapter.getItemCount()) return;
        selected = position;
        imageLoadingService.loadImage(adapter.getImageUrl(position), image);
        if (interval > 0) handler.postDelayed(next, interval);
    }

    public void setInterval(int interval) {
        this.interval = interval;
        handler.removeCallbacks(next);
        if (adapter != null && interval > 0) handler.postDelayed(next, interval);
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    private void showNext() {
        int count = adapter.getItemCount();
        if (selected + 1 < count) setSelectedSlide(selected + 1);
        else if (loopSlides && count > 0) setSelectedSlide(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
