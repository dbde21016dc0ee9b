/*
 * Lists districts as coloured cards, one per ContactModel. Each card shows the district name
 * beside a colour strip chosen by row position. Tapping the card starts ContactDetails_Activity
 * with the district's address, CEO and chief coach numbers, office number and email as extras,
 * then finishes the current Activity.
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

import com.belreza.saapdirectory.ContactDetails_Activity;
import com.belreza.saapdirectory.Model.ContactModel;
import com.belreza.saapdirectory.R;

import java.util.List;

public class Contact_Adapter extends RecyclerView.Adapter<Contact_Adapter.ViewItemHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<ContactModel> contactlist=null;
    /**
     * Used for inflation, assets and launching; the click handler casts it to Activity, so it must
     * be one.
     */
    private Context mcontext;

    public Contact_Adapter(List<ContactModel> contactlist,Context mcontext){
        this.contactlist=contactlist;
        this.mcontext=mcontext;
    }


    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.contactlist, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, final int position) {
        final ContactModel contactModel = contactlist.get(position);
        // The strip colour cycles through four colours by position modulo 4, so rows 0, 4 and 8
        // share the first colour, and row 6, for example, gives 2 and takes the third.
        int endColorIndex=position%4;
        if (endColorIndex == 0){
            holder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
        }else if (endColorIndex == 1){
            holder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
        }else if (endColorIndex == 2){
            holder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
        }else {
            holder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
        }
        holder.tv_contactname.setText(contactModel.getDistrict());

        // The whole card layout is the tap target, not just the name text.
        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra keys are spelled differently from ContactDetailsAdapter's (for
                // example "Office_no" against "Office_No"), so each set must match what its own
                // receiving screen reads.
                Intent intent=new Intent(mcontext,ContactDetails_Activity.class);
                intent.putExtra("District",contactModel.getDistrict());
                intent.putExtra("Address",contactModel.getAddress());
                intent.putExtra("CEO_ContactNo",contactModel.getCEO_ContactNo());
                intent.putExtra("Chiefcoach_ContactNo",contactModel.getChiefcoach_ContactNo());
                intent.putExtra("Office_no",contactModel.getOffice_no());
                intent.putExtra("Emailid",contactModel.getEmailid());
                mcontext.startActivity(intent);
                ((Activity)mcontext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactlist != null? contactlist.size():0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {
        View vw;
        TextView tv_contactname;
        RelativeLayout ll_name;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);

            // The bold font asset is loaded once per holder and used only for the district name.
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");

            tv_contactname=(TextView) itemView.findViewById(R.id.tv_contactname);
            tv_contactname.setTypeface(typeface);

            ll_name=(RelativeLayout) itemView.findViewById(R.id.ll_name);
            vw=itemView.findViewById(R.id.view);

        }
    }
}
