/*
 * Runs on the UI thread to replace the fragment's results with a new list and redraw the search
 * list; the list is stored as given.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import java.util.List;

class SearchResultUpdater implements Runnable {

    final OrderSearchFragment fragment;
    final List results;

    SearchResultUpdater(OrderSearchFragment fragment, List results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public void run() {
        fragment.results = results;
        fragment.adapter.notifyDataSetChanged();
    }
}
