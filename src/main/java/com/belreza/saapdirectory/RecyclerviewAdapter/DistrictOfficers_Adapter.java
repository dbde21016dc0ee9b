/*
 * Lists district officer names, giving each row's side view one of four fixed colours chosen by
 * position. Tapping a name starts DistrictOfficers_Details_Activity with that entry's name and id
 * and finishes the current Activity.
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

import com.belreza.saapdirectory.DistrictOfficers_Details_Activity;
import com.belreza.saapdirectory.Model.DistrictOfficersModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class DistrictOfficers_Adapter extends RecyclerView.Adapter<DistrictOfficers_Adapter.ViewItemHolder> {

    private List<DistrictOfficersModel> districtlist;
    /**
     * Cast to Activity on tap to finish it, so it must be an Activity; it also supplies the assets
     * for the font.
     */
    private Context mContext;

    public DistrictOfficers_Adapter(List<DistrictOfficersModel> districtlist, Context mcontext) {
        this.districtlist = districtlist;
        this.mContext = mcontext;

    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.districtlist, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder viewItemHolder, int i) {
        final DistrictOfficersModel districtOfficersModel = districtlist.get(i);

        // Colours cycle with period four: position 5 gives 5 % 4 = 1, the second colour, and
        // position 8 wraps back to the first.
        int color = i % 4;
        if(color == 0){
            viewItemHolder.vw.setBackgroundColor  (Color.parseColor("#d9001d"));
        } else if(color == 1){
            viewItemHolder.vw.setBackgroundColor  (Color.parseColor("#0d194d"));
        } else if(color == 2){
            viewItemHolder.vw.setBackgroundColor  (Color.parseColor("#2d7fc8"));
        } else {
            viewItemHolder.vw.setBackgroundColor  (Color.parseColor("#8cb33e"));
        }

        viewItemHolder.tv_name.setText(districtOfficersModel.getName());
        viewItemHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen receives the entry under the keys "NAME" and "ID".
                Intent intent = new Intent(mContext, DistrictOfficers_Details_Activity.class);
                intent.putExtra("NAME", districtOfficersModel.getName());
                intent.putExtra("ID", districtOfficersModel.getId());

                // The current Activity is finished after the start, so going back from the details
                // screen does not return to this list.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return districtlist != null ? districtlist.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        View vw;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder loads the font from assets again; createFromAsset throws if the file is
            // absent from assets.
            Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(custom_font);
            // vw is the view whose background onBindViewHolder sets by position.
            vw = itemView.findViewById(R.id.view);
        }
    }
}
