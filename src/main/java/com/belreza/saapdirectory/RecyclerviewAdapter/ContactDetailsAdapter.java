/*
 * Lists district names, one TextView per ContactDetails_list entry. Tapping a name starts
 * CoachContactDetailsActivity with the entry's district, CEO and chief coach numbers, office
 * number, email and address as extras, then finishes the current screen.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belreza.saapdirectory.CoachContactDetailsActivity;
import com.belreza.saapdirectory.Model.ContactDetails_list;
import com.belreza.saapdirectory.R;

import java.util.List;

public class ContactDetailsAdapter extends RecyclerView.Adapter<ContactDetailsAdapter.MyViewHolder> {

    private List<ContactDetails_list> contact_List;
    /**
     * Must be an Activity, since the click handler casts it to finish the screen.
     */
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName;

        public MyViewHolder(View view) {
            super(view);
            textViewName = (TextView) view.findViewById(R.id.textViewName);

        }
    }

    public ContactDetailsAdapter(List<ContactDetails_list> contact_List,Context context) {
        this.contact_List = contact_List;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false so RecyclerView adds the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coachcontactdetails_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ContactDetails_list contactDetails_list = contact_List.get(position);
        holder.textViewName.setText(contactDetails_list.getDistrictName());

        holder.textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys on the following lines are the names the opened screen has to
                // read; the current activity is finished after the launch, so it is not left on
                // the back stack.
                Intent intent=new Intent(mContext,CoachContactDetailsActivity.class);
                intent.putExtra("District_Name", contactDetails_list.getDistrictName());
                intent.putExtra("CEO_No", contactDetails_list.getCEO_ContactNo());
                intent.putExtra("Chief_Coach_No", contactDetails_list.getChiefCoach_ContactNo());
                intent.putExtra("Office_No", contactDetails_list.getOfficeNo());
                intent.putExtra("Email_Id", contactDetails_list.getEmailId());
                intent.putExtra("Address", contactDetails_list.getAddress());
                mContext.startActivity(intent);
                ((Activity)mContext).finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; its size is the row count.
        return contact_List.size();
    }
}
