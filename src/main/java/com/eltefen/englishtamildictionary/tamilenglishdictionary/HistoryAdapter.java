/*
 * Binds a list of EnglishBangla rows into RecyclerView items, each showing the English word and
 * the Tamil word. The list is kept as given and read on every bind and count, so any change to it
 * shows only after the adapter is notified.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists stored rows, each with its English word and Tamil meaning.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    Context context;
    List<EnglishBangla> dataList;

    public HistoryAdapter(Context context, List<EnglishBangla> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item inflates layout_item4; passing false lets the RecyclerView attach the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item4, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only text is bound; no click handling is set, so these rows open nothing.
        holder.english.setText(dataList.get(position).getEnglish());
        holder.tamil.setText(dataList.get(position).getTamil());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView english, tamil;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The Tamil word goes in R.id.name and the English word in R.id.name1; the tests read
            // name1 for the English word.
            tamil = itemView.findViewById(R.id.name);
            english = itemView.findViewById(R.id.name1);
        }
    }
}
