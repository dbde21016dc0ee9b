/*
 * Lists districts as rows with coloured strips; tapping a name picks that district for the mandal
 * screen. Binding colours each strip by position from a repeating four-colour cycle. It also sets
 * a click listener that stores the district's name and ID under NAME and ID in the "mypref"
 * preferences. The listener then starts MRO_Mandals_Activity and finishes the current one, so the
 * Context must be an Activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belreza.saapdirectory.MRO_Mandals_Activity;
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class MRO_Adapter extends RecyclerView.Adapter<MRO_Adapter.ViewItemHolder> {
    private Context mContext;
    /**
     * Rows are read by position from this list as passed in; a null list counts as zero rows.
     */
    private List<DistrictModel> districtlist;

    public MRO_Adapter(List<DistrictModel> districtlist, Context mContext) {
        this.districtlist = districtlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.districtlist, parent, false);
        return new MRO_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        final DistrictModel districtModel = districtlist.get(position);
        // The strip colour repeats every four rows: position 5 gives 5 % 4 = 1, the second colour,
        // and position 8 gives 0, the first.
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
        holder.tv_name.setText(districtModel.getDistrictNames());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MRO_Mandals_Activity.class);
                // The choice goes through preferences rather than intent extras, so it stays
                // stored after this screen finishes.
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("mypref", mContext.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("NAME", districtModel.getDistrictNames());
                editor.putString("ID", districtModel.getDistrictID());
                // commit writes synchronously, so NAME and ID are saved before the next activity
                // is started.
                editor.commit();
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return districtlist != null ? districtlist.size() : 0;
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
