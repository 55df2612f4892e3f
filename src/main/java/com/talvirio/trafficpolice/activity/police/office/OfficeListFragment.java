/*
 * Paged, searchable list of police offices that passes a tapped office to an
 * OnOfficeSelectedListener. search() resets paging and requests page 1. Scrolling near the end of
 * the loaded rows requests the next page, 30 offices at a time. Each page is fetched by an
 * OfficeLoadTask, which appends to offices, refreshes the adapter and clears loading. offices,
 * adapter and footer are created in onActivityCreated, so search() must not run before it.
 */
package com.talvirio.trafficpolice.activity.police.office;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PoliceOffice;
import com.talvirio.trafficpolice.widget.FooterView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class OfficeListFragment extends ListFragment implements AbsListView.OnScrollListener {
    public static OfficeListFragment newInstance(OnOfficeSelectedListener listener) {
        OfficeListFragment fragment = new OfficeListFragment();
        fragment.setListener(listener);

        return fragment;
    }

    List<PoliceOffice> offices;

    OfficeAdapter adapter;

    FooterView footer;

    private int pageNum = 1;

    /**
     * Set while a page request is in flight. loadNextPage proceeds only on a false-to-true swap,
     * so only one page request starts at a time. Only a non-empty page clears it, so a failed or
     * empty page stops paging until search() runs.
     */
    AtomicBoolean loading = new AtomicBoolean(false);

    private OnOfficeSelectedListener listener;

    private String keyword;

    /**
     * Body of the page request in progress. Replies to any other request are ignored.
     */
    JSONObject currentRequest;

    public void setListener(OnOfficeSelectedListener listener) {
        this.listener = listener;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        this.pageNum = 1;
        // Clearing loading lets a new search start while an older page is still in flight. The
        // older reply is then dropped because currentRequest changes.
        this.loading.set(false);
        this.setListShown(false);
        this.offices.clear();
        this.adapter.notifyDataSetChanged();
        loadNextPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        offices = new ArrayList<PoliceOffice>();

        adapter = new OfficeAdapter(getActivity(), offices);

        footer = new FooterView(this.getActivity());

        getListView().addFooterView(footer);
        getListView().setOnScrollListener(this);
        getListView().setDivider(getActivity().getResources().getDrawable(R.drawable.divider));

        setListAdapter(adapter);

        this.setListShown(false);
        this.setEmptyText("无数据");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The footer row sits at index offices.size(), so this check keeps footer clicks from
        // reaching the listener.
        if (listener != null && position < offices.size()) {
            PoliceOffice office = offices.get(position);
            listener.onOfficeSelected(office);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads ten rows ahead: with 30 offices loaded, first visible row 20 gives 30 >= 30 and
        // requests page 2.
        if (firstVisibleItem + 10 >= offices.size()) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        if (loading.compareAndSet(false, true)) {
            try {
                if (pageNum == 1) {
                    this.setListShown(false);
                } else {
                    footer.showComplete();
                }

                JSONObject requestBody = new JSONObject();
                requestBody.put("keyword", keyword);
                // The current pageNum is sent and then advanced. requestPage gets the advanced
                // value, which the task only passes back on retry.
                requestBody.put("pageNum", pageNum++);
                requestBody.put("pageSize", 30);
                currentRequest = requestBody;

                requestPage(pageNum, requestBody, new AtomicInteger(3));
            } catch (Exception e) {
                e.printStackTrace();
                this.setListShown(true);
                footer.showLoading(false);
            }
        }
    }

    final void requestPage(int pageNum, JSONObject requestBody, AtomicInteger retryCounter) {
        new OfficeLoadTask(this, requestBody, retryCounter, pageNum).execute();
    }

    void showToast(Object msg) {
        Toast.makeText(getActivity(), msg.toString(), Toast.LENGTH_SHORT).show();
    }
}
