/*
 * Lists mandals, one tappable name per row, with a strip coloured by row position from the same
 * four colours as the district list. Tapping a name passes its name and id as "NAME" and "ID"
 * intent extras to VROMandalsDetails_Activity and finishes the current screen, so pressing back
 * from the details does not return to this list.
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

import com.belreza.saapdirectory.Model.Mandals_Model;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.VROMandalsDetails_Activity;

import java.util.List;

public class VRO_Mandals_Adapter extends RecyclerView.Adapter<VRO_Mandals_Adapter.ViewItemHolder> {

    private List<Mandals_Model> mandalsList;
    private Context mContext;

    public VRO_Mandals_Adapter( List<Mandals_Model> mandalsList, Context context) {

        this.mandalsList = mandalsList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.vro_mandals, parent, false);
        return new VRO_Mandals_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, int position) {

        final Mandals_Model mandalsModel = mandalsList.get(position);

        // Cycle through four accent colours by position
        int color = position % 4;
        // position % 4 picks the colour; for example, position 7 gives 3 and falls to the last
        // branch. It is set on every bind since rows are recycled.
        if (color == 0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        } else if (color == 1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        } else if (color == 2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        } else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        holder.tv_name.setText(mandalsModel.getMandals());
        holder.tv_name.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the district list, the selection travels in the intent rather than in
                // shared preferences.
                Intent intent = new Intent(mContext, VROMandalsDetails_Activity.class);
                intent.putExtra("NAME", mandalsModel.getMandals());
                intent.putExtra("ID", mandalsModel.getId());
                // The details screen is started before this one finishes; the finish cast needs
                // mContext to be an Activity.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return (mandalsList != null) ? mandalsList.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        View vw;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded once per holder and applied only to the name.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            vw = itemView.findViewById(R.id.view);
        }
    }
}
