/*
 * Lets the user edit a four-part address (country, province, city, street) that the session
 * profile stores as one slash-joined string. onCreate loads the province names from the local city
 * database before initViews. This order matters because initViews splits the saved address and
 * restoreSelection matches those names to dialog positions. Each row opens a single-choice dialog
 * whose pick listener writes into this activity's package-visible fields and calls refreshViews.
 * OK checks the country, sends a profile update carrying the other saved profile fields, and
 * onResult stores the rebuilt address locally and closes the screen.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.DatabaseManager;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.util.ViewHelper;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.SetUserProfileRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

/**
 * 地址
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {

    String country = null;
    String province = null;
    String city = null;
    private String street = null;
    private View provinceLayout;
    private View cityLayout;
    private TextView countryText;
    private TextView provinceText;
    TextView cityText;
    private EditText streetEdit;
    /**
     * Stays -1 until a city is picked, when CityPickListener fills it from getCityNum.
     */
    public long cityNum = -1; //当前选定的城市编号
    /**
     * Positions in the dialog lists; -1 means nothing matched or chosen, and AlertDialog then
     * checks no item. countryIndex 0 is the only value that shows the province and city rows.
     */
    int countryIndex = -1;
    int provinceIndex = -1;  //当前选定的省份
    int cityIndex = -1;  //当前选定的城市
    /**
     * Province names in database row order, loaded once in onCreate. cities is reloaded whenever
     * the city dialog opens, so CityPickListener indexes the same list the dialog showed.
     */
    String[] provinces;
    String[] cities;
    private DatabaseManager cityDb;

    private void initViews() {
        setUserCenterVisible(false);

        provinceLayout = findViewById(R.id.province_layout);
        cityLayout = findViewById(R.id.city_layout);
        countryText = (TextView) findViewById(R.id.country);
        provinceText = (TextView) findViewById(R.id.province);
        cityText = (TextView) findViewById(R.id.city);
        streetEdit = (EditText) findViewById(R.id.street);

        findViewById(R.id.country_layout).setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        ViewHelper.moveCursorToEnd(streetEdit);

        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);

        //恢复用户数据
        String address = UserSession.getUser(this).getPROFILE().ADDRESS;
        // Segments follow the order buildAddress writes: country/province/city/street.
        country = CommonUtils.getFirstPathSegment(address);
        province = CommonUtils.getSecondPathSegment(address);
        city = CommonUtils.getThirdPathSegment(address);
        street = CommonUtils.getFourthPathSegment(address);
        // Must run before refreshViews, which reads countryIndex to decide whether the province
        // and city rows appear.
        restoreSelection();

        refreshViews();
    }

    /**
     * 从本地地址恢复选择
     */
    private void restoreSelection() {
        // No loop breaks, so with duplicate names the last match wins; an unmatched name leaves
        // the index at -1.
        String[] countries = getResources().getStringArray(R.array.country);
        for (int i = 0; i < countries.length; i++) {
            if (countries[i].equals(country)) {
                countryIndex = i;
            }
        }

        if (provinces != null) {
            for (int i = 0; i < provinces.length; i++) {
                if (provinces[i].equals(province)) {
                    provinceIndex = i;
                }
            }
        }

        // The province's position in the provinces array is passed on as its province_id, the same
        // mapping the dialogs use.
        cities = loadCities(provinceIndex);
        if (cities != null) {
            for (int i = 0; i < cities.length; i++) {
                if (cities[i].equals(city)) {
                    cityIndex = i;
                }
            }
        }
    }

    final void refreshViews() {
        // Province and city rows show only when the first entry of R.array.country is selected. A
        // null name shows the row's placeholder label.
        provinceLayout.setVisibility(countryIndex == 0 ? View.VISIBLE : View.GONE);
        cityLayout.setVisibility(countryIndex == 0 ? View.VISIBLE : View.GONE);
        countryText.setText(country == null ? getString(R.string.country) : country);
        provinceText.setText(province == null ? getString(R.string.province) : province);
        cityText.setText(city == null ? getString(R.string.city) : city);
        // The street box is rewritten from the street field, which only initViews sets, so any
        // redraw after a pick puts the saved street back in the box.
        streetEdit.setText(street == null ? "" : street);
        ViewHelper.moveCursorToEnd(streetEdit);
    }

    private String[] loadCities(int provinceId) {
        SQLiteDatabase db = getCityDatabase();
        // No ordering is given, so names come back in the table's row order. getCityNum runs the
        // identical query and relies on the same order to map a dialog position to a row.
        Cursor cursor = db.query("citys", null, "province_id=" + provinceId, null, null, null, null);
        String[] names = new String[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            names[i] = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            i++;
        }
        cursor.close();
        return names;
    }

    /**
     * Every query calls openDatabase here, and onStop closes the database again through
     * DatabaseManager.
     */
    private SQLiteDatabase getCityDatabase(){
       return cityDb.openDatabase("city_db.db");   
    }
    
    private void showCountryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setSingleChoiceItems(R.array.country, countryIndex, new CountryPickListener(this)).create();
        dialog.show();
    }

    private void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setSingleChoiceItems(provinces, provinceIndex, new ProvincePickListener(this)).create();
        dialog.show();
    }

    private void showCityDialog() {
        // Reloads for the current provinceIndex, so the dialog and CityPickListener see the list
        // for the province picked most recently.
        cities = loadCities(provinceIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setSingleChoiceItems(cities, cityIndex, new CityPickListener(this)).create();
        dialog.show();
    }

    private String[] loadProvinces() {
        SQLiteDatabase db = getCityDatabase();
        Cursor cursor = db.query("provinces", null, null, null, null, null, null);
        String[] names = new String[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            names[i] = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            i++;
        }
        cursor.close();
        return names;
    }

    private void submitAddress() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            //构造请求实体
            User user = UserSession.getUser(getBaseContext());
            SetUserProfileRequest request = new SetUserProfileRequest();
            // Copies sex, birthday and nickname from the stored profile, so the request carries
            // the saved values and only the address differs.
            request.setSEX(user.getPROFILE().SEX);
            request.setBIRTHDAY(user.getPROFILE().BIRTHDAY);
            request.setNICK_NAME(user.getPROFILE().NICK_NAME);
            request.setADDRESS(buildAddress());
            request.setUSER_ID(user.getUSER_ID());
            //发起网络请求
            new HttpRequest(request, this, this);
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    /**
     * A missing province or city becomes an empty segment, so the slash count stays fixed: country
     * A, province B, no city and street S give "A/B//S". A null country would become the text
     * "null", which is why OK runs validateCountry first.
     */
    private String buildAddress() {
        return country + "/" + (province == null ? "" : province) + "/" + (city == null ? "" : city) + "/"
                + (streetEdit.getText().toString() == null ? "" : streetEdit.getText().toString());
    }

    private boolean validateCountry() {
        boolean ret = true;
        if (country == null) {
            ret = false;
            ToastHelper.showResToast(this, R.string.input_null);
        }
        return ret;
    }

    /**
     * Re-runs the loadCities query for the province, moves to the row at the dialog position and
     * parses its city_num text as a long. A non-numeric value makes Long.parseLong throw
     * NumberFormatException.
     */
    public long getCityNum(int cityIndex, int provinceIndex) {
        SQLiteDatabase db = getCityDatabase();
        Cursor cursor = db.query("citys", null, "province_id=" + provinceIndex, null, null, null, null);
        cursor.moveToPosition(cityIndex);
        long cityNum = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("city_num")));
        cursor.close();
        return cityNum;
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onResult(int code, Response resp) {
        // Code 0 means a response arrived; 1 shows the connection-failed toast and any other
        // nonzero code shows the data-error toast.
        if (code != 0) {
            int strId = code == 1 ? R.string.connect_failed : R.string.data_error;
            ToastHelper.showResToast(getApplicationContext(), strId);
            return;
        }

        if (resp.getRESULT_CODE() == 0) {
            ToastHelper.showResToast(getBaseContext(), R.string.save_success);
            //更新本地数据
            User user = UserSession.getUser(this);
            // The address is rebuilt from the fields at response time and saved into the session
            // before finish, so the profile menu shows it when it resumes.
            user.getPROFILE().ADDRESS = buildAddress();
            UserSession.saveUser(this, user);
            finish();

        } else {
            ToastHelper.showTextToast(getBaseContext(), resp.getMSG());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_layout:
                showCountryDialog();
                break;
            case R.id.province_layout:
                showProvinceDialog();
                break;
            case R.id.city_layout:
                showCityDialog();
                break;
            case R.id.ok:
                if (validateCountry()) {
                    submitAddress();
                }
                break;

            case R.id.title_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity);
        // The manager is set up before the province query, and provinces must be loaded before
        // initViews restores the saved selection.
        DatabaseManager.init(getApplication());
        cityDb=DatabaseManager.getInstance();
        provinces = loadProvinces();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleResource(R.string.address);
        setUserCenterVisible(false);
    }
    
    @Override
    protected void onStop() {
    	DatabaseManager.closeDatabase();
    	super.onStop();
    }
}
