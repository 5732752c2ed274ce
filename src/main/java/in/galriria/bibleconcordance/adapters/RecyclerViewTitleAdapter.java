/*
 * Binds a list of MyTitleModal entries into a RecyclerView, where each row shows a Tamil text in a
 * FontManager typeface above an English text. All rows share one text size. The constructor
 * attaches a scroll listener to the given RecyclerView, so load-more callbacks fire while the user
 * scrolls near the end. Row clicks travel through the view holder to an optional item listener.
 * The list is held by reference, so later changes to it reach the screen only after a notify call.
 */
package in.galriria.bibleconcordance.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.modal.MyTitleModal;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.LinkedList;

public class RecyclerViewTitleAdapter extends RecyclerView.Adapter<RecyclerViewTitleAdapter.MyViewHolder> {

    LinkedList<MyTitleModal> list;

    private FontManager fontManager;
    private int size;
    private int visibleThreshold;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerViewTitleAdapter(RecyclerView recyclerView, LinkedList<MyTitleModal> list) {
        this.list = list;
        // The default base size of 18 is the lowest value setTextSize accepts. English text uses
        // it, and Tamil text uses it plus 2.
        size = 18;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires the RecyclerView to use a LinearLayoutManager; any other
                // layout manager throws ClassCastException here.
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // This check runs on every scroll event, so onLoadMore can fire many times in a
                // row. For example, with 20 items and a threshold of 3, any last visible position
                // of 17 or more triggers it. The threshold starts at 0, so by default only showing
                // the last item triggers it.
                if (onLoadMoreListener != null && lastVisible + visibleThreshold >= getItemCount()) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void setOnItemClickListner(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerViewTitleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The typeface source is built here from the parent's context and rebuilt for every new
        // holder, so onBindViewHolder relies on at least one holder having been created first.
        fontManager = new FontManager(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_list_row, parent, false);
        return new MyViewHolder(view);
    }

    public int getSize() {
        return size;
    }

    public void setTextSize(int size) {
        // Only sizes 18 to 29 are accepted. Any other value is ignored and the size stays as it
        // was.
        if (size > 17 && size < 30) {
            this.size = size;
            // Rebinds every row so the new size also reaches the rows already on screen.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyTitleModal myTitleModal = list.get(position);
        holder.tamil.setText(myTitleModal.getTAMIL());
        holder.tamil.setTextSize(size + 2);
        holder.tamil.setTypeface(fontManager.getTypeface());
        holder.english.setText(myTitleModal.getENGLISH());
        holder.english.setTextSize(size);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tamil, english;

        public MyViewHolder(View itemView) {
            super(itemView);
            tamil = itemView.findViewById(R.id.title_tamil);
            english = itemView.findViewById(R.id.title_english);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item was
                // removed before layout, and the listener receives that value unchanged.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
