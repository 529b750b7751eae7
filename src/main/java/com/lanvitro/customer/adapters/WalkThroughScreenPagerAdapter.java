/*
 * A ViewPager adapter for a fixed three-page walkthrough. Each page is inflated from its own
 * layout when requested; the first two also fill a top text from an HTML-formatted string. The
 * inflated view itself serves as the page key, which is why isViewFromObject compares by identity
 * and destroyItem removes that view.
 */
package com.lanvitro.customer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitro.customer.R;

public class WalkThroughScreenPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        // The page count is fixed at three, matching the cases in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // Inflation uses the container's context, so the adapter keeps no state of its own.
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null)
        {
            switch (position)
            {
                case 0:
                    view = inflater.inflate(R.layout.fragment_walkthrough_first, container, false);
                    TextView textView1 = view.findViewById(R.id.textTop);
                    // The string resource is parsed as HTML so its markup shows as styled text.
                    textView1.setText(Html.fromHtml(container.getContext().getString(R.string.walkthrough1_1)));
                    break;
                case 1:
                    view = inflater.inflate(R.layout.fragment_walkthrough_second, container, false);
                    TextView textView2 = view.findViewById(R.id.textTop);
                    textView2.setText(Html.fromHtml(container.getContext().getString(R.string.walkthrough_2)));
                    break;
                case 2:
                    // The third page uses its layout as is, with no text set in code.
                    view = inflater.inflate(R.layout.fragment_walkthrough_third, container, false);
                    break;
            }
            // Each new page view is inserted at index 0 of the container; the pager places pages
            // by its own layout, not by child order.
            container.addView(view, 0);
        }
        // Returns null without adding anything if the inflater service is unavailable.
        return view;
    }

    /**
     * Page views are removed from the container here.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
