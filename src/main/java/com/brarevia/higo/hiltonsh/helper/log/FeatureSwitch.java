package com.brarevia.higo.hiltonsh.helper.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Feature flags kept as trees. Only leaves are stored, in the "higo_sp" preferences. A parent's
 * state is always worked out from its leaves.
 */
public class FeatureSwitch {
	public static TreeNode FEATURE_CORE = new TreeNode(3);
	public static TreeNode FEATURE_BASIC = new TreeNode(2);
	public static TreeNode FEATURE_PAYMENT = new TreeNode(8);
	public static TreeNode FEATURE_SOCIAL = new TreeNode(15);
	/**
	 * PAYMENT and SOCIAL sit under both combined nodes, so one change to them reaches listeners of
	 * both.
	 */
	public static TreeNode FEATURE_COMBINED_A = new TreeNode(12,
			FEATURE_SOCIAL, FEATURE_PAYMENT);
	public static TreeNode FEATURE_COMBINED_B = new TreeNode(11,
			FEATURE_PAYMENT, FEATURE_SOCIAL);
	/**
	 * FEATURE_ALL is not added to allRoots below.
	 */
	public static TreeNode FEATURE_ALL = new TreeNode(101,
			FEATURE_COMBINED_A, FEATURE_CORE, FEATURE_BASIC);

	private static List<TreeNode> allRoots = new ArrayList<TreeNode>();
	static {
		allRoots.add(FEATURE_CORE);
		allRoots.add(FEATURE_BASIC);
		allRoots.add(FEATURE_PAYMENT);
		allRoots.add(FEATURE_SOCIAL);
		allRoots.add(FEATURE_COMBINED_A);
		allRoots.add(FEATURE_COMBINED_B);
	}

	/**
	 * Keys match by value only, so registering on new TreeNode(12) uses the same entry as
	 * FEATURE_COMBINED_A.
	 */
	@SuppressLint("UseSparseArrays")//must use TreeNode instances as key in a map, use SparseArray is impossible 
	public static Map<TreeNode, List<StateListener>> listeners = Collections
			.synchronizedMap(new HashMap<TreeNode, List<StateListener>>());

	/**
	 * set whether a specific fuction can be used, only leaf nodes are
	 * stored<br>
	 * if you want a series functions can be effected, then notifyListener
	 * should be true, else false
	 * 
	 * @param context
	 * @param feature
	 * @param enabled
	 * @param notifyListener
	 */
	public static void setEnabled(Context context, TreeNode feature,
			boolean enabled, boolean notifyListener) {
		// Only leaves are written. A call with a parent node does nothing.
		if (feature.getChildren() == null) {
			// An unchanged value skips both the write and the notification, so listeners only hear
			// real changes.
			if (isEnabled(context, feature) != enabled) {
				SharedPreferences sp = context.getSharedPreferences(
						"higo_sp", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// The key is the value as a decimal string, for example "8" for FEATURE_PAYMENT.
				editor.putBoolean("" + feature.getValue(), enabled);
				editor.commit();

				if (notifyListener) {
					notifyListeners(feature, enabled);
				}

			}
		}
	}

	private static synchronized void notifyListeners(TreeNode feature, boolean enabled) {
		Set<TreeNode> keys = listeners.keySet();
		Iterator<TreeNode> iterator = keys.iterator();
		while (iterator.hasNext()) {
			TreeNode key = iterator.next();
			// A listener on FEATURE_ALL hears PAYMENT through COMBINED_A. A listener on both
			// combined nodes is called twice for PAYMENT.
			if (key.equals(feature) || key.hasDescendant(feature)) {
				List<StateListener> list = listeners.get(key);
				if (list != null) {
					for (StateListener l : list) {
						l.onStateChanged(feature, enabled);
					}
				}
			}
		}
	}

	/**
	 * register listener to <code>StateListener</code><br>
	 * but it is not recommended that more than one trees will be registered
	 * together, so please make sure that <code>parents</code> are the
	 * ancestors of the leaf nodes
	 * 
	 * @param listener
	 * @param parents
	 */
	public static synchronized void registerListener(StateListener listener,
			TreeNode... parents) {
		List<StateListener> list = null;
		// There is no duplicate check, so registering the same listener twice on a node gives two
		// calls per change.
		for (int i = 0; i < parents.length; i++) {
			list = listeners.get(parents[i]);
			if (list == null) {
				list = new ArrayList<StateListener>();
			}
			list.add(listener);
			listeners.put(parents[i], list);
		}
	}

	/**
	 * check whether <code>feature</code> is enabled<br>
	 * a leaf node defaults to <code>false</code>, a parent node is enabled
	 * if any of its children is
	 * 
	 * @param context
	 * @param feature
	 * @return
	 */
	public static boolean isEnabled(Context context, TreeNode feature) {
		boolean result = false;
		// A leaf with no stored entry is false. A parent is true if any leaf below it is true, and
		// false if it has an empty child list.
		if (feature.getChildren() == null) {
			SharedPreferences sp = context.getSharedPreferences(
					"higo_sp", Context.MODE_PRIVATE);
			result = sp.getBoolean("" + feature.getValue(), false);
		} else {
			result = isAnyEnalbed(context, feature.getChildren());
		}
		return result;
	}

	private static boolean isAnyEnalbed(Context context, List<TreeNode> children) {
		boolean result = false;
		if (children != null && children.size() != 0) {
			for (TreeNode node : children) {
				if (isEnabled(context, node)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * unregister the listener from each given node in turn, stopping at the
	 * first node it is not registered to
	 * 
	 * @param listener
	 * @param parents
	 */
	public static synchronized void unregisterListener(StateListener listener,
			TreeNode... parents) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}
		for (int i = 0; i < parents.length; i++) {
			List<StateListener> list = listeners.get(parents[i]);
			if (list == null) {
				return;
			}
			if (list.contains(listener)) {
				// Removes one occurrence only, so a listener registered twice on a node stays
				// there once.
				list.remove(listener);
				listeners.put(parents[i], list);
			} else {
				return;
			}
		}
	}
}
