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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item4, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.transletration.setText(dataList.get(position).getTransletration());
        holder.pashto.setText(dataList.get(position).getPashto());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView transletration, pashto;

        public MyViewHolder(View itemView) {
            super(itemView);
            pashto = itemView.findViewById(R.id.name);
            transletration = itemView.findViewById(R.id.name1);
        }
    }
}
