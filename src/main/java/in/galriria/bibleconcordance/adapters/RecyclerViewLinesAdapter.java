/*
 * Shows concordance lines from a list of MyLinesModal in a RecyclerView, one lines_list_row per
 * entry, with the two columns, the sentence and both ids as text. A single size field sets every
 * text size, and setTextSize changes it within a fixed range and redraws all rows. The FontManager
 * used while binding is created in onCreateViewHolder, which RecyclerView runs before it binds any
 * holder.
 */
package in.galriria.bibleconcordance.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.modal.MyLinesModal;
import in.galriria.bibleconcordance.utils.FontManager;

import java.util.LinkedList;

public class RecyclerViewLinesAdapter extends RecyclerView.Adapter<RecyclerViewLinesAdapter.MyViewHolder> {

    LinkedList<MyLinesModal> list, filteredList;

    private FontManager fontManager;
    /**
     * Base text size, applied through TextView.setTextSize(float), which takes sp units; it starts
     * at 18.
     */
    private int size;

    public RecyclerViewLinesAdapter(LinkedList<MyLinesModal> list) {
        this.list = list;
        size = 18;
    }

    @Override
    public RecyclerViewLinesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new FontManager is built for each new holder, and every later bind uses the most
        // recent one.
        fontManager = new FontManager(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lines_list_row, parent, false);
        return new MyViewHolder(view);
    }

    public int getSize() {
        return size;
    }

    public void setTextSize(int size) {
        // Only 18 through 29 are accepted; 17 or 30 is ignored and nothing is redrawn.
        if (size > 17 && size < 30) {
            this.size = size;
            // Rebinds every row so each one picks up the new size.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyLinesModal myLinesModal = list.get(position);
        holder.col1.setText(myLinesModal.getCOL1());
        // The first column is drawn two units larger than the rest, e.g. 20 when size is 18.
        holder.col1.setTextSize(size + 2);
        holder.col2.setText(myLinesModal.getCOL2());
        holder.col2.setTextSize(size);
        holder.sentence.setText(myLinesModal.getSENTENCE());
        holder.sentence.setTextSize(size);
        // The ids go through String.valueOf because TextView.setText(int) would treat the int as a
        // string resource id.
        holder.wid.setText(String.valueOf(myLinesModal.getWID()));
        holder.bid.setText(String.valueOf(myLinesModal.getBID()));

        holder.col1.setTypeface(fontManager.getTypeface());
        holder.col2.setTypeface(fontManager.getTypeface());
        holder.sentence.setTypeface(fontManager.getTypeface());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView bid, wid, col1, col2, sentence;

        public MyViewHolder(View itemView) {
            super(itemView);
            bid = itemView.findViewById(R.id.ele_bid);
            wid = itemView.findViewById(R.id.ele_wid);
            col1 = itemView.findViewById(R.id.ele_col1);
            col2 = itemView.findViewById(R.id.ele_col2);
            sentence = itemView.findViewById(R.id.ele_sentence);


        }
    }
}
