/*
 * Supplies a ViewPager with one page per image URL. instantiateItem inflates image_layout, has
 * Glide load the URL for that position into its imgBackground view and attaches the page to the
 * container, and destroyItem detaches it again. The inflated page view is itself the key object
 * returned to the pager, so isViewFromObject can compare by identity.
 */
package com.prinonix.supervr.view.activities.details.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinonix.supervr.R;
import com.bumptech.glide.Glide;

public class ImagePagerAdapter extends PagerAdapter {

    private String[] imageUrls;
    private Context context;

    public ImagePagerAdapter(String[] imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Page count follows the URL array, so an empty array yields a pager with no pages.
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below, after
        // its image load has been started.
        View view = LayoutInflater.from(context).inflate(R.layout.image_layout, container, false);
        ImageView imageView = view.findViewById(R.id.imgBackground);
        // Glide loads asynchronously, so the page is returned at once and the picture appears once
        // it has loaded.
        Glide.with(context).load(imageUrls[position]).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
