/*
 * Lists the mandals of a district as rows with coloured strips, each leading to that mandal's
 * detail screen. Binding colours each strip by position from a repeating four-colour cycle and
 * sets a click listener on the name. The listener opens MROMandalsDetailes_Activity with the
 * mandal's name and id as NAME and ID extras, then finishes the current activity, so the Context
 * must be an Activity.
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

import com.belreza.saapdirectory.MROMandalsDetailes_Activity;
import com.belreza.saapdirectory.Model.Mandals_Model;
import com.belreza.saapdirectory.R;

import java.util.List;

public class MRO_Mandals_Adapter extends RecyclerView.Adapter<MRO_Mandals_Adapter.ViewItemHolder> {
    private Context mContext;
    private List<Mandals_Model> mandalsList;

    public MRO_Mandals_Adapter(List<Mandals_Model> mandalsList, Context mContext) {
        this.mandalsList = mandalsList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.mro_mandals, parent, false);
        return new MRO_Mandals_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        // Declared final so the click listener can hold it; each bind replaces the listener left
        // on a recycled row.
        final Mandals_Model mandals_model = mandalsList.get(position);
        // Position 6 gives 6 % 4 = 2, the third colour, and the cycle uses the same four colours
        // as the district list.
        int pos = position % 4;
        if (pos == 0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        } else if (pos == 1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        } else if (pos == 2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        } else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }
        holder.tv_name.setText(mandals_model.getMandals());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MROMandalsDetailes_Activity.class);
                // Unlike the district list, the selection travels in the intent rather than in
                // preferences.
                intent.putExtra("NAME", mandals_model.getMandals());
                intent.putExtra("ID", mandals_model.getId());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mandalsList != null ? mandalsList.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View vw;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets once per holder created, not on every bind.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            vw = itemView.findViewById(R.id.view);
        }
    }
}
