/*
 * Shows nodal officer names as a list, each row with a strip whose colour cycles through four
 * values by position. Tapping a name opens the officer details activity with that officer's name
 * and id as extras and finishes the current activity, which must therefore be an Activity, since
 * the context is cast to one.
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

import com.belreza.saapdirectory.Model.NodalOfficersModel;
import com.belreza.saapdirectory.NodalOfficersDetails_Activity;
import com.belreza.saapdirectory.R;

import java.util.List;

public class NodalOfficers_Adapter extends RecyclerView.Adapter<NodalOfficers_Adapter.ViewItemHolder> {
    private List<NodalOfficersModel> nod;
    private Context mContext;
    public NodalOfficers_Adapter(List<NodalOfficersModel> nod,Context mContext){
        this.nod = nod;
        this.mContext = mContext;

    }
    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater lMinflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=lMinflater.inflate(R.layout.nodalofficerslist,parent,false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        final NodalOfficersModel nodm = nod.get(position);
        // position % 4 picks the colour, so positions 0, 4 and 8 share the first colour, 1, 5 and
        // 9 the second, and so on; the final else covers remainder 3.
        int color = position % 4;

        if (color == 0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        } else if (color == 1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }else if (color == 2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }
        else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }
        holder.tv_name.setText(nodm.getName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NAME and ID extras identify the officer on the details screen; because the
                // list screen is finished, pressing back there does not return to it.
                Intent intent = new Intent(mContext,NodalOfficersDetails_Activity.class);
                intent.putExtra("NAME",nodm.getName());
                intent.putExtra("ID",nodm.getId());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return nod != null ? nod.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View vw;

        /**
         * Loads the font asset once per created holder and applies it to the name.
         */
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),"Raleway-Bold.ttf");
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            vw=itemView.findViewById(R.id.view);
        }
    }
}
