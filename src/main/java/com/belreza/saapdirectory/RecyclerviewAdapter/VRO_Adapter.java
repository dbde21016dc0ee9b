/*
 * Lists districts, one tappable name per row, each with a coloured strip chosen from four colours
 * by row position. Tapping a name saves its name and ID under "NAME" and "ID" in the "mypref"
 * shared preferences, opens VRO_Mandals_Activity and finishes the current screen. Nothing is put
 * in the intent, so the selection reaches the next screen only through preferences.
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

import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.VRO_Mandals_Activity;

import java.util.List;

public class VRO_Adapter extends RecyclerView.Adapter<VRO_Adapter.ViewItemHolder> {

    private List<DistrictModel> districtlist;
    private Context mContext;

    public VRO_Adapter( List<DistrictModel> districtlist, Context context) {

        this.districtlist = districtlist;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.districtlist, parent, false);
        return new VRO_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, final int position) {

        final DistrictModel districtModel = districtlist.get(position);

        // Cycle through four accent colours by position
        int color = position % 4;
        // For example, position 6 gives 6 % 4 = 2 and the third colour, so rows 2, 6 and 10 match;
        // the colour is set on every bind because holders are recycled.
        if (color == 0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        } else if (color == 1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        } else if (color == 2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        } else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        holder.tv_name.setText(districtModel.getDistrictNames());
        holder.tv_name.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VRO_Mandals_Activity.class);
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("NAME", districtModel.getDistrictNames());
                editor.putString("ID", districtModel.getDistrictID());
                // commit writes synchronously, so both values are stored before the next activity
                // is started.
                editor.commit();
                // The next activity is started before this one finishes, and that finish cast
                // needs mContext to be an Activity.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (districtlist != null) ? districtlist.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        View vw;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets once per holder, not on each bind.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            vw = itemView.findViewById(R.id.view);
        }
    }
}
