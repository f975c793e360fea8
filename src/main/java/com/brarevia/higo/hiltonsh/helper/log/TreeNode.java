/*
 * Builds trees of integer-valued nodes and answers whether one node lies anywhere below another.
 * Nodes compare and hash by value alone, so any two nodes that share a value act as the same map
 * key and match in contains checks.
 */
package com.brarevia.higo.hiltonsh.helper.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TreeNode {

	private int value;
	/**
	 * Null means leaf; it stays null when the varargs constructor gets no nodes.
	 */
	private List<TreeNode> children = null;

	public TreeNode(int v) {
		value = v;
	}

	public TreeNode(int v, TreeNode... c) {
		value = v;
		if (c != null && c.length > 0) {
			children = new ArrayList<TreeNode>(Arrays.asList(c));

		}
	}

	public TreeNode(int v, TreeNode c) {
		value = v;
		if (c != null) {
			children = new ArrayList<TreeNode>();
			children.add(c);
		}
	}

	public TreeNode(int v, List<TreeNode> c) {
		value = v;
		// Keeps the given list itself, so later changes to that list show up in this node.
		children = c;
	}

	private static boolean isDescendant(TreeNode father, TreeNode child) {
		boolean result = false;
		if (father == null || father.children == null || child == null) {
			result = false;
		} else {
			// Checks direct children first via contains, then searches depth-first through each
			// child, stopping at the first hit.
			if (father.children.contains(child)) {
				result = true;
			} else {
				for (TreeNode node : father.children) {
					result = isDescendant(node, child);
					if (result == true) {
						break;
					}
				}
			}
		}
		return result;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int v) {
		value = v;
	}

	public void addChild(TreeNode c) {
		if (c != null) {
			if (children == null) {
				children = new ArrayList<TreeNode>();
			}
			children.add(c);
		}
	}

	public void setChildren(List<TreeNode> c) {
		children = c;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public boolean hasDescendant(TreeNode node) {
		return isDescendant(this, node);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof TreeNode) {
			TreeNode node = (TreeNode) o;
			if (value == node.value) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		return value;
	}
}
