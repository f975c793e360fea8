/*
 * Response wrapper around one UpdateBean, CheckUpgradeResult, which starts as an empty UpdateBean
 * so the getter returns non-null unless a caller sets it to null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.UpdateBean;

public class UpdateResponse extends Response {

    private static final long serialVersionUID = -4038253074716830128L;

    private UpdateBean CheckUpgradeResult = new UpdateBean();

    public UpdateBean getCheckUpgradeResult() {
        return CheckUpgradeResult;
    }

    public void setCheckUpgradeResult(UpdateBean checkUpgradeResult) {
        CheckUpgradeResult = checkUpgradeResult;
    }

}
