/*
 * Turns a list of labels into views for an adapter-driven container. getView inflates the
 * configured layout only when there is no view to reuse, and stores the layout's root TextView in
 * a holder kept as the view's tag. bindView then copies the label's name and colors into that
 * TextView. Item ids are simply the list positions.
 */
package com.zalvono.sylib.labellist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class LabelAdapter extends BaseAdapter {

    private List<? extends Label> mLabelList;
    private int mLabelLayout;
    private Context mContext;

    LabelAdapter(Context context, List<? extends Label> labelList, int labelLayoutId) {
        mLabelList = labelList;
        mLabelLayout = labelLayoutId;
        mContext = context;
    }

    @Override
	public int getCount() {
        return mLabelList.size();
    }

    @Override
	public Label getItem(int position) {
        return mLabelList.get(position);
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(mLabelLayout, parent, false);
            TagViewHolder holder = new TagViewHolder();
            // The inflated layout's root must itself be a TextView, or this cast throws.
            holder.textView = (TextView) convertView;
            convertView.setTag(holder);
        }
        bindView(position, convertView);
        return convertView;
    }

    private void bindView(int position, View view) {
        Label label = getItem(position);
        TagViewHolder holder = (TagViewHolder) view.getTag();
        holder.textView.setText(label.getName());
        // OR-ing in 0xFF000000 forces full opacity, so a label may return plain RGB: 0x336699
        // becomes 0xFF336699.
        holder.textView.setTextColor(0xFF000000 | label.getFgColor());
        // The background drawable is fetched on every bind and then tinted by multiplying its
        // pixels with the label's opaque background color.
        Drawable wrapped = mContext.getResources().getDrawable(R.drawable.label_background);
        final int color = 0xFF000000 | label.getBgColor();
        wrapped.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

        holder.textView.setBackgroundDrawable(wrapped);
    }

    // view holder pattern: keeps the inflated label's TextView for reuse
    private static class TagViewHolder {
        TextView textView;
    }
}
