/*
 * Lists district names as rows and tints one view in each row with one of four colors chosen by
 * position. Tapping a name opens the fire officer details screen with the district's name and id
 * as the extras "NAME" and "ID", then finishes the current screen, so the context must be an
 * Activity.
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

import com.belreza.saapdirectory.FireOfficersDetails_Activity;
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class FireOfficersDistrict_Adapter extends RecyclerView.Adapter<FireOfficersDistrict_Adapter.ViewItemHolder> {
    private      Context          mContext;
    private      List<DistrictModel> districtlist;

    public FireOfficersDistrict_Adapter(List<DistrictModel> districtlist, Context mContext) {
        this.districtlist = districtlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.districtlist, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, int position) {
        final DistrictModel districtModel = districtlist.get(position);
        holder.tv_name.setText(districtModel.getDistrictNames());
        // The remainder cycles the four colors down the list; for example position 6 gives 2 and
        // the third color, and position 4 gives 0 and starts the cycle again.
        int color = position%4;
        if(color==0) {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }
        else if(color==1) {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }
        else if(color==2) {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }
        else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        // Only the name text reacts to taps, not the whole row.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // districtModel is captured at bind time, so the extras come from the record shown
                // when this row was last bound.
                Intent intent = new Intent(mContext , FireOfficersDetails_Activity.class);
                intent.putExtra("NAME", districtModel.getDistrictNames());
                intent.putExtra("ID", districtModel.getDistrictID());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != districtlist ? districtlist.size() : 0);
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View vw;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded per holder and applied only to the name.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(font);
            // vw is the view whose background the bind step colors by position.
            vw = itemView.findViewById(R.id.view);
        }
    }
}
