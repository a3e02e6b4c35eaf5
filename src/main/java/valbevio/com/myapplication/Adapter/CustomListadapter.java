/*
 * Binds a list of video records to RecyclerView rows. Each row inflates app_list_item, shows the
 * record's title and has Glide load the record's image url into the thumbnail. A tap passes the
 * row's current adapter position to the callback given at construction, and the caller looks the
 * record up. setitem swaps in a new list and asks the view to rebind only when told to.
 */
package valbevio.com.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.model;
import valbevio.com.myapplication.R;

/**
 * One row per video: its title and thumbnail. A tap reports the row's position.
 */
public class CustomListadapter extends RecyclerView.Adapter<CustomListadapter.ViewHolder> {
    private Activity activity;
    private ArrayList<model> list;
    private CatAdapterbigCallback callback;

    public CustomListadapter(Activity activity, ArrayList<model> list, CatAdapterbigCallback callback) {
        this.activity = activity;
        this.list = list;
        this.callback = callback;
    }

    /**
     * Replaces the rows; with isnotify the list shows them at once.
     */
    public void setitem(ArrayList<model> list, boolean isnotify) {
        // Without a notify, getItemCount already reports the new list's size while the rows on
        // screen still show the old list until something else triggers a rebind.
        this.list = list;
        if (isnotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        Glide.with(activity).load(list.get(position).getImage_url()).into(holder.iv_thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so a row
                // that has moved since binding reports where it is now. During an adapter update
                // this can be RecyclerView.NO_POSITION (-1).
                callback.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_thumb;

        public ViewHolder(View view) {
            super(view);
            iv_thumb = (ImageView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_appname);
        }
    }

    public interface CatAdapterbigCallback {
        void onItemClicked(int position);
    }
}
