/*
 * Lists district names in a RecyclerView, colours each row's accent by its position and opens a
 * district's detail screen on tap. onBindViewHolder picks the colour from the position modulo 4
 * and wires the name's click to start CollectoratesDetailes_Activity with the district's name and
 * ID, then finish the current activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belreza.saapdirectory.CollectoratesDetailes_Activity;
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class District_Adapter extends RecyclerView.Adapter<District_Adapter.ViewItemHolder> {

    /**
     * Held as passed in; getItemCount treats null as an empty list.
     */
    private List<DistrictModel> districtlist;
    private Context mContext;

    public District_Adapter(List<DistrictModel> districtlist,Context context) {
        this.districtlist = districtlist;
        this.mContext = context;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.districtlist,parent,false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position) {

        final DistrictModel districtModel=districtlist.get(position);

        // Cycle through four accent colours
        int color=position%4;
        // For example position 6 gives 6 % 4 = 2, the third colour; every branch sets a colour, so
        // a recycled row never keeps the previous item's.
        if (color==0){
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }else if (color==1){
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }else if (color==2){
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        holder.tv_name.setText(districtModel.getDistrictNames());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CollectoratesDetailes_Activity.class);
                // The next screen receives the district under the keys NAME and ID; the finish
                // call casts mContext to Activity, so it must be one, and it removes this list
                // from the back stack.
                intent.putExtra("NAME",districtModel.getDistrictNames());
                intent.putExtra("ID",districtModel.getDistrictID());
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return districtlist != null ? districtlist.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View vw;
        public ViewItemHolder(View itemView) {
            super(itemView);
            // The font is loaded from assets once per holder, not on every bind.
            Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(custom_font);

            // The accent colour chosen in onBindViewHolder is applied to the view with id view.
            vw=itemView.findViewById(R.id.view);
        }
    }
}
