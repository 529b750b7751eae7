// Stand-in for StepperIndicator (com.badoualy:stepper-indicator, not served): a View that draws one
// numbered circle per step joined by a line; steps before the current one are filled, the current
// one is filled and ringed, later ones are outlined. setViewPager takes the step count from the
// pager's adapter and follows its page changes.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private final float density;
    private int stepCount;
    private int currentStep;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentStep(position);
        }
    };

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = a.getColor(0, Color.rgb(0, 121, 107));
        a.recycle();
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        setStepCount(adapter == null ? 0 : adapter.getCount());
        setCurrentStep(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(pageListener);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) {
            return;
        }
        float radius = 10 * density;
        float left = getPaddingLeft() + radius + 2 * density;
        float right = getWidth() - getPaddingRight() - radius - 2 * density;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float gap = stepCount > 1 ? (right - left) / (stepCount - 1) : 0;
        if (stepCount > 1) {
            canvas.drawLine(left, cy, right, cy, linePaint);
        }
        for (int i = 0; i < stepCount; i++) {
            float cx = stepCount > 1 ? left + i * gap : (left + right) / 2f;
            boolean reached = i <= currentStep;
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(reached ? accentColor : Color.WHITE);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth((i == currentStep ? 3 : 1.5f) * density);
            circlePaint.setColor(i == currentStep ? Color.DKGRAY : reached ? accentColor : Color.GRAY);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            textPaint.setColor(reached ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
