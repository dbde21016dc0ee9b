/*
 * Shows a list of HOD names, each with a colour strip that cycles through four colours by row
 * position. Tapping a name starts HODSDetailes_Activity with the record's name and id as the
 * "NAME" and "ID" extras. It then finishes the hosting activity, so the context passed in must be
 * an Activity.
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

import com.belreza.saapdirectory.HODSDetailes_Activity;
import com.belreza.saapdirectory.Model.HODsModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class HODSName_Adapter extends RecyclerView.Adapter<HODSName_Adapter.ViewItemHolder> {
    private List<HODsModel> hodsm;
    private Context mContext;

    public HODSName_Adapter(List<HODsModel> hodsm, Context context) {
        this.hodsm = hodsm;
        this.mContext=context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated with attachToRoot false so the RecyclerView can attach it.
        View view = layoutInflater.inflate(R.layout.hodnames_list, parent, false);
        return new ViewItemHolder(view);

    }
    public class ViewItemHolder extends RecyclerView.ViewHolder{
    TextView tv_name ;
    View vw;
       public ViewItemHolder(@NonNull View itemView) {
           super(itemView);

           // The bold font is loaded from assets for each new holder.
           Typeface typeface=Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");


           tv_name=(TextView)itemView.findViewById(R.id.tv_name);
           tv_name.setTypeface(typeface);

           vw = itemView.findViewById(R.id.view);
       }
   }

    @Override
    public void onBindViewHolder(@NonNull final HODSName_Adapter.ViewItemHolder holder, final int i) {

        final HODsModel hoDsModel = hodsm.get(i);
        // The strip colour depends only on position modulo 4; for example, position 6 gives 2 and
        // takes the third colour, and every fourth row repeats the same colour.
        int val=i%4;
        if(val==0)
        {
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }
        else if(val==1)
        {
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));

        }
        else if(val==2)
        {
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }
        else
        {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }


        holder.tv_name.setText(hoDsModel.getName());
        // Only the name text responds to taps, not the whole row.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, HODSDetailes_Activity.class);
                intent.putExtra("NAME",hoDsModel.getName());
                intent.putExtra("ID",hoDsModel.getID());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return hodsm != null ? hodsm.size() : 0;
    }



}
