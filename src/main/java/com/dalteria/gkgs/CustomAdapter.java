/*
 * Adapter for a RecyclerView of row_item rows, each holding a title view. The same Context
 * inflates the rows and starts StudyActivity, whose intent carries the trimmed key under the
 * "file" extra.
 */
package com.dalteria.gkgs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists one-liner titles. Row i shows titles[i]; a tap opens StudyActivity on the page named by
 * keys[i], trimmed, because the keys carry stray tabs and spaces.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    Context context;
    String[] titles;
    /**
     * keys is indexed by the same row number as titles, so it needs at least titles.length entries
     * or a tap on the last rows throws.
     */
    String[] keys;

    public CustomAdapter(Context context, String[] titles, String[] keys) {
        this.context = context;
        this.titles = titles;
        this.keys = keys;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.title.setText(titles[position]);
        // The listener is set again on every bind, so a recycled holder opens the page of the row
        // it now shows, not of the row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudyActivity.class);
                intent.putExtra("file", keys[position].trim());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone.
        return titles.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
