/*
 * Shows Person names in rv_item rows, colouring each row's strip by its position, and reports a
 * tapped row's Person to an ItemListener.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreza.saapdirectory.Model.Person;
import com.belreza.saapdirectory.R;

import java.util.ArrayList;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {


    ArrayList<Person> persons;
    Context mContext;
    ItemListener mListener;


    public RVAdapter(Context mContext, ArrayList<Person> persons, ItemListener mListener) {
        this.persons = persons;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.rv_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RVAdapter.ViewHolder viewHolder, int i) {
        // The holder keeps the Person it is given here, and its click handler reports that Person.
        viewHolder.setData(persons.get(i));

        // Colours repeat every four rows: position 6 gives 6 % 4 = 2, so the row gets the third
        // colour.
        int num = i % 4;
        switch (num) {
            case 0:
                viewHolder.vw.setBackgroundColor(Color.parseColor("#d9001d"));
                break;
            case 1:
                viewHolder.vw.setBackgroundColor(Color.parseColor("#0d194d"));
                break;
            case 2:
                viewHolder.vw.setBackgroundColor(Color.parseColor("#2d7fc8"));
                break;
            case 3:
                viewHolder.vw.setBackgroundColor(Color.parseColor("#8cb33e"));
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The persons list must not be null.
        return persons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View vw;
        public TextView textView;
        public ImageView imageView;
        Person item;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder listens once, for its whole life. Because setData replaces item on each
            // bind, a tap reports whichever Person is bound to the row at that moment.
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.person_name);
            vw = itemView.findViewById(R.id.view);

        }

        public void setData(Person item) {
            this.item = item;
            textView.setText(item.name);
            // The font is loaded from assets on every bind.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            textView.setTypeface(font);
        }

        @Override
        public void onClick(View view) {
            // With no listener, taps are ignored.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    /**
     * Receives the Person of the tapped row.
     */
    public interface ItemListener {
        void onItemClick(Person item);
    }
}
