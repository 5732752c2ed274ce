/*
 * Shows a scrolling list of word titles fetched from SqliteHelper for the text the host activity
 * passes in, and opens the detail screen for a tapped row. The list object is shared by reference
 * with RecyclerViewTitleAdapter, so each query refills it in place and then notifies the adapter.
 * The database helper lives as long as the fragment instance, while the list and adapter are
 * rebuilt with each view.
 */
package in.galriria.bibleconcordance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.galriria.bibleconcordance.R;
import in.galriria.bibleconcordance.activity.ListElementDetails;
import in.galriria.bibleconcordance.adapters.RecyclerViewTitleAdapter;
import in.galriria.bibleconcordance.adapters.SqliteHelper;
import in.galriria.bibleconcordance.modal.MyTitleModal;

import java.util.LinkedList;

/**
 * Lists the words that begin with the text typed in the host screen's search.
 */
public class ListFragment extends Fragment implements RecyclerViewTitleAdapter.OnItemClickListener {

    private LinkedList<MyTitleModal> titleLinkedList;
    private RecyclerViewTitleAdapter recyclerViewTitleAdapter;
    private SqliteHelper sqliteHelper;

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is kept across view recreation, so removing and re-adding the fragment does
        // not open a new one.
        if (sqliteHelper == null) {
            sqliteHelper = new SqliteHelper(getContext());
        }
        // Each view gets a new list, and the adapter holds this same instance, so later clear and
        // addAll calls show up after notifyDataSetChanged.
        titleLinkedList = new LinkedList<>();
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTitleAdapter = new RecyclerViewTitleAdapter(recyclerView, titleLinkedList);
        recyclerViewTitleAdapter.setOnItemClickListner(this);
        recyclerView.setAdapter(recyclerViewTitleAdapter);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter null, onQueryTextChanged does nothing while the fragment has no view.
        recyclerViewTitleAdapter = null;
    }

    /**
     * Shows the words whose Tamil title begins with the given glyph code.
     */
    public void onQueryTextChanged(StringBuilder text) {
        if (recyclerViewTitleAdapter == null) {
            return;
        }
        titleLinkedList.clear();
        // The builder's whole content is the lookup text; an empty builder still reaches
        // getTitles.
        titleLinkedList.addAll(sqliteHelper.getTitles(text.toString()));
        recyclerViewTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null before the view is created and after it is destroyed.
     */
    public RecyclerViewTitleAdapter getAdapter() {
        return recyclerViewTitleAdapter;
    }

    @Override
    public void onItemClick(View v, int position) {
        // WID is sent as a String extra under "wid". The position indexes the same list the
        // adapter shows.
        startActivity(
                new Intent(getActivity(), ListElementDetails.class)
                        .putExtra("wid", String.valueOf(titleLinkedList.get(position).getWID()))
                        .putExtra("title", titleLinkedList.get(position).getTAMIL())
        );
    }
}
