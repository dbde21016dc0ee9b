/*
 * Shows ministers as a list of names, each with a colored bar from a four-color cycle, and opens a
 * details screen when a row is tapped. onCreateViewHolder inflates a row, the holder's constructor
 * finds its views and applies a bold font, and onBindViewHolder fills in the name, color and tap
 * handler for a position. A tap copies the minister's fields into Intent extras, starts
 * MinistersDetails_Activity and finishes the current screen, so the context must be an Activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreza.saapdirectory.MinistersDetails_Activity;
import com.belreza.saapdirectory.Model.MinistersModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class Council_of_ministers_Adapter extends RecyclerView.Adapter<Council_of_ministers_Adapter.ViewItemHolder> {


    /**
     * A null list gives zero rows in getItemCount, so binding is never reached for it.
     */
    private List<MinistersModel> ministerslist;
    /**
     * Each holder's constructor replaces this with its item view's context, so clicks use
     * whichever context the last holder was built with.
     */
    private Context mcontext;


    public Council_of_ministers_Adapter(List<MinistersModel> ministerslist, Context context) {
        this.ministerslist = ministerslist;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public Council_of_ministers_Adapter.ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ministers_list, parent, false);
        return new Council_of_ministers_Adapter.ViewItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Council_of_ministers_Adapter.ViewItemHolder holder, int position) {

        final MinistersModel ministersModel = ministerslist.get(position);
        holder.tv_name.setText(ministersModel.getName());
        // The row position picks one of four bar colors in turn; for example position 6 gives 6 %
        // 4 = 2, the third color, and position 4 wraps back to the first.
        int count_color = position % 4;

        if(count_color == 0){
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }else if(count_color == 1){
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }else if(count_color == 2){
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }


        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mcontext, MinistersDetails_Activity.class);

                // Extras keys must match what the details activity reads; every value is taken
                // from the model captured when the row was bound.
                i.putExtra("Id", ministersModel.getID());
                i.putExtra("Name", ministersModel.getName());
                i.putExtra("Designation", ministersModel.getDesignation());
                i.putExtra("Landline", ministersModel.getOffice_Landline_No());
                i.putExtra("Mobile", ministersModel.getOffice_MobileNo());
                i.putExtra("Email", ministersModel.getOffice_Email());
                i.putExtra("Personalemail", ministersModel.getPersonal_Email());
                i.putExtra("Address", ministersModel.getAddress());


                // The new screen starts and then this one finishes, so back navigation does not
                // return here; the cast requires mcontext to be an Activity.
                mcontext.startActivity(i);
                ((Activity) mcontext).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return ministerslist != null ? ministerslist.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private RelativeLayout ll_name;
        private View vw;

        public ViewItemHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();

            // The font is loaded from assets again for every holder that is created.
            Typeface font = Typeface.createFromAsset(mcontext.getAssets(),"Raleway-Bold.ttf");
            vw=itemView.findViewById(R.id.view);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(font);
            ll_name=itemView.findViewById(R.id.rl_name);
        }
    }
}
