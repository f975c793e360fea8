/*
 * Callback that receives a feature node and its new enabled state.
 */
package com.brarevia.higo.hiltonsh.helper.log;

public interface StateListener {
	public void onStateChanged(TreeNode feature, boolean enabled);
}
