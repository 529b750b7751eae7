/*
 * Grid view that, when its height is wrap_content, measures itself tall enough to show all rows at
 * once; any other height is measured as usual.
 */
package com.lanvitro.customer.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableGridView extends GridView {

	public ExpandableGridView(Context context) {
		super(context);
	}
	   @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        int expandSpec;
	        // With wrap_content height, measure all rows so the grid shows its full content.
	        if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
	            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its
	            // top two bits hold the mode.
	            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	        } else {
	            expandSpec = heightMeasureSpec;
	        }
	        super.onMeasure(widthMeasureSpec, expandSpec);
	    }
	public ExpandableGridView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	public ExpandableGridView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}

	
}
