// Stand-in for the banner slider library (ss.com.bannerslider): the slides a Slider shows, as image URLs.
package ss.com.bannerslider;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract String getImageUrl(int position);
}
