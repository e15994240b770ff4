/*
 * Shows dictionary rows in a RecyclerView one language column at a time and filters them by
 * prefix. The constructor copies the given rows into list as a fixed full set, while dataList
 * stays the caller's own list, which is what gets bound, counted and rewritten in place by filter.
 * showTamil and showEnglish flip a flag and rebind every row. Each view holder reports taps by
 * adapter position to the listener set when the holder was created.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list object itself, so filter changes the caller's list as well.
     */
    List<EnglishBangla> dataList;
    /**
     * Full set copied at construction; filter always rebuilds from here, so rows removed from
     * dataList can return.
     */
    List<EnglishBangla> list;
    private OnItemClickListner listner;
    private boolean tamilShown = false;


    public MyAdapter(Context context, List<EnglishBangla> dataList) {
        this.context = context;
        this.list = new ArrayList<EnglishBangla>();
        this.dataList = dataList;
        list.addAll(dataList);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item4, parent, false);
        // The listener is captured per holder, so setOnItemClickListner must run before rows are
        // laid out; holders made earlier keep a null listener and ignore taps.
        return new MyViewHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When tamilShown is true the Tamil column is shown and the English one hidden; when
        // false, the reverse.
        if (tamilShown) {
            holder.english.setVisibility(View.GONE);
            holder.tamil.setVisibility(View.VISIBLE);

        } else {
            holder.english.setVisibility(View.VISIBLE);
            holder.tamil.setVisibility(View.GONE);

        }

        // Both texts are set on every bind, so switching language needs only a visibility change
        // and a rebind.
        holder.tamil.setText(dataList.get(position).getTamil());
        holder.english.setText(dataList.get(position).getEnglish());
        holder.id.setText(dataList.get(position).getId());


    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so filtering shrinks the list.
        return dataList.size();
    }

    public void showTamil() {
        tamilShown = true;
        // notifyDataSetChanged rebinds every row so the new flag takes effect.
        notifyDataSetChanged();
    }

    public void showEnglish() {
        tamilShown = false;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView english, tamil, id;
        ImageView image_favorite;

        public MyViewHolder(View itemView, final OnItemClickListner listner) {
            super(itemView);
            tamil = itemView.findViewById(R.id.name);
            english = itemView.findViewById(R.id.name1);
            id = itemView.findViewById(R.id.nameid);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION comes back when the row has no current position, such as
                        // right after notifyDataSetChanged; those taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listner.OnItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListner(OnItemClickListner listner) {
        this.listner = listner;
    }

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }

    /**
     * Lower-cases the query with the default locale and rebuilds dataList from list: an empty
     * query restores every row, otherwise a row stays when its English or Tamil text starts with
     * the query. Example: "Ca" becomes "ca", so "Cat" is kept and "Scar" is not.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // dataList is cleared before refilling, which only works because list is a separate copy
        // holding every row.
        dataList.clear();
        if (charText.length() == 0) {
            dataList.addAll(list);
        } else {
            for (EnglishBangla row : list) {
                if (row.getEnglish().toLowerCase(Locale.getDefault()).startsWith(charText) || row.getTamil().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    dataList.add(row);
                }
            }
        }
        notifyDataSetChanged();
    }
}
