package com.lanvitro.customer.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.Hashtable;

public class LatoTextView extends android.support.v7.widget.AppCompatTextView {

    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>(4);
    public static final String TYPEFACE_FOLDER = "fonts";
    public static final String TYPEFACE_EXTENSION = ".ttf";

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    public LatoTextView(Context context) {
        super(context);
        init();
    }

    public static Spannable getColoredText(int textColor, String title, String content) {
        String text = String.format("%s %s", title, content);
        Spannable sbt = new SpannableString(text);
        try {
            sbt.setSpan(new ForegroundColorSpan(textColor), title.length(), (title + content).length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            NiraLog.printStackTraceDev(e);
        }
        return sbt;
    }

    public static Typeface getRegularTypeFace(Context context) {
        return getTypeFace(context, "Lato-Medium");
    }

    /**
     * Constructor used when inflating the view from XML.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs A collection of attributes, as found associated with a tag
     * in an XML document. Mostly used when inflating a view from an XML layout
     * file.
     */
    public LatoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor used when inflating the view from XML with a default style.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs A collection of attributes, as found associated with a tag
     * in an XML document. Mostly used when inflating a view from an XML layout
     * file.
     * @param defStyle An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for the view.
     * Can be 0 to not look for defaults.
     */
    public LatoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static final int NORMAL = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;
    public static final int BOLD_ITALIC = 3;

    public static Typeface getTypeFace(Context context, String typefaceName) {
        Typeface tempTypeface = typefaceCache.get(typefaceName);
        if (tempTypeface == null) {
            String fontPath = TYPEFACE_FOLDER + "/" + typefaceName + TYPEFACE_EXTENSION;
            tempTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            typefaceCache.put(typefaceName, tempTypeface);
        }
        return tempTypeface;
    }

    public void init() {
        try {
            Typeface lato = getTypeFace(getContext(), "Lato-Medium");
            // check if typeface is null or not
            if (this.getTypeface() != null) {
                int style = this.getTypeface().getStyle();

                switch (style) {
                    case NORMAL:
                        // tekst normaalne
                        this.setTypeface(lato, NORMAL);
                        break;
                    case BOLD:
                        // tekst bold
                        this.setTypeface(lato, BOLD);
                        break;
                    case ITALIC:
                        // tekst italic
                        this.setTypeface(lato, ITALIC);
                        break;
                    case BOLD_ITALIC:
                        // left unchanged
                        break;
                }
            } else {
                // typeface is null: that is normal text
                this.setTypeface(lato, NORMAL);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }
}
