/*
 * Process-wide holder of the merchant branch list and the chosen merchant id. requestSubbranches
 * sends a request with this object as listener, and onResult stores the returned rows and notifies
 * the registered ResultCallback. The chosen id lives in AppConfig.currentMerchantId. It is
 * persisted as a serialized Subbranch under "last_merchant" in the "higo_sp" preferences, which
 * restoreLastSubbranch and getLastSubbranch read back. Lookups match by merchant id and return the
 * first match.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.bean.request.GetSubbranchRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetSubbranchResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResponseListener;
import com.brarevia.higo.hiltonsh.constants.AppConfig;

import java.util.List;

/**
 * 商户信息的存取
 */
public class SubbranchManager implements ResponseListener {

    /**
     * Created lazily in getInstance; that method is synchronized, so only one instance is ever
     * made.
     */
    private static SubbranchManager instance;
    private List<Subbranch> subbranches;
    /**
     * Only the callback from the latest requestSubbranches call is notified; each new request
     * replaces it.
     */
    private ResultCallback callback ;

    private SubbranchManager(){
    }

    public static synchronized SubbranchManager getInstance(){
        if (instance == null){
            synchronized (SubbranchManager.class){
                if (instance == null){
                    instance = new SubbranchManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据商户编号查询对应的商户信息(商户列表中采取遍历式查找,返回第一个匹配项)
     * @param merchantId 商户编号
     * @return 找到有效的商户对象,否则返回null
     */
    public Subbranch findByMerchantId(String merchantId){

        if (subbranches == null || subbranches.size() == 0 || TextUtils.isEmpty(merchantId)){
            return null;
        }

        for (Subbranch subbranch : subbranches){
            if (merchantId.equals(subbranch.getMERCHANT_ID())){
                return subbranch;
            }
        }
        return null;
    }

    /**
     * Success with at least one row stores the list and reports (true, 0). Success with no rows
     * gives no_subbranch, RESULT_FAILED gives connect_failed, and any other code gives data_error.
     * On every failure the previous list is kept.
     */
    @Override
    public void onResult(int statusCode, Response response) {

        int messageId = 0;
        boolean succeed = false;
        switch (statusCode){

            case NetConfig.RESULT_SUCCESS:
                GetSubbranchResponse getSubbranchResponse = (GetSubbranchResponse) response;
                if (getSubbranchResponse != null && getSubbranchResponse.getROWS() != null
                        && getSubbranchResponse.getROWS().size() > 0){
                    subbranches = getSubbranchResponse.getROWS();
                    succeed = true;
                }
                else {
                    messageId = R.string.no_subbranch;
                }
                break;
            case NetConfig.RESULT_FAILED:
                messageId = R.string.connect_failed;
                break;
            default:
                messageId = R.string.data_error;
                break;
        }

        if (callback != null){
            callback.onResult(succeed,messageId);
        }
    }

    public void restoreLastSubbranch(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
        String content = preferences.getString("last_merchant", "");
        Subbranch subbranch = (Subbranch) CommonUtils.deserialize(content);
        // A null result or an empty merchant id leaves currentMerchantId unchanged.
        if (subbranch != null && !TextUtils.isEmpty(subbranch.getMERCHANT_ID())){
            AppConfig.currentMerchantId = subbranch.getMERCHANT_ID();
        }
    }

    public void requestSubbranches(ResultCallback resultCallback ,Context context) {
        callback = resultCallback;
        //网络检测
        if (NetworkUtils.isNetworkAvailable(context)) {
            GetSubbranchRequest request = new GetSubbranchRequest();
            // This manager is passed as the listener, so onResult receives the response.
            new HttpRequest(request,this,context);
        }
        else {
            // Without a network, the callback is told at once and no request is sent.
            if (callback != null) callback.onResult(false,R.string.network_unavailable);
        }
    }

    public void saveLastSubbranch(Subbranch subbranch,Context context){

        // Null branches and empty ids are ignored, so applyCurrentSubbranch does nothing when no
        // branch matches.
        if (subbranch != null && !TextUtils.isEmpty(subbranch.getMERCHANT_ID())){
            AppConfig.currentMerchantId = subbranch.getMERCHANT_ID();
            SharedPreferences.Editor editor = context.
                    getSharedPreferences("higo_sp", Context.MODE_PRIVATE).edit();
            editor.putString("last_merchant", CommonUtils.serialize(subbranch));
            // commit writes synchronously; its boolean result is not checked.
            editor.commit();
        }
    }

    public synchronized void setSubbranches(List<Subbranch> subbranches) {
        this.subbranches = subbranches;
    }

    /**
     * Scans in list order, comparing AppConfig.currentMerchantId with each branch's id. Returns
     * null when the list is null, empty or has no match.
     */
    public Subbranch findCurrentSubbranch(){

        if (subbranches == null || subbranches.size() == 0){
            return null;
        }

        for (Subbranch subbranch : subbranches){
            if (AppConfig.currentMerchantId.equals(subbranch.getMERCHANT_ID())){
                return subbranch;
            }
        }
        return null;
    }

    /**
     * Looks up the branch for the current id and persists it, keeping the stored preference in
     * step with AppConfig.
     */
    public void applyCurrentSubbranch(Context context){
        Subbranch subbranch = findCurrentSubbranch();
        saveLastSubbranch(subbranch,context);
    }

    public Subbranch getLastSubbranch(Context context){
        SharedPreferences preferences = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
        String content = preferences.getString("last_merchant", "");
        return (Subbranch) CommonUtils.deserialize(content);
    }

    public boolean hasMultipleSubbranches(){
        return subbranches != null && subbranches.size() > 1;
    }

    public boolean hasSubbranch(){
        return subbranches != null && subbranches.size() > 0;
    }

    /**
     * Falls back to the first branch when the current id matches none, so the list must be
     * non-empty, which hasSubbranch checks.
     */
    public Subbranch getSubbranch(){
        Subbranch subbranch = findCurrentSubbranch();
        return subbranch != null ? subbranch : subbranches.get(0);
    }

    public List<Subbranch> getSubbranches() {
        // Returns the stored list itself, so changes by callers affect later lookups.
        return subbranches;
    }

}
