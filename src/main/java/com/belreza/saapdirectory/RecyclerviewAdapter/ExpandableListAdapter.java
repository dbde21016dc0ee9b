/*
 * Backs an ExpandableListView of coaches: each group is a header string, and its children are the
 * Coaches_list entries stored in the map under that same string. Child and count lookups first
 * take the header at the group position, then use it as the map key, so every header needs a list
 * in the map. getChildView fills a reused or newly inflated row with name, designation, place and
 * phone, and shows a Call button that dials the number when one is present.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belreza.saapdirectory.Model.Coaches_list;
import com.belreza.saapdirectory.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter  {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Keyed by header text, so two equal headers share one child list.
     */
    private HashMap<String,List<Coaches_list>> listDataChild;

    public ExpandableListAdapter(Context context,List<String> listDataHeader,HashMap<String,List<Coaches_list>> listChildData){
        this.context=context;
        this.listDataHeader=listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Takes the header at groupPosition, then the child at childPosition in that header's
        // list; a header with no entry in the map fails here.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final Coaches_list child = (Coaches_list) getChild(groupPosition, childPosition);

        // A convertView passed back by the list is reused, so every text, typeface and visibility
        // below is set again on each call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params from the row's XML root are not
            // applied.
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        final TextView tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        TextView tv_designation=(TextView)convertView.findViewById(R.id.tv_designation);
        TextView tv_place=(TextView)convertView.findViewById(R.id.tv_place);
        TextView tv_phone_no=(TextView)convertView.findViewById(R.id.tv_phone_no);
        TextView tv_call=(TextView)convertView.findViewById(R.id.tv_call);

        tv_name.setTypeface(null, Typeface.BOLD);
        tv_designation.setTypeface(null, Typeface.BOLD);
        tv_place.setTypeface(null, Typeface.BOLD);
        tv_phone_no.setTypeface(null, Typeface.BOLD);

        tv_designation.setText(child.getDesignation());
        tv_name.setText(child.getName());
        tv_place.setText(child.getPlace());
        tv_phone_no.setText(child.getPhoneNumber());

        // The placeholder "No mobile number" or an empty string hides the Call button; a recycled
        // row keeps any earlier listener, but it stays GONE and cannot be tapped.
        if ((child.getPhoneNumber().equals("No mobile number"))||(child.getPhoneNumber().length()<=0)||(child.getPhoneNumber().equals(""))){
            tv_call.setText("");
            tv_call.setVisibility(View.GONE);
        }
        else {
            tv_call.setText("Call");
            tv_call.setVisibility(View.VISIBLE);
            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(Intent.ACTION_CALL);
                    // The phone text is appended to tel: as shown, without any reformatting.
                    intent.setData(Uri.parse("tel:" + child.getPhoneNumber()));
                    // Without the call permission the click does nothing
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same header-then-map lookup as getChild, returning the size of that header's list.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        // The header text is shown in lblListItem of the list_group layout.
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListItem);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The IDs returned are plain positions, which change when the data changes, so they are
        // reported as not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list can report child clicks.
        return true;
    }
}
