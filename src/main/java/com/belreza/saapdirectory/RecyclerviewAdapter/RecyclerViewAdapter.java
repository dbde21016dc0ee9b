/*
 * Binds DataModel tiles into recyclerview_item rows and turns row taps into ItemListener calls.
 * Each ViewHolder makes itself the click listener of its whole row once, when it is created.
 * setData records which model the holder currently shows, so taps report the right item even after
 * the RecyclerView recycles the holder.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreza.saapdirectory.Model.DataModel;
import com.belreza.saapdirectory.R;

import java.util.ArrayList;

/**
 * The home grid: each tile shows its DataModel's text and image on the tile's colour, and a tap
 * reports the tile through ItemListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * The list is stored as given; its size drives getItemCount and its entries are read by
     * position on every bind.
     */
    ArrayList<DataModel> mValues;
    Context mContext;
    ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<DataModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textView;
        public ImageView imageView;
        public RelativeLayout relativeLayout;
        /**
         * The model last bound to this holder; recycling overwrites it in setData.
         */
        DataModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registered once per holder rather than per bind, which is enough because onClick
            // reads the current item field.
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }

        public void setData(DataModel item) {
            this.item = item;
            textView.setText(item.text);
            imageView.setImageResource(item.drawable);
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
            // item.color must be a form such as "#RRGGBB" or a named colour.
            relativeLayout.setBackgroundColor(Color.parseColor(item.color));
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps are ignored.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    public interface ItemListener {
        void onItemClick(DataModel item);
    }
}
