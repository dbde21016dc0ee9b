/*
 * Lists secretaries by name, giving each row a coloured strip that cycles through four colours by
 * position. Tapping a name starts SecretariesDetails_Activity with the item's NAME and ID extras
 * and finishes the current screen, so the context must be an Activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belreza.saapdirectory.Model.SecretariesModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SecretariesDetails_Activity;

import java.util.List;

public class SecretariesNames_Adapter extends RecyclerView.Adapter<SecretariesNames_Adapter.ViewItemHolder> {
    private List<SecretariesModel> secretarieslist;
    private Context mContext;

    /**
     * Inner class so it can read mContext for the font asset; the view with id view is the
     * coloured strip.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
        View vw;
        TextView tv_name;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            vw = itemView.findViewById(R.id.view);

        }
    }

    public SecretariesNames_Adapter(List<SecretariesModel> secretarieslists, Context mCotext) {
        this.secretarieslist = secretarieslists;
        this.mContext = mCotext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.districtlist, parent, false);
        return new ViewItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        final SecretariesModel secretariesModel = secretarieslist.get(position);

        // The colour depends only on position modulo 4 and repeats every four rows: position 5
        // gives 5 % 4 = 1, the second colour. Every branch sets a colour, so a recycled row never
        // keeps its old one.
        if (position % 4 == 0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        } else if (position % 4 == 1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        } else if (position % 4 == 2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        } else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        holder.tv_name.setText(secretariesModel.getName());

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's model, so the extras match the name shown.
                Intent i = new Intent(mContext, SecretariesDetails_Activity.class);
                i.putExtra("NAME", secretariesModel.getName());
                i.putExtra("ID", secretariesModel.getId());
                // After the details screen starts, this one is finished and leaves the back stack;
                // the cast fails unless the adapter was given an Activity.
                mContext.startActivity(i);
                ((Activity) mContext).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != secretarieslist ? secretarieslist.size() : 0);
    }
}
