/*
 * A dish-ordering screen: a horizontal category strip sits above a ViewPager of dish pages, and
 * the chosen quantities are kept in dishCounts keyed by Dish. onCreate builds rounded image
 * options, wires the views and requests categories. CategoryResponseCallback, DishResponseCallback
 * and DishListCallback receive the replies and pass results to setCategories, showDishes and
 * refreshDishViews, which post tasks with runOnUiThread. The order list and search are fragments
 * tagged "fragment" and "search" in overlay containers, and back closes them before leaving. When
 * the screen is started with an "order" extra, that order is shown at once as a full order list.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.DishCategory;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.Order;
import com.brarevia.higo.hiltonsh.bean.request.GetDishCategoryRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetDishRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.order.adapter.DishCategoryAdapter;
import com.brarevia.higo.hiltonsh.ui.widget.HorizontalListView;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@Override
	protected Operation getOperation() {
		return new Operation(Operation.MODULE_ORDER, Operation.OPERTION_OPEN);
	}

	
	/**
	 * Non-null only when the screen was opened with an existing order; while it is set, back never
	 * shows the exit prompt.
	 */
	protected Order order;
	
	protected String submittedOrderId;
	
	/**
	 * Created lazily by setDishCount and holding only positive counts; lookups depend on Dish's
	 * equals and hashCode.
	 */
	protected Map<Dish, Integer> dishCounts;
	
	//视图
	HorizontalListView categoryList;
	
	DishCategoryAdapter categoryAdapter;
	
	List<DishCategory> categories;
	
	/**
	 * The synchronized wrapper makes each single get or put atomic, but iterating the map still
	 * needs manual locking on it.
	 */
	Map<DishCategory, List<Dish>> dishesByCategory;
	
	List<Dish> dishes;
	
	ViewPager viewPager;
	
	View okButton, orderListButton;
	
	DishCategory currentCategory;
	
	SparseArray<View> views;
	
	/**
	 * Keyed by category index; refreshCurrentCategory looks up the current category's adapter
	 * here.
	 */
	SparseArray<DishListAdapter> pageAdapters;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order);
		dishesByCategory = Collections.synchronizedMap(new HashMap<DishCategory, List<Dish>>());
		// RoundedBitmapDisplayer(20) rounds image corners with a 20-pixel radius.
		imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20))
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		initViews();
		loadCategories();
		if (getIntent() != null && getIntent().getSerializableExtra("order") != null) {
			order = (Order) getIntent().getSerializableExtra("order");
			// An existing order opens as the full-width list without animation.
			showOrderList(true, false);
		}
	}
	
	private void initViews() {
		
		categoryList = (HorizontalListView) this.findViewById(R.id.hlistView);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		okButton = findViewById(R.id.ok);
		orderListButton = findViewById(R.id.order_list);
		this.findViewById(R.id.title_back_btn).setOnClickListener(this);
		
		this.findViewById(R.id.fragment_blank_left).setOnClickListener(this);
		this.findViewById(R.id.fragment_content).setOnClickListener(this);
		orderListButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		categoryList.setOnItemClickListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		this.findViewById(R.id.search_btn).setOnClickListener(this);
	}
	
	ViewPager.OnPageChangeListener pageChangeListener = new CategoryPageListener(this);

	
	void setCategories(List<DishCategory> categories) {
		runOnUiThread(new SetCategoriesTask(this, categories));
	}
	
	final void loadAllDishes() {
		if(NetworkUtils.isNetworkAvailable(this)){
			this.showDefaultProgress();
			GetDishRequest dishRequest = new GetDishRequest();
			dishRequest.setCATEGORY_ID("");
			new HttpRequest(dishRequest, allDishesListener, this);
		}else{
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}
	
	void showDishes(List<Dish> dishes) {
		runOnUiThread(new LoadDishesTask(this, dishes));
	}
	
	private void loadCategories() {
		if(NetworkUtils.isNetworkAvailable(this)){
			GetDishCategoryRequest dishCategoryRequest = new GetDishCategoryRequest();
			new HttpRequest(dishCategoryRequest, categoriesListener, this);
		}else{
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}
	
	void loadDishes(DishCategory category) {
		if(NetworkUtils.isNetworkAvailable(this)){
			GetDishRequest dishRequest = new GetDishRequest();
			dishRequest.setCATEGORY_ID(category.getCATEGORY_ID());
			// Each request gets its own callback that carries the category, so the reply can be
			// filed under the category that asked for it.
			new HttpRequest(dishRequest, new DishResponseCallback(this, category), this);
		}else{
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}
	
	private ResultCallback categoriesListener = new CategoryResponseCallback(this);
	
	protected DisplayImageOptions imageOptions;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_btn:
				showSearch();
				break;
			case R.id.title_back_btn:
				onBackPressed();
				break;
			case R.id.order_list:
				showOrderList(false, true);
				break;
			case R.id.ok:
				showOrderList(true, true);
				break;
			case R.id.img:
				Dish dish = (Dish) v.getTag();
				// The Dish is read from the clicked view's tag, so every view with id img must
				// carry its Dish as tag. A dish without DETAIL has no detail page to open.
				if (dish.getDETAIL() != null) {
					Intent intent = new Intent(this, WebViewActivity.class);
					intent.putExtra("url", "http://www.app-backend.example/" + dish.getDETAIL().DETAIL_URL);
					startActivity(intent);
				}
				break;
			case R.id.fragment_blank_left:
				//关闭订单列表
				if (isOrderListShowing()) {
					hideOrderList();
				}
				break;
			case R.id.fragment_content:
				// Having a listener makes the panel clickable, so taps on it are consumed here
				// rather than reaching the views beneath it.
				break;
		}
	}
	
	private void showOrderList(boolean full, boolean withAnimation) {
		findViewById(R.id.fragment).setVisibility(View.VISIBLE);
		findViewById(R.id.fragment).bringToFront(); //使添加的fragment在search fragment 前面
		// A full list hides the left blank strip; otherwise the strip stays visible, and tapping
		// it closes the list.
		findViewById(R.id.fragment_blank_left).setVisibility(full ? View.GONE : View.VISIBLE);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (withAnimation) {
			ft.setCustomAnimations(R.anim.hotel_intro_menu_slide_in, R.anim.hotel_intro_menu_slide_out);
		}
		// Replacing under the same tag leaves at most one order-list fragment, which
		// isOrderListShowing and hideOrderList find by that tag.
		ft.replace(R.id.fragment_content, new OrderListFragment(full, orderListListener), "fragment");
		ft.commit();
	}
	
	private StateListener orderListListener = new FragmentVisibilityListener(this);
	
	private boolean isOrderListShowing() {
		FragmentManager manager = getSupportFragmentManager();
		return manager.findFragmentByTag("fragment") == null ? false
				: manager.findFragmentByTag("fragment").isVisible();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
							final int position, long id) {

		viewPager.setCurrentItem(position, true);
		// The listener is also called directly, so its work runs even when the tapped category is
		// already the current page, where ViewPager fires no selection.
		pageChangeListener.onPageSelected(position);
	}

	@Override
	public void onBackPressed() {
		// Back closes overlays in order: first the order list, then search. A new order with
		// chosen dishes that has not been submitted prompts before leaving.
		if (isOrderListShowing()) {
			hideOrderList();
		} else if (isSearchShowing()) {
			hideKeyboard();
			hideSearch();
		} else if (getTotalCount() > 0 && submittedOrderId == null && order == null) {
			showExitPrompt();
		}
		else {
			super.onBackPressed();
		}
	}
	
	private void showExitPrompt() {
		runOnUiThread(new DeleteOrderDialogTask(this));
	}

	private boolean isSearchShowing() {
		FragmentManager manager = getSupportFragmentManager();
		return manager.findFragmentByTag("search") == null ? false
								: manager.findFragmentByTag("search").isVisible();
	}
	
	/**
	 * Sums all quantities: two soups and one rice give 3. The result is 0 before any count is set.
	 */
	final int getTotalCount() {
		int total = 0;
		if (dishCounts != null) {
			for (Integer i : dishCounts.values()) {
				total += i;
			}
		}
		return total;
	}
	
	private ResultCallback allDishesListener = new DishListCallback(this);
	
	protected void hideOrderList() {
		findViewById(R.id.fragment).setVisibility(View.GONE);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();
		trans.remove(fm.findFragmentByTag("fragment")).commit();
	}
	
	final void refreshDishViews() {
		runOnUiThread(new SetPagerAdapterTask(this));
	}
	
	protected ItemActionListener dishCountListener = new DishCountChangeListener(this);
	
	protected AdapterView.OnItemClickListener dishClickListener = new DishItemClickListener(this);
	
	protected int getDishCount(Dish dish) {
		// A dish that was never counted, or a map not yet created, both give 0.
		return dishCounts == null || dishCounts.get(dish) == null ? 0 : dishCounts.get(dish);	
	}
	
	protected void setDishCount(Dish d, int count) {
		if (dishCounts == null) {
			dishCounts = new HashMap<Dish, Integer>();
		}
		// Zero removes the entry, so the map keeps only positive counts.
		if (count == 0) {
			dishCounts.remove(d);
		} else {
			dishCounts.put(d, count);
		}
		// The OK and order-list buttons share one visibility, shown only while the total is above
		// 0; setting the last dish to 0 hides both.
		okButton.setVisibility(getTotalCount() > 0 ? View.VISIBLE : View.GONE);
		orderListButton.setVisibility(okButton.getVisibility());
	}
	
	protected void refreshCurrentCategory() {
		// categories must already be set. When currentCategory is null or not in the list, indexOf
		// gives -1, and SparseArray.get(-1) returns null, so nothing is refreshed.
		int index = categories.indexOf(currentCategory);
		if (pageAdapters != null && index < pageAdapters.size()) {
			if (pageAdapters.get(index) != null) {
				pageAdapters.get(index).notifyDataSetChanged();
			}
		}
	}
	
	protected void showSearch() {
		findViewById(R.id.search_view).setVisibility(View.VISIBLE);
		findViewById(R.id.search_view).bringToFront(); //使search fragment在已添加的fragment前面
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.search_view, new OrderSearchFragment(this), "search");
		ft.commit();
	}
	
	protected void hideSearch() {
		findViewById(R.id.search_view).setVisibility(View.GONE);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(fm.findFragmentByTag("search")).commit();
	}
	
	protected void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A focused view is required here, because getCurrentFocus returns null when nothing has
		// focus.
		inputManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	protected void onResume() {
		// The user-center entry is hidden on every resume, not only when the screen is created.
		setUserCenterVisible(false);
		super.onResume();
	}
}
