/*
 * Lets the user search dishes by name and pick from the results inside OrderActivity. bindViews
 * focuses the search field and opens the soft keyboard. A keyboard search goes through
 * SearchEditorActionListener to a request whose reply reaches showResults, and SearchResultUpdater
 * then stores the list in results and refreshes DishSearchAdapter. Result clicks go to
 * OrderActivity's dish click listener. The cancel button hides the keyboard and the search, and a
 * click on a result image opens that dish's detail page in WebViewActivity.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import java.util.List;

public class OrderSearchFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Created in bindViews; it reads the rows through this fragment.
     */
    DishSearchAdapter adapter;
    /**
     * Replaced, not appended to, by each search reply; null until the first one.
     */
    List<Dish> results;
    EditText searchEdit;
    private ListView resultList;

    ResultCallback searchCallback = new SearchResultCallback(this);
    OrderActivity activity;

    public OrderSearchFragment(OrderActivity activity) {
        this.activity = activity;
    }

    private void bindViews(View v) {
        resultList = (ListView) v.findViewById(R.id.listView);
        searchEdit = (EditText) v.findViewById(R.id.edit);

        searchEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) searchEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard at once so the user can type without tapping the field.
        inputManager.showSoftInput(searchEdit, 0);

        adapter = new DishSearchAdapter(this, activity);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
        v.findViewById(R.id.cancel).setOnClickListener(this);

        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    void showResults(List<Dish> results) {
        // The adapter is touched only through runOnUiThread, whichever thread delivers the reply.
        activity.runOnUiThread(new SearchResultUpdater(this, results));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                activity.hideKeyboard();
                activity.hideSearch();
                break;
            case R.id.img:
                Dish dish = (Dish) v.getTag();
                // A dish without DETAIL has no detail page to open.
                if (dish.getDETAIL() != null) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The page address is a fixed base URL joined with the dish's DETAIL_URL path.
                    intent.putExtra("url", "http://www.hotel-app.example/" + dish.getDETAIL().DETAIL_URL);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fr = inflater.inflate(R.layout.order_search_fragment, null);
        bindViews(fr);
        return fr;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking a search result behaves the same as picking a dish on a category page.
        activity.dishClickListener.onItemClick(parent, view, position, id);
    }
}
