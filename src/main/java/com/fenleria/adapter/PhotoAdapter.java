package com.fenleria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenleria.pinkrose.R;

import java.util.ArrayList;

/**
 * Shows one drawable per grid cell. A tap is handed to the context, which must be an
 * AdapterView.OnItemClickListener, with the cell's position.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    private final Context context;
    private final ArrayList<Integer> imageList;

    /** The third list is taken as the grid passes it; the grid reads nothing from it. */
    public PhotoAdapter(Context context, ArrayList<Integer> imageList, ArrayList<Integer> selected) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        holder.ivPhoto.setImageResource(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView ivPhoto;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            ((AdapterView.OnItemClickListener) context).onItemClick(null, v, position, getItemId());
        }
    }
}
