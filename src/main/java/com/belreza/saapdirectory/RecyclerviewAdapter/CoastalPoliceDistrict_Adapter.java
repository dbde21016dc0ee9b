/*
 * Shows district names as cards with a colour strip that cycles through four colours by position,
 * and hides the cards for a fixed set of district ids. Tapping a name starts
 * CoastalpoliceDetails_Activity with the district's name and id as the "NAME" and "ID" extras,
 * then finishes the current activity. For that, the context given must be an Activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belreza.saapdirectory.CoastalpoliceDetails_Activity;
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class CoastalPoliceDistrict_Adapter extends RecyclerView.Adapter<CoastalPoliceDistrict_Adapter.ViewItemHolder> {

    /**
     * The list is held by reference. getItemCount treats null as empty.
     */
    private List<DistrictModel> districtlist;
    private Context mContext;

    public CoastalPoliceDistrict_Adapter(List<DistrictModel> districtlist, Context mContext) {
        this.districtlist = districtlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CoastalPoliceDistrict_Adapter.ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches rows itself.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.districtlist, viewGroup, false);
        return new CoastalPoliceDistrict_Adapter.ViewItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CoastalPoliceDistrict_Adapter.ViewItemHolder holder, int i) {

        final DistrictModel districtModel = districtlist.get(i);
        // The card is made visible before the id checks below, because a recycled holder may still
        // be hidden from its last bind.
        holder.card_view.setVisibility(View.VISIBLE);
        holder.tv_name.setText(districtModel.getDistrictNames());
        // The strip colour comes from the position, not the district. For example, position 6
        // gives 6 % 4 = 2 and takes the third colour. Hidden cards still use up a slot, so visible
        // neighbours can seem to skip a colour.
        int mod = (i % 4);
        if(mod == 0) {
            holder. vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }
        else if(mod == 1) {
            holder. vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }
        else if(mod == 2) {
            holder. vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }
        else{
            holder. vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }

        // These district ids hide the card but keep the item in the list, so counts and colour
        // order still include them. The card is shown again at the top of each bind, so a
        // recycled holder is not left hidden. A null id throws.
        if(districtModel.getDistrictID(). equals("10")){
            holder .card_view .setVisibility(View.GONE);
        }
        if(districtModel.getDistrictID(). equals("11")){
            holder .card_view .setVisibility(View.GONE);
        }
        if(districtModel.getDistrictID(). equals("12")){
            holder .card_view .setVisibility(View.GONE);
        }
        if(districtModel.getDistrictID(). equals("4")){
            holder .card_view .setVisibility(View.GONE);
        }
        if(districtModel.getDistrictID(). equals("13")){
            holder .card_view .setVisibility(View.GONE);
        }
        if(districtModel.getDistrictID(). equals("5")){
            holder .card_view .setVisibility(View.GONE);
        }

        // Only the name text gets a click listener here. The listener is replaced on every bind,
        // so it always opens the district bound last.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,CoastalpoliceDetails_Activity.class);
                intent.putExtra("NAME", districtModel.getDistrictNames());
                // The id is passed as the String the model returns, so the receiver must read a
                // String extra.
                intent.putExtra("ID", districtModel.getDistrictID());

                mContext .startActivity(intent);
                ((Activity) mContext).finish();
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero cards.
        return (districtlist != null) ? districtlist.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View vw;
        CardView card_view;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font asset is loaded once for each holder created and applied to the name text.
            // vw is the strip view that bind colours.
            Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            tv_name.setTypeface(custom_font);
            vw = itemView.findViewById(R.id.view);
        }
    }
}
