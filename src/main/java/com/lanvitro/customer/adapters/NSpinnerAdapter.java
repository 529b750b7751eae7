/*
 * Supplies spinner rows from a list of strings, inflating one simple text row per position for
 * both the closed view and the drop-down. Drop-down rows also get a Lato regular typeface. It is
 * loaded from font resources on Android O and later, and through LatoTextView on older versions.
 */
package com.lanvitro.customer.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.LatoTextView;

import java.util.List;

public class NSpinnerAdapter implements SpinnerAdapter {

    private final LayoutInflater inflater;
    private List<String> items;
    Context context;

    public NSpinnerAdapter(Activity activity, List<String> items) {
        context = activity;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * No observer is kept, so this adapter never reports changes to the list to the spinner.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Every item reports id 0 and hasStableIds returns false, so ids cannot tell items apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.simple_list_item, viewGroup, false);
        TextView textView = rowView.findViewById(R.id.text1);

        textView.setText(items.get(i));
        return rowView;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup)
    {
        View rowView = inflater.inflate(R.layout.simple_list_item, viewGroup, false);
        TextView textView = rowView.findViewById(R.id.text1);

        // Resources.getFont needs API level 26 (O), so older devices take the LatoTextView helper
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            textView.setTypeface(context.getResources().getFont(R.font.lato_regular));
        else
            textView.setTypeface(LatoTextView.getRegularTypeFace(context));
        textView.setText(items.get(i));

        return rowView;
    }
}
